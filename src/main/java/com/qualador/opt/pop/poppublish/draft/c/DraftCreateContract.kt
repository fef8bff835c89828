/*
 * MVP contract for draft creation: the view receives the new draft's integer id on success, or the
 * throwable on failure.
 */
package com.qualador.opt.pop.poppublish.draft.c

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

/**
 * 合约
 */
interface DraftCreateContract {

    interface View : BaseView {
        fun createDraftSuccess(id: Int)

        fun createDraftFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View>
}
