/*
 * Wraps a mutable list of OrderRepairProductBody entries, empty by default.
 */
package com.qualador.opt.net.model.opt_seller

import androidx.annotation.Keep

@Keep
data class OrderRepairCreateBody(
    var products: List<OrderRepairProductBody> = arrayListOf(),
)
