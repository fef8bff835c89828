/*
 * Bundles a multiRePay flag with a list of strings as one immutable value.
 */
package com.qualador.opt.buyer.orderlist

import androidx.annotation.Keep

@Keep
data class OrderParam(
    val multiRePay: Boolean,
    val orderList: List<String>
)
