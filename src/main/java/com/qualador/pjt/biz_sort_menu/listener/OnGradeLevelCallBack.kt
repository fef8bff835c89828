/*
 * Callback contract that delivers a loaded mutable list of grade level entries.
 */
package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

interface OnGradeLevelCallBack {
    fun onGradeLevelSortMenuSucc(list: MutableList<SortMenuModel>)
}
