/*
 * Runs when the confirmation call delivers its response: it starts the batch bid on the sheet, and
 * the bid's result opens the batch result screen.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.common.bidding.BatchBidSheet

internal class BatchBidConfirmHandler(
    private val sheet: BatchBidSheet,
    private val fragment: WaitConfirmProductListFragment
) : Function1<BaseResponse<Boolean>, Unit> {

    override fun invoke(it: BaseResponse<Boolean>) {
        sheet.doBid(ShowBatchResultAction(fragment))
    }
}
