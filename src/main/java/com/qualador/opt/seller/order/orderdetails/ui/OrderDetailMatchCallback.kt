/*
 * Reacts to match outcomes for a product item by reloading the fragment's product list. A
 * successful match first opens DoneActivity with a DealFinishOpt built from the item's serial
 * number, and price changes and refusals only reload.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import com.qualador.luban.component.finishview.DoneActivity
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.common.MatchHelper
import com.qualador.opt.seller.order.productlist.ui.DealFinishOpt

class OrderDetailMatchCallback(private val fragment: OrderDetailFragment) :
    MatchHelper.MatchCallback<ProductItem> {
    override fun onMatched(matchedObj: ProductItem) {
        DoneActivity.start(fragment.requireContext(), DealFinishOpt(matchedObj.productSerialNo))
        fragment.loadProductList()
    }

    override fun onPriceChanged(matchedObj: ProductItem, price: Int) {
        fragment.loadProductList()
    }

    override fun onRefused(matchedObj: ProductItem) {
        fragment.loadProductList()
    }
}
