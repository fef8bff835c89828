/*
 * Recursive category node that may hold a mutable list of child categories.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class CategoryRespModel(
    val name: String = "",
    val id: Int = 0,
    val subCategories: MutableList<CategoryRespModel>? = null
)
