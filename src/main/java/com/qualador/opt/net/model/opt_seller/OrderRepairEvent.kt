/*
 * Describes one repair event by amount, numeric id, name and code, each defaulting to zero or
 * empty.
 */
package com.qualador.opt.net.model.opt_seller

import androidx.annotation.Keep

@Keep
data class OrderRepairEvent(
    val amount: Double = 0.0,
    val repairEventId: Int = 0,
    val repairEventName: String = "",
    val repairEventCode: String = "",
)
