/*
 * Asks the activity's cancelReturnPresenter to cancel the return of the loaded product.
 * productDetailsInfo must already be set, or the !! throws.
 */
package com.qualador.opt.seller.order.productdetails.ui

class ProductDetailCancelReturnAction(
    private val activity: ProductDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity
            .cancelReturnPresenter
            .cancelReturnGoods(activity.productDetailsInfo!!.productSerialNo)
    }
}
