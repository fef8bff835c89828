/*
 * Builds the callback that submits the batch confirm for itemNos and observes the result on the
 * activity. Failures go to errorCallback, and success goes to successCallback with itemCount.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.net.model.pop.OneKeyAuctionReq
import com.qualador.opt.net.model.supplyorder.ProductType
import androidx.lifecycle.asLiveData

internal fun PopBiddingFragment.onKeyToConfirm(itemCount: Int): (Boolean) -> Unit = {
    viewModel.biddingBatchConfirmSync(OneKeyAuctionReq(ProductType.POP.value, itemNos)).asLiveData().observe(requireActivity(), safeResultObserver(errorCallback(), successCallback(itemCount)))
}
