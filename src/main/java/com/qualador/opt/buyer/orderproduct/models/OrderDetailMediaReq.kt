/*
 * Request holding a product or sealed-bag number and an optional order number.
 */
package com.qualador.opt.buyer.orderproduct.models

import androidx.annotation.Keep

@Keep
data class OrderDetailMediaReq(
    val productNoOrSealedBagNo: String?,
    val orderNo: String? = null
)
