/*
 * Pairs an ordered product's id with its name, defaulting to 0 and an empty name.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class OrderProductRespModel(
    val productId: Int = 0,
    val productName: String = ""
)
