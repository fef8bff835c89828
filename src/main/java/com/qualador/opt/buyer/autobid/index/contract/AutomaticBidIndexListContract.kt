/*
 * MVP pair for the goods-code list: the presenter takes a request and an isRefresh flag, and the
 * view gets the rows, a total and an isLoadMore flag.
 */
package com.qualador.opt.buyer.autobid.index.contract

import com.qualador.opt.buyer.autobid.index.model.AbiListDataReq
import com.qualador.opt.buyer.autobid.index.model.AutomaticBidIndexListResultDataRespModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface AutomaticBidIndexListContract {
    interface View : BaseView {
        /**
         * The API's payload list is nullable, so a null payload must become a list before this
         * callback.
         */
        fun abiListSuccess(success: List<AutomaticBidIndexListResultDataRespModel>, total: Int, isLoadMore: Boolean)
        fun abiListFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View>{
        fun getAutomaticBidIndexList(ABiListDataReq:AbiListDataReq, isRefresh: Boolean)
    }
}
