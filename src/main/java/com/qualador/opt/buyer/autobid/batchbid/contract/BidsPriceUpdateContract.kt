/*
 * Defines the presenter and view pair for a batch price update: the presenter sends an
 * NBidsUpdatePriceReq, and the view learns of success with no payload, or gets the Throwable.
 */
package com.qualador.opt.buyer.autobid.batchbid.contract

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsUpdatePriceReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BidsPriceUpdateContract {
    interface View : BaseView {
        fun updateBidsPriceSuccess()
        fun updateBidsPriceFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun updateBidsPrice(req: NBidsUpdatePriceReq)
    }
}
