/*
 * Contract for fetching category, brand and product menus, with each result handed to an
 * OnCategoryDataCallBack instead of returned.
 */
package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

interface OnCategorySortMenuListener {
    fun getCategorySortMenu(callBack: OnCategoryDataCallBack)
    fun getBrandSortMenu(model: SortMenuModel?, callBack: OnCategoryDataCallBack)
    fun getProductSortMenu(model: SortMenuModel?, callBack: OnCategoryDataCallBack)
}
