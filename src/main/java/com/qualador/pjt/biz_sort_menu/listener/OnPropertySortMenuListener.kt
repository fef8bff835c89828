/*
 * Two-level property menu contract in which the right-side entries are requested for one non-null
 * left-side entry.
 */
package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

interface OnPropertySortMenuListener {
    fun getPropertySortMenuLeft(callBack: OnPropertySortMenuCallBack)
    fun getPropertySortMenuRight(model: SortMenuModel, callBack: OnPropertySortMenuCallBack)
}
