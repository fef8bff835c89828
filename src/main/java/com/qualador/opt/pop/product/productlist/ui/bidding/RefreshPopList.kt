package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.net.model.pop.PopWaitConfirmResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PopBiddingFragment.refreshPopList() {
    withContext(Dispatchers.Default) {
        for (index in 0 until popListHelper.getData().size) {
            selectItem(popListHelper.getData()[index] as PopWaitConfirmResp.Item)
        }
    }
    // Runs after withContext returns, so the adapter redraws only once every item is selected.
    popListHelper.notifyDataSetChanged()
    refreshShangPaiStatus()
}
