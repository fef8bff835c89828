/*
 * Defines the presenter and view pair for suggestions: loadBidSuggestList takes no arguments, and
 * the view receives a mutable list of NBidSuggestListResp entries, or the Throwable on failure.
 */
package com.qualador.opt.buyer.autobid.batchbid.contract

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidSuggestListResp
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BidSuggestListContract {
    interface View : BaseView {
        fun loadBidSuggestListSuccess(suggests: MutableList<NBidSuggestListResp>)
        fun loadBidSuggestListFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadBidSuggestList()
    }
}
