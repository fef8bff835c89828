/*
 * Shared query body in which keyword defaults to null, pageIndex and page to 0, and pageSize to
 * 20.
 */
package com.qualador.opt.udesk.ticketselect

import androidx.annotation.Keep

@Keep
data class TicketReq(val keyword: String? = null, val pageIndex: Int = 0, val pageSize: Int = 20, val page: Int = 0)
