/*
 * Pairs a category id and name with a nullable list of sub-filters.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

@Keep
data class CategoryHikeItem(
    val categoryId: Int = 0,
    val categoryName: String? = "",
    val subFilters: List<CategoryHikeSubItem>? = null
)
