/*
 * Runs selectItem over every popListHelper item on Dispatchers.Default, then, back on the caller's
 * context, notifies the list and calls refreshShangPaiStatus.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PopBiddingFragment.refreshPopList() {
    withContext(Dispatchers.Default) {
        for (index in 0 until popListHelper.getData().size) {
            selectItem(popListHelper.getData()[index])
        }
    }
    popListHelper.notifyDataSetChanged()
    refreshShangPaiStatus()
}
