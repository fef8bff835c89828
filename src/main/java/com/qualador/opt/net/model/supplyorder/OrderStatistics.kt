package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

/**
 * 订单信息模型
 */
@Keep
data class OrderStatistics(
    val auctionQuantity: Int = 0,
    val batchReceiveQuantity: Int = 0,
    val confirmReason: String = "",
    val soldQuantity: Int = 0,
    val id: Int = 0,
    val inspectedCount: Int = 0,
    val realQuantity: Int = 0,
    val returnCount: Int = 0,
    val status: Int = 0,
    val statusName: String = "",
    val totalQcReferencePrice: Int = 0,
    val totalReferencePrice: Int = -1,
    val createDt: String = "",
    val firstCreatedDate: String = "",
    val supplyOrderNo: String = "",
    val totalPrice: Int = -1,
    val totalQuantity: Int = 0,
    val totalSoldPrice: Int = -1,
    val type: Int = 0,
    val needConfirm: Boolean = false,
    val waitConfirmCount: String = "",
    val hasAppointmentExpress: Boolean? = null,
    val appointmentDt: String = "",
    val appointmentDtDesc: String = "",
    val cancelDt: String = "",
    val logisticsCoop: Int? = null,
    var receiveException: ReceiveException? = null
) {

    // Maps the raw logisticsCoop code to its LogisticsCoop entry
    val logisticsCoopEnum: LogisticsCoop?
        get() = LogisticsCoop.getLogisticsCoop(logisticsCoop)
}
