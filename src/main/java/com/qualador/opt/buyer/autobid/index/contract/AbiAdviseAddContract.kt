/*
 * MVP pair for creating a recommendation: the presenter takes an add request, and the view
 * receives either the Boolean result or the Throwable on failure.
 */
package com.qualador.opt.buyer.autobid.index.contract

import com.qualador.opt.buyer.autobid.index.model.AbiAdviseAddReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface AbiAdviseAddContract {
    interface View : BaseView {
        fun getAbiAdviseAddSuccess(success: Boolean)
        fun getAbiAdviseAddFail(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun getAbiAdviseAdd(req: AbiAdviseAddReq)
    }
}
