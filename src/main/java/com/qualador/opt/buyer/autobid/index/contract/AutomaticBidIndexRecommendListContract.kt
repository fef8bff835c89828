/*
 * MVP pair for the recommendation list: the presenter takes a request and an isRefresh flag, and
 * the view receives BidListItem rows with a total. Response models are therefore converted first,
 * and no load-more flag is passed back.
 */
package com.qualador.opt.buyer.autobid.index.contract

import com.qualador.opt.buyer.autobid.batchbid.model.BidListItem
import com.qualador.opt.buyer.autobid.index.model.AbiRecommendListDataReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface AutomaticBidIndexRecommendListContract {
    interface View : BaseView {
        fun abiRecommendListSuccess(success: List<BidListItem>, total: Int)
        fun abiRecommendListFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View>{
        fun getAbiRecommendList(abiRecommendListDataReq:AbiRecommendListDataReq, isRefresh: Boolean)
    }
}
