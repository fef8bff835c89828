/*
 * Callback contract that receives the SortMenuModel of a clicked category item.
 */
package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.SortMenuModel

interface OnCategoryClickCallBack {
    fun onItemClick(model: SortMenuModel)
}
