/*
 * Wraps a single product id, and @Keep stops shrinking from removing or renaming it.
 */
package com.qualador.opt.pop.poppublish.category.model

import androidx.annotation.Keep

@Keep
data class ProductIdModel(
    val productId: Int
)
