/*
 * MVP contract for saving a draft: the presenter saves product info under a draft id and reports
 * success or failure to the view.
 */
package com.qualador.opt.pop.poppublish.draft.c

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.pop.poppublish.net.NPopFillProductInfoReq

interface DraftSaveContract {

    interface View : BaseView {
        fun saveDraftSuccess()
        fun saveDraftFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Overrides inherit these defaults and cannot redeclare them.
         */
        fun saveDraft(
            draftId: String,
            tobeSavedData: NPopFillProductInfoReq,
            willTip: Boolean = false,
            subMit: Boolean = true
        )

    }

}
