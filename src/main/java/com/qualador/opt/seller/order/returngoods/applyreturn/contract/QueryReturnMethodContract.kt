/*
 * Fetches the return methods for an order. queryReturnMethod takes the order id, and the view
 * receives a list of GoodsReturnWayListModel or, on failure, the Throwable.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.contract

import com.qualador.opt.net.model.aftersale.GoodsReturnWayListModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface QueryReturnMethodContract {
    interface View : BaseView {
        fun getReturnMethodSuccess(data: List<GoodsReturnWayListModel>)
        fun getReturnMethodFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun queryReturnMethod(orderId: String)
    }
}
