/*
 * Applies the brand/product picker result to the fragment's search request, passes it to the view
 * model, refreshes the list and sets this filter index's count on the filter bar. The product list
 * arrives as the argument, while the category and brand selection are read from the fragment's
 * brandProductPopupWindow.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.seller.R

/**
 * 应用品牌/品类多级筛选结果，更新列表参数并刷新品名筛选计数
 */
internal class BrandFilterHandler(
    private val fragment: WaitConfirmProductListFragment,
    private val index: Int,
) : (List<IPickerData>?) -> Unit {

    override fun invoke(selectedProduct: List<IPickerData>?) {
        // A null or empty selection clears all three filter fields and sets the count to 0. The
        // popup is not dismissed on this path.
        if (selectedProduct.isNullOrEmpty()) {
            fragment.productListSearchReq.categoryId = null
            fragment.productListSearchReq.brandIdList = null
            fragment.productListSearchReq.productIdList = null
            fragment.listHelper.refresh(true)
            fragment.requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar)
                .setCount(index, 0)
            return
        }
        // If either popup selection is null, the handler returns without changing the request, the
        // list or the popup.
        val selectedCategoryData =
            fragment.brandProductPopupWindow.getSelectedCategoryData() ?: return
        val allSelectBrandData = fragment.brandProductPopupWindow.getAllSelectBrandData() ?: return
        val categoryId = selectedCategoryData.categoryId
        // IDs that do not parse as integers become -1 and are filtered out. For example, "12",
        // "x", "7" give [12, 7], and the bar count uses the size of the filtered model list.
        val brandIds = allSelectBrandData.map { it.id.toIntOrNull() ?: -1 }.filter { it != -1 }
        val modelIds = selectedProduct.map { it.id.toIntOrNull() ?: -1 }.filter { it != -1 }
        fragment.productListSearchReq.categoryId = categoryId
        fragment.productListSearchReq.brandIdList = brandIds
        fragment.productListSearchReq.productIdList = modelIds
        fragment.viewModel.updateProduct(categoryId, brandIds, modelIds)
        fragment.listHelper.refresh()
        fragment.requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar)
            .setCount(index, modelIds.size)
        fragment.brandProductPopupWindow.dismiss()
    }
}
