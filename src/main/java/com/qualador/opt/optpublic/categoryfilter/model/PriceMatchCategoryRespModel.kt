/*
 * Pairs an optional top category with an optional list of subcategories, both built from
 * id-and-name entries.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class PriceMatchCategoryRespModel(
    val subCategories: MutableList<PriceMatchProductModel>? = null,
    val topCategory: PriceMatchProductModel? = null
)
