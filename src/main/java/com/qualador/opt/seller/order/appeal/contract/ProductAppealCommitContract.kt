/*
 * Contract for submitting a product appeal as a map of parameters and reporting the boolean result
 * or the error back to the view.
 */
package com.qualador.opt.seller.order.appeal.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ProductAppealCommitContract {
    interface View : BaseView {
        fun onProductAppealCommitSucceed(result: Boolean)

        fun onProductAppealCommitFailed(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun productAppealCommit(params: Map<String, *>)
    }
}
