/*
 * Deferred action that, when run, opens the fragment's privacy dialog with the batch response data
 * and the item count and total reference price captured at construction.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.net.model.pop.PopBiddingBatchResp
import com.qualador.opt.net.net.BaseResponse

private class ShowPrivacyDialogAction(
    private val fragment: PopBiddingFragment,
    private val response: BaseResponse<PopBiddingBatchResp>,
    private val itemCount: Int,
    private val totalReferencePrice: Int,
) :
    () -> Unit {
    override fun invoke() {
        fragment.showPrivacyDialog(
            response.data,
            itemCount = this.itemCount,
            totalReferencePrice = this.totalReferencePrice
        )
    }
}
