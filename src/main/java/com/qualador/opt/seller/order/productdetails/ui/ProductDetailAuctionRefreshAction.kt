/*
 * Callback that makes ProductDetailActivity reload its data through refresh.
 */
package com.qualador.opt.seller.order.productdetails.ui

class ProductDetailAuctionRefreshAction(
    private val activity: ProductDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.refresh()
    }
}
