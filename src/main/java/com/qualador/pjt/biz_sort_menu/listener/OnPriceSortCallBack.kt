/*
 * Callback contract that delivers a loaded mutable list of price sort entries.
 */
package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

interface OnPriceSortCallBack {
    fun onPriceSortMenuSucc(list: MutableList<SortMenuModel>)
}
