/*
 * Product line data with every field defaulting to null, so any subset of fields can be supplied.
 */
package com.qualador.opt.udesk.ticketselect

import androidx.annotation.Keep

@Keep
data class TicketProductInfo(
    val skuLevel: String? = null,
    val productName: String? = null,
    val skuName: String? = null,
    val returnReason: String? = null
)
