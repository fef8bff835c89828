/*
 * Applies a brand/model picker choice to the order detail screen. It relabels one slot of the
 * filter bar and fills the category, brand and model ids of the product search request, then
 * reloads the detail. The model id comes from the passed list, while the category and brand are
 * read back from the fragment's brand product popup window.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.opt.optpublic.categoryfilter.model.FilterCategoryTab
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.seller.R

class BrandCategoryFilterAction(private val fragment: OrderDetailFragment, private val index: Int) :
    (List<IPickerData>?) -> Unit {
    override fun invoke(it: List<IPickerData>?) {
        val modelData: IPickerData? = it?.first()
        val brandCategoryFilter =
            fragment.requireView().findViewById<FilterGroupStateBar>(R.id.filter_status_bar)
        // A null choice, or one marked isTotal, shows the generic brand_models label instead of a
        // model name.
        var text = if (modelData == null || modelData.isTotal) fragment.getString(R.string.brand_models) else modelData.name.toString()
        brandCategoryFilter.setText(index, text)
        // Ids that do not parse as Int map to -1 and are skipped, so the first parseable id wins:
        // ids ["x", "42"] give 42, and no parseable id gives null.
        val modelId = it?.map { item ->
            item.id.toIntOrNull() ?: -1
        }?.firstOrNull { i -> i != -1 }

        val selectedCategoryData: FilterCategoryTab? =
            fragment.brandProductPopupWindow.getSelectedCategoryData()
        val categoryId: Int? = selectedCategoryData?.categoryId
        val selectBrandData =
            fragment.brandProductPopupWindow.getAllSelectBrandData()
        val brandId = selectBrandData?.map { item ->
            item.id.toIntOrNull() ?: -1
        }?.firstOrNull { i -> i != -1 }
        // All three ids are set before the reload, so the request carries the combined filter, and
        // a null id sets that field to null.
        fragment.productSearchReq.categoryId = categoryId
        fragment.productSearchReq.brandId = brandId
        fragment.productSearchReq.productId = modelId
        fragment.reLoadOrderDetail()
    }
}
