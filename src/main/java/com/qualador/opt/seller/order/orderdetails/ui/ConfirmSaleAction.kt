/*
 * When invoked, opens the fragment's confirm-sale flow for the serial number of the captured
 * product item.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import com.qualador.opt.net.model.supplyorder.ProductItem

class ConfirmSaleAction(
    private val fragment: OrderDetailFragment,
    private val item: ProductItem?
) :
    () -> Unit {
    override fun invoke() {
        fragment.openConfirmSale(item!!.productSerialNo)
    }
}
