/*
 * Refreshes the order first and then reloads the order detail.
 */
package com.qualador.opt.seller.order.orderdetails.ui

class RefreshOrderAction(private val fragment: OrderDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.refreshOrder()
        fragment.reLoadOrderDetail()
    }
}
