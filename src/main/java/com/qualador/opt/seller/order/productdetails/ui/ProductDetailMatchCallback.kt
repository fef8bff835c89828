/*
 * Reacts to the outcome of a MatchHelper match for a product item on the detail screen. A
 * successful match opens DoneActivity with a DealFinishOpt for that serial number and then closes
 * the detail screen. A price change or a refusal reloads the detail screen instead.
 */
package com.qualador.opt.seller.order.productdetails.ui

import com.qualador.luban.component.finishview.DoneActivity
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.common.MatchHelper
import com.qualador.opt.seller.order.productlist.ui.DealFinishOpt

class ProductDetailMatchCallback(
    private val activity: ProductDetailActivity
) : MatchHelper.MatchCallback<ProductItem> {
    override fun onMatched(item: ProductItem) {
        DoneActivity.start(activity, DealFinishOpt(item.productSerialNo))
        activity.finish()
    }

    override fun onPriceChanged(item: ProductItem, newPrice: Int) {
        activity.refresh()
    }

    override fun onRefused(item: ProductItem) {
        activity.refresh()
    }
}
