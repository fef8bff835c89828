/*
 * Defines the presenter and view pair for verifying bids before an operation; the view gets the
 * verification messages or the Throwable.
 */
package com.qualador.opt.buyer.autobid.batchbid.contract

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsOperationReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BidsVerifyContract {
    interface View : BaseView {
        /**
         * The same NBidsOperationReq is handed back with the messages, so the view has the request
         * at hand.
         */
        fun verifyBidsSuccess(req: NBidsOperationReq, messages: MutableList<String>)
        fun verifyBidsFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun verifyBids(req: NBidsOperationReq)
    }
}
