/*
 * Builds a category tree in which each node holds a nullable, mutable list of child categories.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class PreciseCategoryRespModel(
    val id: Int = 0,
    val name: String = "",
    val subCategories: MutableList<PreciseCategoryRespModel>? = null
)
