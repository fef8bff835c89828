/*
 * Pairs a presenter that takes an NBidExpandListReq with a view that receives either a mutable
 * list of BidListContentItem rows plus a hasMore flag, or the Throwable from a failed load.
 */
package com.qualador.opt.buyer.autobid.batchbid.contract

import com.qualador.opt.buyer.autobid.batchbid.model.BidListContentItem
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidExpandListReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BidExpandListContract {
    interface View : BaseView {
        fun loadBidExpandListSuccess(items: MutableList<BidListContentItem>, hasMore: Boolean)
        fun loadBidExpandListFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadBidExpandList(req: NBidExpandListReq)
    }
}
