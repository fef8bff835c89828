/*
 * Handles taps on a trace entry in the product detail screen, choosing the action by the entry's
 * detailType. Type 6 opens a product detail deep link built from the entry's productNo context
 * value. Type 3 builds an after-sale deep link, 2 starts ProductAppealDetailActivity and 1 asks
 * the activity to open the return detail. A null entry or any other type does nothing.
 */
package com.qualador.opt.seller.order.productdetails.ui

import android.content.Intent
import com.qualador.opt.net.model.supplyapi.SupplyUnionTrace
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.seller.order.appeal.ui.ProductAppealDetailActivity

class ProductDetailAdapterTraceClick(private val activity: ProductDetailActivity) :
    (SupplyUnionTrace?) -> Unit {
    override fun invoke(data: SupplyUnionTrace?) {
        when (data?.detailType) {
            6 -> {
                val productNo = data.getContextValue("productNo")
                // Nothing is launched when the entry has no productNo, and a null result from
                // asUri is skipped by the safe call.
                if (productNo != null) {
                    val uri =
                        DeepLinkContract.intentToPopProductDetail(productNo).asUri()
                    uri?.launch()
                }
            }
            3 -> {
                // The serial number comes from the activity's loaded productDetailsInfo rather
                // than from the tapped entry.
                val item = activity.productDetailsInfo
                DeepLinkContract.intentToOptSalerAfterSaleDetail(item?.productSerialNo.toString())
            }
            2 -> {
                // The appeal screen is keyed by the activity's productSerialNo, passed as extras
                // built by ProductAppealDetailActivity.setArguments.
                val intent = Intent(activity, ProductAppealDetailActivity::class.java)
                intent.putExtras(
                    ProductAppealDetailActivity.setArguments(
                        activity.productSerialNo
                    )
                )
                activity.startActivity(intent)
            }
            1 -> {
                activity.jump2ReturnDetail()
            }
        }
    }
}
