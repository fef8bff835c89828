/*
 * Turns a successful need-confirm response into the product list for the pager, and updates the
 * fragment's selection, counts, tags and header. A response code that needs extension parsing goes
 * to the settlement check and yields an empty page. For page 0 the selection is reset first. For
 * later pages, a checked select-all box also selects the newly loaded items.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.qualador.opt.net.model.supplyorder.OptNeedConfirmResp
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.SettledExtensionModel
import com.qualador.opt.seller.R
import com.google.gson.reflect.TypeToken

internal class NeedConfirmSuccessHandler(
    private val fragment: WaitConfirmProductListFragment,
    private val page: Int
) : Function1<Result.Success<BaseResponse<OptNeedConfirmResp>>, Result.Success<List<ProductItem>>> {

    override fun invoke(it: Result.Success<BaseResponse<OptNeedConfirmResp>>): Result.Success<List<ProductItem>> {
        fragment.hideLoading()

        // Returning early here skips all the count, tag and selection updates below.
        if (ExtensionUtil.needParseExtension(it.data.code)) {
            val extension = it.data.origin?.get("extension")
                ?.let { jsonElement -> it.data.gson?.fromJson<SettledExtensionModel?>(jsonElement, object : TypeToken<SettledExtensionModel>() {}.type) }
            ExtensionUtil.checkSettled(fragment.requireActivity() as AppCompatActivity, extension)
            return Result.success(emptyList())
        }

        SensorsDataTrackUtils2.trackCustomDefinedPage(
            fragment.screenName,
            *listOf("product_list_instant" to (it.data.data?.toString() ?: "")).toTypedArray()
        )

        val successInstantPriceProductList = it.data.data?.productDetailResponses?.filter { item -> item.p11Price > 0 && !item.isInstantly }
            ?.map { item -> item.productSerialNo } ?: listOf()
        // Resetting on the first page unchecks select-all, so the reselection block below does
        // nothing for page 0.
        if (page == 0) {
            fragment.requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked = false
            fragment.clearSelect()
            fragment.showMaxSelectNum = true
        }
        // The total is the unsold count plus the checked count, and a missing unsold count counts
        // as zero: 4 unsold and 6 checked give 10.
        fragment.viewModel.totalSize.value = (it.data.data.unsaleWaitSaleNum
            ?: 0) + it.data.data.checkedWaitSaleNum

        if (fragment.requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked) {
            if (it.data.data?.productDetailResponses != null) {
                it.data.data.productDetailResponses!!.forEach { item ->
//                       选中过产品，加载后保持选中
                    fragment.selectItem(item)
                }
                // The button state is refreshed once, after the whole page has been selected,
                // rather than once per item.
                fragment.refreshShangPaiBtnStatus()
            }
        }

        fragment.setListenerCount()
        fragment.changeTagNum(it.data.data.checkedWaitSaleNum, it.data.data.unsaleWaitSaleNum ?: 0)

        // The total count and header refresh only on the first page, so later pages keep the
        // header as it was at page 0.
        if (page == 0) {
            fragment.totalCountFlow.value = it.data.data.totalCount
            fragment.listHelper.headerController?.refresh()
        }

        return Result.success(
            it.data.data?.productDetailResponses ?: listOf()
        )
    }
}
