package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

/**
 * The MutableList type lets the receiver change the list it is given.
 */
interface OnCategoryDataCallBack {
    fun onCategorySucc(list: MutableList<SortMenuModel>)
}
