/*
 * Contract between the appeal list screen and its presenter: the presenter fetches appeal details
 * for a request and reports either the list or a failure.
 */
package com.qualador.opt.seller.order.appeal.contract

import com.qualador.opt.net.model.supplyorder.AppealDetailReq
import com.qualador.opt.net.model.supplyorder.AppealDetailRsp
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface AppealListContract {
    interface View : BaseView {
        /**
         * The isLoadMore flag is passed back unchanged from the request, so the view can tell
         * whether to append to or replace its current list.
         */
        fun appealListSuccess(list: List<AppealDetailRsp>, isLoadMore:Boolean)

        fun appealListFail(e: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun appealList(appealListReq: AppealDetailReq, isLoadMore:Boolean)
    }
}
