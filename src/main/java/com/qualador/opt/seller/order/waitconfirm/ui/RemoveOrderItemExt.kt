/*
 * Removes the first list item whose productSerialNo matches the event from the adapter's current
 * list. Later duplicates remain, and no match changes nothing.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.seller.event.RemoveOrderItem

/**
 * 从列表中移除指定序列号的商品
 */
internal fun WaitConfirmProductListFragment.removeOrderItem(event: RemoveOrderItem) {
    for (i in 0 until listHelper.getData().size) {
        val productItem = listHelper.getData()[i]
        if (productItem.productSerialNo == event.productSerialNo) {
            listHelper.listController.adapter.currentList.remove(productItem)
            break
        }
    }
}
