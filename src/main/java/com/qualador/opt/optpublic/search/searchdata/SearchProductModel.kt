/*
 * Serializable search result holding a product's id, brand, name and category id, all defaulting
 * to zero or empty.
 */
package com.qualador.opt.optpublic.search.searchdata

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class SearchProductModel(
    val id: Int = 0,
    val brand: Int = 0,
    val name: String = "",
    val categoryId: Int = 0
) : Serializable
