/*
 * Describes one repair event and its amount; count is the only field that can be changed after
 * creation.
 */
package com.qualador.opt.seller.order.orderrepair.model

import androidx.annotation.Keep

@Keep
data class OREvent(val amount: Double = 0.0, var count: Int = 0, val repairEventId: Int = 0, val repairEventName: String = "", val repairEventCode: String = "")
