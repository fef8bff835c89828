/*
 * Product list with a canSearchMore flag and grade text; every field has a default.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class ProductListModel(
    val goodsList: List<ProductItemModel> = emptyList(),
    val canSearchMore: Boolean = false,
    val showGrade: String? = "",
)
