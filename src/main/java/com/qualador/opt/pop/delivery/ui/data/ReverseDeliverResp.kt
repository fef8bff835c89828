package com.qualador.opt.pop.delivery.ui.data

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming so property names still match the response keys; text fields
 * default to empty strings.
 */
@Keep
data class ReverseDeliverResp(
    val appointmentDt: String? = "",//	预约时间	string
    val delaySettlementMessage: String? = "",//是否延迟结算 N否 Y是	string
    val expressSerialNo: String? = "",//	快递流水号	string	不同物流公司流水号长度不一样
    val itemCount: Int = 0,//	寄件箱件数	integer
    val logisticsCompanyName: String = "",
    val receiverName: String = "",//	收件人	string
    val receiverPhoneNo: String = "",//	收件联系方式	string
    val receiverAddress: String = "",//	收件地址	string
    val receiverDeadlineTimeTip: String = ""// 收件人服务截止日期
)
