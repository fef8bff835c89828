/*
 * Step-two bid request whose two flags have no defaults, so callers must always pass them.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class BidStep2Req(
    val productNos: List<String>? = emptyList(),
    val productType: Int? = ProductType.UNKNOWN.value,
    val overDateFlag: Boolean,
    val saleHighFlag: Boolean
)
