/*
 * Callback that delivers the combined category, brand and product result, or a reset signal that
 * carries no data.
 */
package com.qualador.pjt.biz_sort_menu.listener

import com.qualador.pjt.biz_sort_menu.model.ProductSortMenuReturnModel

interface OnProductSortMenuDataCallBack {
    fun onProductSortMenuDataSucc(model: ProductSortMenuReturnModel)
    fun onProductSortMenuDataReset()
}
