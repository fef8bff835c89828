/*
 * Error callback for the batch confirm, which hands the failed result and the current activity to
 * ConfirmLimitChecker.sellerCheck.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.ConfirmLimitChecker

internal fun PopBiddingFragment.errorCallback(): (Result.Error) -> Unit = {
    ConfirmLimitChecker.sellerCheck(
        requireActivity(),
        it
    )
}
