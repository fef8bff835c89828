/*
 * Holds an id and a name, used here for both top categories and subcategories.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class PriceMatchProductModel(
    val id: Int = 0,
    val name: String = ""
)
