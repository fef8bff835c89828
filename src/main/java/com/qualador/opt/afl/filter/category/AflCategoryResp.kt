/*
 * Holds a category's numeric id, name and optional SKU list; @Keep stops shrinking tools removing
 * or renaming it.
 */
package com.qualador.opt.afl.filter.category

import androidx.annotation.Keep

@Keep
data class AflCategoryResp(
    val categoryPjtId: Int,
    val categoryName: String = "",
    val skus: List<AflSKUModel>? = null
)
