package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

/**
 * @property logisticsCoopName 物流公司名称
 * @property logisticsNo 物流单号
 * @property totalAmount 总金额
 * @property totalQuantity 总数量
 * @property orderNo 订单号
 */
@Keep
data class NLogisticsModel(
    val contactMobile: String = "",
    val contactName: String = "",
    val logisticsAddress: String = "",
    val logisticsCoopName: String = "",
    val logisticsNo: String = "",
    val ocsList: List<Ocs> = emptyList(),
    val orderNo: String = "",
    val totalAmount: Number = -1,
    val totalQuantity: Int = -1
) {

    @Keep
    data class Ocs(
        val address: String = "",
        val operateDt: Long = -1
    )
}
