/*
 * Builds the callback that applies a category and product pick from the brand/product popup to the
 * shared pending-confirmation request, reloads the list and updates the filter bar badge for one
 * slot. An empty pick clears all three filters. Otherwise the category and brand choices are read
 * back from brandProductPopupWindow, so the popup must still hold them when the callback runs.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.luban.linkageview.picker.IPickerData
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar
import com.qualador.opt.optpublic.home.main.publish.SensorsPublishExt
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.ui.ProductUnconfirmedActivity

internal fun PopBiddingFragment.onCategorySelectListener(index: Int): (List<IPickerData>?) -> Unit = select@{
    // Null and empty lists are handled alike: category, brand and product filters are all cleared
    // and the slot's count drops to 0.
    if (it == null || it.isEmpty()) {
        popWaitConfirmReq.apply {
            categoryId = null
            brandIdList = null
            productIdList = null
        }
        popListHelper.refresh()
        requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).apply {
            setCount(index, 0)
        }
    } else {
        val categoryId: Int?
        categoryId = brandProductPopupWindow.getSelectedCategoryData()?.categoryId ?: return@select
        // The flatMap drops ids whose string form is empty, e.g. ids [3, 7] become ["3", "7"].
        val brandIdList = (brandProductPopupWindow.getAllSelectBrandData() ?: return@select).map { it.id.toString() }.flatMap {
            ArrayList<String>().apply { if (!it.isNullOrEmpty()) this.add(it) }
        }
        val productIdList = it.map {
            it.id.toString()
        }.flatMap {
            ArrayList<String>().apply { if (!it.isNullOrEmpty()) this.add(it) }
        }
        popWaitConfirmReq.apply {
            this.categoryId = categoryId
            this.brandIdList = brandIdList
            this.productIdList = productIdList
        }
        popListHelper.refresh()
        SensorsDataTrackUtils2.trackCustomDefinedPage(
            ProductUnconfirmedActivity::class.java.simpleName,*SensorsPublishExt.createSensorPublishExt(false, requireActivity().intent).plus(
                arrayOf(
                    "name" to "待上拍_品类筛选",
                    "type" to "POP")
            ).toTypedArray()
        )
        requireView().findViewById<FilterGroupStateBar>(R.id.filter_state_bar).apply {
            // The badge counts the picked products, not the brands or the category.
            setCount(index, productIdList.size)
        }
        brandProductPopupWindow.dismiss()
    }
}
