/*
 * Defines the presenter and view pair for a paged level list: the presenter takes page and
 * pageSize, and the view receives levels as plain strings, or the Throwable.
 */
package com.qualador.opt.buyer.autobid.batchbid.contract

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface LevelListContract {
    interface View : BaseView {
        fun loadLevelListSuccess(levels: MutableList<String>)
        fun loadLevelListFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadLevelList(page: Int, pageSize: Int)
    }
}
