/*
 * MVP pair for a recommendation's expanded rows: the presenter sends the spread request, and the
 * view receives BidListContentItem rows. The spread response models are therefore converted before
 * this callback.
 */
package com.qualador.opt.buyer.autobid.index.contract

import com.qualador.opt.buyer.autobid.batchbid.model.BidListContentItem
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseSpreadReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface AbiAdviseSpreadContract {
    interface View : BaseView {
        fun getAbiAdviseSpreadSuccess(success: List<BidListContentItem>, isLoading: Boolean)
        fun getAbiAdviseSpreadFail(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun getAbiAdviseSpread(req: AbiAdviseSpreadReq)
    }
}
