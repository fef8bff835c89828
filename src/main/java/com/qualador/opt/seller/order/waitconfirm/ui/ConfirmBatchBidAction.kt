/*
 * Calls smuggledConfirm. When the fragment's result observer passes on the response, it hands off
 * to BatchBidConfirmHandler to place the bid.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.optpublic.common.bidding.BatchBidSheet

internal class ConfirmBatchBidAction(
    private val fragment: WaitConfirmProductListFragment,
    private val sheet: BatchBidSheet
) : () -> Unit {
    override fun invoke() {
        // The observer is tied to viewLifecycleOwner, so it stops receiving once the fragment's
        // view is destroyed.
        fragment.viewModel.smuggledConfirm().observe(
            fragment.viewLifecycleOwner,
            fragment.safeResultObserver(block = BatchBidConfirmHandler(sheet, fragment))
        )
    }
}
