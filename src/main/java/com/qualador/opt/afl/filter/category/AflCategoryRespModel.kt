/*
 * Pairs one required top category with an optional, null-by-default list of subcategories.
 */
package com.qualador.opt.afl.filter.category

import androidx.annotation.Keep

@Keep
data class AflCategoryRespModel(
    val topCategory: AflCategoryModel,
    val subCategories: List<AflCategoryModel>? =null
)
