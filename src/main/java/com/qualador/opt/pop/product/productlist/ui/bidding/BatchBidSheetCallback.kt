/*
 * Response handler that, when called, starts the bid on sheet via doBid and, when doBid reports
 * back, opens BatchBidResultActivity with the returned description and a new BatchStatusChecker
 * creator.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.common.bidding.BatchBidResultActivity
import com.qualador.opt.optpublic.common.bidding.BatchBidSheet

internal class BatchBidSheetCallback(
    private val sheet: BatchBidSheet,
    private val fragment: PopBiddingFragment,
) :
    (BaseResponse<Boolean>) -> Unit {
    override fun invoke(it: BaseResponse<Boolean>) {
        sheet.doBid { data, desc ->
            BatchBidResultActivity.launch(
                fragment.requireContext(),
                desc,
                BatchStatusChecker.BatchStatusCheckerCreator()
            )
        }
    }
}
