/*
 * Holds one selectable ticket row for the ticket-select lists. Every field is optional, and only
 * disableRemindClick can change.
 */
package com.qualador.opt.udesk.ticketselect

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class TicketUIItem(
    val ticketNo: String? = null,
    val status: Int? = null,
    val statusName: String? = null,
    val productInfo: TicketProductInfo? = null,
    val orderInfo: TicketOrderInfo? = null,
    val sumPrice: BigDecimal? = null,
    var disableRemindClick: Boolean = false
)
