/*
 * An action that asks the list helper to reload the list.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

internal class RefreshListAction(private val fragment: WaitConfirmProductListFragment) : () -> Unit {

    override fun invoke() {
        fragment.listHelper.refresh()
    }
}
