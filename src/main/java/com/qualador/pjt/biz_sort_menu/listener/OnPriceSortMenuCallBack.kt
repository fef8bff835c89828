/*
 * Price sort callback that delivers one chosen SortMenuModel rather than a list.
 */
package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

interface OnPriceSortMenuCallBack {
    fun onPriceSortMenuSucc(model: SortMenuModel)
}
