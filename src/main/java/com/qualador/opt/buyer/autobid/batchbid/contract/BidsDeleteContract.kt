/*
 * Defines the presenter and view pair for deleting bids: deleteBidsStatus takes an NBidsDeleteReq,
 * and the view hears of success with no data, or gets the Throwable.
 */
package com.qualador.opt.buyer.autobid.batchbid.contract

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsDeleteReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BidsDeleteContract {
    interface View : BaseView {
        fun deleteBidsSuccess()
        fun deleteBidsFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun deleteBidsStatus(req: NBidsDeleteReq)
    }
}
