/*
 * Callback contract that delivers a loaded mutable list of property menu entries.
 */
package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

interface OnPropertySortMenuCallBack {
    fun onPropertySortMenuSucc(list: MutableList<SortMenuModel>)
}
