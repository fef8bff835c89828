/*
 * Bundles a category, a brand and a product list, and every field is nullable and defaults to
 * null.
 */
package com.qualador.pjt.biz_sort_menu.model

data class ProductSortMenuReturnModel(
    var category: SortMenuModel? = null,
    var brand: SortMenuModel? = null,
    var productList: MutableList<SortMenuModel>? = null
)
