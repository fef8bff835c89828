package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

/**
 * Response with one required top category and optional subcategories.
 */
@Keep
data class HomeCategoryRespModel(
    val topCategory: CategoryRespModel,
    val subCategories: List<CategoryRespModel>? = null,
)
