/*
 * A category tree node; subCategories nests children and defaults to null.
 */
package com.qualador.opt.afl.filter.category

import androidx.annotation.Keep

@Keep
data class AflCategoryModel(
    val name: String = "",
    val id: Int = 0,
    val subCategories: List<AflCategoryModel>? = null
)
