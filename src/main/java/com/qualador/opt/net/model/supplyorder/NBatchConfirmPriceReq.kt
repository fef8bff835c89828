package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep
import ol.CollectionUtils

/**
 * Both totals default to -1 rather than 0 when not supplied.
 */
@Keep
data class NBatchConfirmPriceReq(
    val rangePriceModelList: List<RangePriceModel> = CollectionUtils.emptyList(),
    val supplyOrderNo: String = "",
    val totalReferencePrice: Int = -1,
    val totalStartPrice: Int = -1
)
