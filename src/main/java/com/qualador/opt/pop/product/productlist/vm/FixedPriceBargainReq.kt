/*
 * Paging and sort parameters for a bargain list request, defaulting to page 0 with 20 items.
 */
package com.qualador.opt.pop.product.productlist.vm

import androidx.annotation.Keep

@Keep
data class FixedPriceBargainReq(
    val page: Int = 0,
    val pageSize: Int = 20,
    val size: Int = 20,
    val sort: String = "-createdDt"
)
