/*
 * Marks every item in the adapter's current list as selected through the fragment; an empty list
 * selects nothing.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

internal class SelectAllItemsBlock(private val fragment: WaitConfirmProductListFragment) {

    fun invoke() {
        repeat(fragment.listHelper.listController.adapter.currentList.size) {
            val item = fragment.listHelper.listController.adapter.currentList[it]
            fragment.selectItem(item)
        }
    }
}
