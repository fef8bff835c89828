/*
 * Declares the MVP pair for applying an advance payment: the presenter takes a supply order number
 * and reports back through success, failure with its cause, or a tip message.
 */
package com.qualador.opt.seller.advancepayment

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ApplyAdvancePaymentContract {

    interface View : BaseView {

        fun applyAdvancePaymentSuccess()

        fun applyAdvancePaymentFailed(e: Throwable)

        fun applyAdvancePaymentTips(msg:String)
    }

    interface Presenter : BasePresenter<View> {

        fun applyAdvancePayment(supplyOrderNo: String)
    }
}
