/*
 * Brand filter option with an integer id and a display name, defaulting to 0 and empty.
 */
package com.qualador.opt.buyer.orderproduct.models

import androidx.annotation.Keep

@Keep
data class OrderProductBrandModel(
    val brandId: Int = 0,
    val brandName: String = ""
)
