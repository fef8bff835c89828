/*
 * Defines the presenter and view pair for one item's price update: the presenter sends an
 * NBidItemUpdatePriceReq, and the view learns of success with no payload, or gets the Throwable.
 */
package com.qualador.opt.buyer.autobid.batchbid.contract

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemUpdatePriceReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BidItemPriceUpdateContract {
    interface View : BaseView {
        fun updateBidItemPriceSuccess()
        fun updateBidItemPriceFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun updateBidItemPrice(req: NBidItemUpdatePriceReq)
    }
}
