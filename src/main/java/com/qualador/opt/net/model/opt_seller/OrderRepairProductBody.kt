/*
 * Mutable entry with a count, a single Int productIds and lists of repair event ids and codes.
 */
package com.qualador.opt.net.model.opt_seller

import androidx.annotation.Keep

@Keep
data class OrderRepairProductBody(
    var count: Int = 0,
    var productIds: Int = 0,
    var repairEventIds: ArrayList<Int> = arrayListOf(),
    var repairEventCodes: ArrayList<String> = arrayListOf(),
)
