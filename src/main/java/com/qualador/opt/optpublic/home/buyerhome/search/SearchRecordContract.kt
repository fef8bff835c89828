/*
 * Pairs a presenter that loads saved search keywords with a view that receives them as strings.
 */
package com.qualador.opt.optpublic.home.buyerhome.search

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface SearchRecordContract {
    interface View : BaseView {
        fun searchRecordSuccess(records: List<String>)
    }

    interface Presenter : BasePresenter<View> {
        fun searchRecord()
    }
}
