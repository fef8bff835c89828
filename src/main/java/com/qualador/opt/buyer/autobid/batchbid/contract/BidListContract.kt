/*
 * Defines the presenter and view pair for the bid list: the presenter takes an NBidListReq, and
 * the view gets BidListItem rows of mixed types plus an expandCount, or the Throwable.
 */
package com.qualador.opt.buyer.autobid.batchbid.contract

import com.qualador.opt.buyer.autobid.batchbid.model.BidListItem
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidListReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BidListContract {
    interface View : BaseView {
        fun loadBidListSuccess(items: MutableList<BidListItem>, expandCount: Int)
        fun loadBidListFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadBidList(req: NBidListReq)
    }
}
