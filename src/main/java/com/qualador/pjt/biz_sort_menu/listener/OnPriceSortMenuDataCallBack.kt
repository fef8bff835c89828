/*
 * Price sort callback that delivers a result list, or a reset signal that carries no data.
 */
package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

interface OnPriceSortMenuDataCallBack {
    fun onPriceSortMenuSucc(list: MutableList<SortMenuModel>)
    fun onPriceSortMenuReset()
}
