/*
 * Order row returned by urgeReceive; every field may be null, and totalPrice is a BigDecimal for
 * exact sums.
 */
package com.qualador.opt.udesk.ticketselect

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class TicketReceiveResp(
    val createDt: String? = null,
    val orderNo: String? = null,
    val statusName: String? = null,
    val totalPrice: BigDecimal? = null,
    val totalQuantity: Int? = null
)
