/*
 * Opens the confirm-sale flow for the captured item's serial number; the item must be non-null
 * when this runs.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.net.model.supplyorder.ProductItem

internal class SelectItemAction(
    private val fragment: WaitConfirmProductListFragment,
    private val item: ProductItem?
) : () -> Unit {

    override fun invoke() {
        fragment.openConfirmSale(item!!.productSerialNo)
    }
}
