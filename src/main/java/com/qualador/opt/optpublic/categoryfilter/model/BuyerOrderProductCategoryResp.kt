/*
 * Groups an optional top category with an optional list of sub-categories, both null by default.
 */
package com.qualador.opt.optpublic.categoryfilter.model

import androidx.annotation.Keep

@Keep
data class BuyerOrderProductCategoryResp(
    val topCategory: BuyerOrderProductCategory? = null,
    val subCategories: List<BuyerOrderProductCategory>? = null
)
