/*
 * Builds a batch-confirm request from the fragment's current search filter and sends it through
 * the fragment's view model whenever the dialog callback fires. The result is observed on the
 * fragment's view lifecycle, with one handler for seller-limit errors and one for success, which
 * is given the product count.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.net.model.pop.OneKeyAuctionReq
import com.qualador.opt.net.model.supplyorder.ProductType
import com.qualador.opt.net.model.supplyorder.WaitConfirmProductReq

internal class SellDialogConfirmAction(
    private val fragment: WaitConfirmProductListFragment,
    private val count: Int
) : Function1<Boolean, Unit> {
    override fun invoke(ok: Boolean) {
        // viewLifecycleOwner needs the fragment's view to exist, so this callback must run while
        // the view is alive.
        modeChooseReq.let {
            fragment.viewModel.batchConfirm(it)
                .observe(
                    fragment.viewLifecycleOwner,
                    fragment.safeResultObserver(
                        SellerLimitErrorHandler(fragment),
                        BatchSellSuccessHandler(fragment, count)
                    )
                )
        }
    }

    private val productListSearchReq: WaitConfirmProductReq
        get() = fragment.productListSearchReq
    /**
     * Rebuilt on every access, so it always carries the fragment's current considerInstantly
     * value.
     */
    private val modeChooseReq: OneKeyAuctionReq
        get() = OneKeyAuctionReq(
            ProductType.OPT.value,
            null,
            productListSearchReq.considerInstantly
        )
}
