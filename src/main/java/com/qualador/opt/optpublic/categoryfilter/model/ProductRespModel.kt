/*
 * Holds a product's name and id, defaulting to an empty name and 0.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class ProductRespModel(
    val name: String = "",
    val id: Int = 0
)
