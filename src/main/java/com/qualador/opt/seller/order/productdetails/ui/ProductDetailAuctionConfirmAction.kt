/*
 * Callback that asks ProductDetailActivity to open the sale confirmation for the product item it
 * was built with.
 */
package com.qualador.opt.seller.order.productdetails.ui

import com.qualador.opt.net.model.supplyorder.ProductItem

class ProductDetailAuctionConfirmAction(
    private val activity: ProductDetailActivity,
    private val item: ProductItem
) : () -> Unit {
    override fun invoke() {
        activity.openConfirmSale(item.productSerialNo)
    }
}
