/*
 * MVP contract for a product's return notes: the presenter loads them by product id, and the view
 * receives either the list or the error.
 */
package com.qualador.opt.pop.product.productlist.contract

import com.qualador.opt.net.model.pop.PopProductReturnDetailResp
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface PopProductReturnDetailContract {

    interface View : BaseView {

        fun loadReturnNotesSuccess(items: List<PopProductReturnDetailResp>)

        fun loadReturnNotesFailed(t: Throwable)
    }

    interface Presenter : BasePresenter<View> {

        /**
         * Results arrive through loadReturnNotesSuccess or loadReturnNotesFailed.
         */
        fun loadReturnNotes(productId: String)
    }

}
