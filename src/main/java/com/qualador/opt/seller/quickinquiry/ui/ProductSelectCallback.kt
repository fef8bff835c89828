/*
 * Receives whether the chosen SKU combination exists. On false it re-enables every disabled item,
 * clears every selection across all products and shows a toast.
 */
package com.qualador.opt.seller.quickinquiry.ui

import com.qualador.framelibrary.utils.showToast
import com.qualador.opt.seller.quickinquiry.model.InquiryQuickModel

private class ProductSelectCallback(
    private val productList: List<InquiryQuickModel.InquiryModel>,
    private val activity: InquiryQuickActivity
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result) {
            productList.forEach {
                it.itemList.forEach {
                    if (!it.isEnable) {
                        it.setCheckEnable(true)
                    }
                    if (it.isSelect) {
                        it.isSelect = false
                    }

                }
            }
            showToast("物品SKU组合不存在，请重新选择")
        }
        // The refresh runs for both outcomes, so the view redraws the cleared state. It is skipped
        // when product is null.
        activity.product?.refresh()
    }
}
