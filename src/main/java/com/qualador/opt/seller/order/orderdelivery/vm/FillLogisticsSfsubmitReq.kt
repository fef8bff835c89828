/*
 * Holds the values for a logistics submit: date, time, centre id, sender info and supply order
 * number must be given, while the remaining fields default to null.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

import androidx.annotation.Keep

@Keep
data class FillLogisticsSfsubmitReq(
    val appointmentDate: String,
    val appointmentTime: String,
    val operationalCentreId: Int, //运营中心ID
    val warehouseId: Int? = null, // 检测中心(仓库)id
    val remark: String? = null, //备注内容 ,
    val senderInfo: SenderInfo, //寄件信息,
    val supplyOrderNo: String, //出货单号,必填 ,
    val choseRegionId: Int? = null, // 城市id ,
    var orderNo: String? = null,
    val logicsCode: Int? = null,
    val declaredAmount: Int? = null, // 声明价值
)
