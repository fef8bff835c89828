/*
 * The presenter loads received quotes from an NReceivedQuoteReq and reports back through the view:
 * on success the quote items arrive together with their QuoteCountModel totals in one callback,
 * and on failure the view gets the throwable.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.c

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.QuoteCountModel
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.QuoteItem
import com.qualador.opt.seller.receivedquote.receivedquotelist.net.NReceivedQuoteReq

interface ReceivedQuoteListContract {

    interface Presenter : BasePresenter<View> {

        fun loadList(req: NReceivedQuoteReq)
    }

    interface View : BaseView {

        fun loadListSuccess(items: List<QuoteItem>, countModel: QuoteCountModel)

        fun loadListFailed(throwable: Throwable)
    }
}
