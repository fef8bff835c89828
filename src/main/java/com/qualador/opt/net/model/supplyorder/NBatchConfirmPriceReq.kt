/*
 * Holds range price models, a supply order number, and two integer totals that default to -1 when
 * omitted.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep
import kotlin.collections.emptyList

@Keep
data class NBatchConfirmPriceReq(
    val rangePriceModelList: List<RangePriceModel> = emptyList(),
    val supplyOrderNo: String = "",
    val totalReferencePrice: Int = -1,
    val totalStartPrice: Int = -1
)
