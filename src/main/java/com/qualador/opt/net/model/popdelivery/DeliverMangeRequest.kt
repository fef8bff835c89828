/*
 * Holds mutable paging and filter fields, starting at page 0 with 20 per page, empty id lists and
 * an empty keyword.
 */
package com.qualador.opt.net.model.popdelivery

import androidx.annotation.Keep

@Keep
data class DeliverMangeRequest(
        var page: Int = 0,
        var size: Int = 20,
        var brandIds: List<Int>? = emptyList(),
        var productIds: List<Int>? = emptyList(),
        var keyword: String? ="",
        var status: Int? = 0,
        var categoryId:Int? = null,
        var lastUpdateDt:String? = null
)
