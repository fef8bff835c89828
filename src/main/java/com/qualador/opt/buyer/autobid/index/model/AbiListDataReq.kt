/*
 * Paged list request with optional brand and category filters and product ids, defaulting to page
 * 0 with 20 items.
 */
package com.qualador.opt.buyer.autobid.index.model

import androidx.annotation.Keep
import kotlin.collections.emptyList

@Keep
data class AbiListDataReq(
    var brandId: Int? = null,
    var categoryId: Int? = null,
    var pageIndex: Int = 0,
    var pageSize: Int = 20,
    var productIds: List<Int> = emptyList()
)
