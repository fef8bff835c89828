/*
 * MVP contract in which the presenter sends a request changing an order's number and start price
 * and answers through the view's success or failure callback.
 */
package com.qualador.opt.seller.order.orderdetails.contract

import com.qualador.opt.net.model.ModifyOrderNumAndStartPriceReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ModifyOrderNumAndStartPriceContract {
    interface Presenter : BasePresenter<View> {
        fun modifyOrderNumAndStartPrice(req: ModifyOrderNumAndStartPriceReq)
    }

    interface View : BaseView {
        fun modifyOrderNumAndStartPriceSuccess()
        fun modifyOrderNumAndStartPriceFailed(throwable: Throwable)
    }
}
