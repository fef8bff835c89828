/*
 * Holds a product's integer id, defaulting to 0, and a nullable name.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class SearchHelperProductModel(
    val id: Int = 0,
    val name: String? = null
)
