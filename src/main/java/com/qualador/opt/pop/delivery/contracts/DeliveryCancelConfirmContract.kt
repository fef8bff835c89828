/*
 * Pairs a view and presenter for confirming a cancellation. The presenter's deliveryCacncelConfirm
 * takes a Boolean type and a request map, and the outcome returns to the view through one success
 * or failure callback.
 */
package com.qualador.opt.pop.delivery.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

/**
 * <p>
 * 寄回/发货确认取消
 * </p>
 *
 */
interface DeliveryCancelConfirmContract {

    interface View : BaseView {

        /**
         * 取消成功
         */
        fun onDeliveryCancelConfirmSucceed(result: Boolean)

        /**
         * 取消失败
         */
        fun onDeliveryCancelConfirmFailed(it: Throwable)
    }

    interface Presenter : BasePresenter<View> {

        /**
         * 取消确认
         * @param type 取消类型
         * @param request 入参
         */
        fun deliveryCacncelConfirm(type: Boolean, request: Map<String, Any>)
    }
}
