/*
 * On each remind click, toggles the item's disableRemindClick flag and has the adapter rebind the
 * row at the position captured when this callback was built.
 */
package com.qualador.opt.seller.order.productlist.adapter

import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.optpublic.remind.RemindClickCallback

class ItemRemindCallback(
    private val itemModel: ProductItem,
    private val adapter: ProductListAdapter,
    private val position: Int
) : RemindClickCallback {

    override fun onRemindClick() {
        itemModel.disableRemindClick = !itemModel.disableRemindClick
        adapter.notifyItemChanged(position)
    }

}
