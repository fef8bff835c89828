/*
 * Named group of SortMenuModel options, whose id defaults to -1 and whose sub-list starts empty.
 */
package com.qualador.pjt.biz_sort_menu.model

data class PropertySortMenuModel(
    var id: Int = -1,
    var name: String = "",
    var subList: MutableList<SortMenuModel> = mutableListOf()
)
