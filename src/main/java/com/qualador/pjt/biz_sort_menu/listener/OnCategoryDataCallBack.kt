/*
 * Callback contract that delivers a loaded list of SortMenuModel entries.
 */
package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

interface OnCategoryDataCallBack {
    fun onCategorySucc(list: List<SortMenuModel>)
}
