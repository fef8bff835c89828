/*
 * Menu entry with an id, a name and a checked flag, which defaults to id -1 and unchecked.
 */
package com.qualador.pjt.biz_sort_menu.model

data class SortMenuModel(
    var id: Int = -1,
    var name: String = "",
    var checked: Boolean = false
)
