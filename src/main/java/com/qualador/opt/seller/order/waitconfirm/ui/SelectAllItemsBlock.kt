package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.net.model.supplyorder.ProductItem

internal class SelectAllItemsBlock(private val fragment: WaitConfirmProductListFragment) {

    /**
     * Every entry in the list data must be a ProductItem, or the cast throws.
     */
    fun invoke() {
        repeat(fragment.listHelper.listController.adapter.currentList.size) {
            val item = fragment.listHelper.listController.adapter.currentList[it] as ProductItem
            fragment.selectItem(item)
        }
    }
}
