/*
 * Paged list query; paging starts at index 0 with 20 items, and the order identifiers stay null
 * unless set.
 */
package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep

@Keep
data class SubOrderListReq(
    val orderNo: String? = null,
    val packageNo: String? = null,
    val pageIndex: Int = 0,
    val pageSize: Int = 20,
    val recyclerOrderNo: String? = null
)
