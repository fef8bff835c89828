/*
 * The callback that the batch bid sheet calls when bidding finishes. It opens the batch result
 * screen with the given description and a new BatchStatusChecker creator; requireContext throws if
 * the fragment is detached.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.net.model.supplyorder.BidInfoStep2Resp
import com.qualador.opt.optpublic.common.bidding.BatchBidResultActivity
import com.qualador.opt.seller.order.waitconfirm.BatchStatusChecker

internal class ShowBatchResultAction(private val fragment: WaitConfirmProductListFragment) : (BidInfoStep2Resp, String) -> Unit {
    override fun invoke(data: BidInfoStep2Resp, desc: String) {
        BatchBidResultActivity.launch(fragment.requireContext(), desc, BatchStatusChecker.BatchStatusCheckerCreator())
    }
}
