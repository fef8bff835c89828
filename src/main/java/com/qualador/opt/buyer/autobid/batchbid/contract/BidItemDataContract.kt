/*
 * Defines the presenter and view pair for bid item data: the presenter takes an NBidItemDataReq,
 * and the view gets the whole NBidItemDataResp on success or the Throwable on failure.
 */
package com.qualador.opt.buyer.autobid.batchbid.contract

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemDataReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemDataResp
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BidItemDataContract {
    interface View : BaseView {
        fun loadBidItemDataSuccess(resp: NBidItemDataResp)
        fun loadBidItemDataFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadBidItemData(req: NBidItemDataReq)
    }
}
