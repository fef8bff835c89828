/*
 * Holds one return-list item's product, price, status and fee fields as a value record; only
 * disableRemindClick is a var, so it alone can change after construction.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class ReturnListItemModel(
    val productName: String,
    val levelName: String,
    val skuName: String,
    val imei: String,
    val referencePrice: Number? = null,
    val startPrice: Int,
    val status: Int,
    val statusName: String,
    val productSerialNo: String,
    val supplyOrderNo: String,
    val returnReason: String,
    val returnStatus: Int,
    val operationCenterRemindType: Int = 0,
    var disableRemindClick: Boolean = false,
    val canCancelReturn: Boolean = true,
    // 需退款金额
    val needRefundAmout: Number? = null,
    // 退货检测费-入库检测
    val returnCheckFee: Double = 0.0,
    // 二次检测费-全检
    val settleCheckFee: Double = 0.0,
    // 结算金额
    val settlementAmount: Double = 0.0,
    // 退款运费
    val refundServiceFee: Double = 0.0,
    // 售后服务费
    val aftersaleFee: Double = 0.0
)
