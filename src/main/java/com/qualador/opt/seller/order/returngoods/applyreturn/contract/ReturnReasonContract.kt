/*
 * Return reasons are fetched per order id. The view gets a ReturnReasonResp through
 * returnReasonsSuccess, or the Throwable through returnReasonsFailed.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.contract

import com.qualador.opt.net.model.supplyorder.ReturnReasonResp
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ReturnReasonContract {
    interface View : BaseView {
        fun returnReasonsSuccess(resp: ReturnReasonResp)
        fun returnReasonsFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun returnReasons(orderId: String)
    }
}
