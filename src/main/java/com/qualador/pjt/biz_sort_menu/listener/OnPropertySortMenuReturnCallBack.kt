/*
 * Property menu callback with separate count and submit results, both carrying grouped
 * PropertySortMenuModel lists, plus a reset that carries no data.
 */
package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.PropertySortMenuModel

interface OnPropertySortMenuReturnCallBack {
    fun onPropertySortMenuCountSucc(list: MutableList<PropertySortMenuModel>)
    fun onPropertySortMenuSubmitSucc(list: MutableList<PropertySortMenuModel>)
    fun onPropertySortMenuReset()
}
