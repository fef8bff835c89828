/*
 * Defines the presenter and view pair for a paged property list: the presenter takes page and
 * pageSize, and the view receives NBidPropertyListResp entries, or the Throwable on failure.
 */
package com.qualador.opt.buyer.autobid.batchbid.contract

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidPropertyListResp
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface PropertyListContract {
    interface View : BaseView {
        fun loadPropertyListSuccess(properties: MutableList<NBidPropertyListResp>)

        fun loadPropertyListFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadPropertyList(page: Int, pageSize: Int)
    }
}
