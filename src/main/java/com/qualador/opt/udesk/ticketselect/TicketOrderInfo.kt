/*
 * Order summary with all fields nullable; submitPrice is a BigDecimal, so amounts keep exact
 * decimals.
 */
package com.qualador.opt.udesk.ticketselect

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class TicketOrderInfo(
    val supplyOrderNo: String? = null,
    val orderCount: Int? = null,
    val submitPrice: BigDecimal? = null,
    val submitTime: String? = null,
)
