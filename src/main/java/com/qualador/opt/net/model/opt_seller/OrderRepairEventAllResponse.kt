/*
 * Wraps a list of OrderRepairProduct entries, empty when none are given.
 */
package com.qualador.opt.net.model.opt_seller

import androidx.annotation.Keep

@Keep
data class OrderRepairEventAllResponse(
    val products: List<OrderRepairProduct> = arrayListOf(),
)
