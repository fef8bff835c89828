/*
 * Defines the presenter and view pair for a batch status update: the presenter sends an
 * NBidsUpdateStatusReq, and the view learns of success with no payload, or gets the Throwable.
 */
package com.qualador.opt.buyer.autobid.batchbid.contract

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsUpdateStatusReq
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BidsStatusUpdateContract {
    interface View : BaseView {
        fun updateBidsStatusSuccess()
        fun updateBidsStatusFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun updateBidsStatus(req: NBidsUpdateStatusReq)
    }
}
