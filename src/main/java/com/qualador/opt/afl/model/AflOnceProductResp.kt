/*
 * Response pairing a product code with its mutable list of details.
 */
package com.qualador.opt.afl.model

import androidx.annotation.Keep

@Keep
data class AflOnceProductResp(
    val code: String,
    val details: MutableList<ProductDetail>
)
