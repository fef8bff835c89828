/*
 * MVP contract that loads selectable reasons keyed by ReasonType, so the same presenter serves
 * both the offline and delete flows. Results arrive as a list of reason models.
 */
package com.qualador.opt.pop.product.detail.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.pop.product.detail.models.PopProductReasonModel

interface ProductReasonContract {

    interface View : BaseView {
        fun onLoadReasonSucceed(reasons: List<PopProductReasonModel>)
        fun onLoadReasonFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadReasons(type: ReasonType)
    }
}
