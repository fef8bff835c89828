/*
 * Carries read-only compensation details for a return order; recyclerStatus and supplyStatus
 * default to -1 and compensationType to 0.
 */
package com.qualador.opt.buyer.aftersalev1.entity

import androidx.annotation.Keep

@Keep
data class CompensationDetailModel(
    val compensationAmount: Int? = null,
    val waitConfirmPrice: Int? = null,
    val deadLineTime: Long? = null,
    val remark: String? = null,
    val returnOrderNo: String? = null,
    val status: Int? = null,
    val statusName: String? = null,
    val supplyDeadLineTime: Long? = null,
    val recyclerStatus: Int = -1,
    val supplyStatus: Int = -1,
    val compensationType: Int = 0
) {
    /**
     * This empty companion lets callers declare extensions on CompensationDetailModel.Companion.
     */
    companion object
}
