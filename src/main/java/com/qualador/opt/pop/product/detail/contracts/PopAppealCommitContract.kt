/*
 * MVP contract for submitting an appeal from a parameter map. The view hears back either the
 * server's boolean result or the thrown error.
 */
package com.qualador.opt.pop.product.detail.contracts

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface PopAppealCommitContract {

    interface View : BaseView {
        fun onPopAppealCommitSucceed(success: Boolean)
        fun onPopAppealCommitFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun popAppealCommit(params: Map<String, Any?>)
    }
}
