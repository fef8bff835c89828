/*
 * Holds an order's optional create, deliver, receive-complete, inspect-complete and cancel
 * date-time strings.
 */
package com.qualador.opt.udesk.model

import androidx.annotation.Keep

@Keep
data class OrderTimeNode(
    val cancelDt: String? = null,
    val createDt: String? = null,
    val deliverDt: String? = null,
    val inspectCompleteDt: String? = null,
    val receiveCompleteDt: String? = null
)
