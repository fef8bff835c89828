/*
 * Selects every list item on a background dispatcher. Back in the calling context, it then redraws
 * the list and refreshes the button state.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnViewCreatedRefreshBlock(private val fragment: WaitConfirmProductListFragment) {

    suspend fun invoke() {
        withContext(Dispatchers.Default) {
            SelectAllItemsBlock(fragment).invoke()
        }
        fragment.listHelper.notifyDataSetChanged()
        fragment.refreshShangPaiBtnStatus()
    }
}
