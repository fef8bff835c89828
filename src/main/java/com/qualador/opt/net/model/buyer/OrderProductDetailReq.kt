/*
 * Holds a nullable product-or-sealed-bag number and an optional order number defaulting to null.
 */
package com.qualador.opt.net.model.buyer

import androidx.annotation.Keep

@Keep
data class OrderProductDetailReq(val productNoOrSealedBagNo:String?, val orderNo: String? = null)
