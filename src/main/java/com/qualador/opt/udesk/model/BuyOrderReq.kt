/*
 * Holds the page index, page size and optional status or order-number filters for a buy-order
 * query.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class BuyOrderReq(
        val pageIndex: Int,
        val recyclerOrderStatus: Int? = null,
        val pageSize: Int = 20,
        val recyclerOrderNo: String? = null
)
