/*
 * Request body for the received-quote list query, paged twenty items by default.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.net

import androidx.annotation.Keep

@Keep
data class NReceivedQuoteReq(
    val type: Int,
    val status: Int,
    var pageIndex: Int = 0,
    val pageSize: Int = 20
)
