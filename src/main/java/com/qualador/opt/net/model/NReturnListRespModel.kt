/*
 * Holds one returned-product record with its product, SKU and level identity, prices, status codes
 * and return fees. Every property has a default, so omitting any field when constructing it yields
 * -1, an empty string, 0, 0.0, true or an empty list. Only needRefundAmout is nullable and
 * defaults to null.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * Keep stops the code shrinker from removing or renaming this class and its members, so code that
 * reaches them by name still finds them.
 */
@Keep
data class NReturnListRespModel(
    val createDt: String = "",
    val desc: String = "",
    val flag: Int = -1,
    val imei: String = "",
    val levelId: Int = -1,
    val levelName: String = "",
    val ppvIds: List<Int> = emptyList(),
    val productId: Int = -1,
    val productName: String = "",
    val productSerialNo: String = "",
    val referencePrice: Int = -1,
    val skuId: Int = -1,
    val skuName: String = "",
    val startPrice: Int = -1,
    val status: Int = -1,
    val statusName: String = "",
    val supplyOrderNo: String = "",
    val unsaledCount: Int = -1,
    val confirmReason: String = "",
    val returnStatus: Int = 0,// 退货状态
    val returnStatusName: String = "",
    val returnReason: String = "",
    val canCancelReturn: Boolean = true, // 是否可以取消退货
    val needRefundAmout: Number? = null, // 实际需要退款金额
    val returnCheckFee: Double = 0.0, // 退货验机费
    val settleCheckFee: Double = 0.0, // 退货质检费
    val settlementAmount: Double = 0.0, // 退货结算后金额
    val refundServiceFee: Double = 0.0, // 服务费
    val aftersaleFee: Double = 0.0 // 售后服务费
)
