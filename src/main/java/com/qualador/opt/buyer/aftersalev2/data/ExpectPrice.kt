/*
 * Bundles an expected price and an expected compensation price as Ints, an acceptance flag and a
 * return order number.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ExpectPrice(
    val expectPrice: Int = 0,
    val isAccept: Boolean = false,
    val returnOrderNo: String = "",
    val expectCompensationPrice: Int = 0,
    val expectType: Int? = null
)
