/*
 * Carries a checkable flag, off by default, and a check limit defaulting to 100.
 */
package com.qualador.opt.seller.order.productlist.adapter

data class CheckedParam(
    val canChecked: Boolean = false,
    val maxChecked: Int = 100
)
