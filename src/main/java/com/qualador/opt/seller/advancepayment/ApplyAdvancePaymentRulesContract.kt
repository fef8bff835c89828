/*
 * Links a view that receives a loan document string or an error with a presenter that starts
 * loading that document.
 */
package com.qualador.opt.seller.advancepayment

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface ApplyAdvancePaymentRulesContract {

    interface View : BaseView {
        fun loadapplyAdvancePaymentRulesSuccess(loanDocument: String)
        fun loadapplyAdvancePaymentRulesFailed(throwable: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun loadApplyAdvanceRulesPayment()
    }
}
