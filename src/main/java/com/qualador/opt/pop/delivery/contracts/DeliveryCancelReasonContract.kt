/*
 * Pairs a view and presenter for fetching cancellation reasons. loadDeliveryCancelReason takes no
 * arguments, and its result returns through the view: a possibly null reason list on success, or a
 * Throwable on failure.
 */
package com.qualador.opt.pop.delivery.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.pop.delivery.models.DeliveryCancelReasonModel

/**
 * <p>
 * 寄回/发货理由
 * </p>
 *
 */
interface DeliveryCancelReasonContract {

    interface View : BaseView {

        /**
         * 拉取寄回理由成功
         * @param reasons List<DeliveryCancelReasonModel>
         */
        fun onLoadDeliveryCancelReasonSucceed(reasons: List<DeliveryCancelReasonModel>?)

        /**
         * 拉取寄回理由失败
         */
        fun onLoadDeliveryCancelReasonFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {

        /**
         * 寄回/发货理由
         */
        fun loadDeliveryCancelReason()
    }
}
