/*
 * Body for getProducts, which carries either a product number or a sealed bag number.
 */
package com.qualador.opt.opt_evidence.model.req

import androidx.annotation.Keep

@Keep
data class ProductListReq(
    val productNoOrSealedBagNo: String? = null
)
