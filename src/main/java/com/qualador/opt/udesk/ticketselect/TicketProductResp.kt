/*
 * Product row returned by the inspection, return and evidence queries in TicketAPI; every field
 * may be null, and soldAmount is a BigDecimal for exact amounts.
 */
package com.qualador.opt.udesk.ticketselect

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class TicketProductResp(
    val imei: String? = null,
    val levelName: String? = null,
    val productName: String? = null,
    val productNo: String? = null,
    val skuName: String? = null,
    val statusName: String? = null,
    val soldAmount: BigDecimal? = null,
)
