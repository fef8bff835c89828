/*
 * Describes one product return in detail: the item's identifiers, the status, method, fee type,
 * type and reason of the return, the courier and receiver data, a fee total and three nested lists
 * of fees, logistics traces and return traces. Each numeric code comes with a matching nullable
 * text field ending in Desc.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so parsing by
 * field name still works.
 */
@Keep
data class PopReturnDetailModel(
    val productNo: String?,
    val goodNo: String?,
    val skuId: Int,
    val skuName: String?,
    val levelId: Int,
    val levelName: String?,
    val productId: Int,
    val productName: String?,
    val categoryId: Int,
    val categoryName: String?,
    val brandId: Int,
    val brandName: String?,
    val imei: String?,
    val returnStatus: Int,
    val returnStatusDesc: String?,
    val returnMethod: Int,
    val returnMethodDesc: String?,
    val logisticsFeeType: Int,
    val logisticsFeeTypeDesc: String?,
    val returnType: Int,
    val returnTypeDesc: String?,
    val returnReason: Int,
    val returnReasonDesc: String?,
    val logisticsCompanyName: String?,
    val logisticsNo: String?,
    val receiverName: String?,
    val receiverPhone: String?,
    val receiverAddress: String?,
    val returnFeeTotalAmount: BigDecimal?,
    val returnFees: List<PopReturnFeeModel>?,
    val returnLogisticsTraces: List<PopReturnLogisticsModel>?,
    val returnTraces: List<PopReturnTraceModel>?
)
