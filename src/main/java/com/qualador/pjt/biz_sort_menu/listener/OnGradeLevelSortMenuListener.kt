/*
 * Contract for fetching grade level menu entries, which are returned through an
 * OnGradeLevelCallBack.
 */
package com.qualador.pjt.biz_sort_menu.listener

interface OnGradeLevelSortMenuListener {
    fun getGradeLevelSortMenu(callBack: OnGradeLevelCallBack)
}
