/*
 * Fetches the advance-payment loan document through AdvancePaymentApi, runs the request on an IO
 * thread and delivers results on the main thread. The attached view is told of success or failure,
 * and its loading indicator is hidden in both cases.
 */
package com.qualador.opt.seller.advancepayment

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.AdvancePaymentApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class ApplyAdvancePaymentRulesPresenter : DefaultDisposablePresenterImpl<ApplyAdvancePaymentRulesContract.View>(),
    ApplyAdvancePaymentRulesContract.Presenter {
    override fun onStart() {
    }

    override fun loadApplyAdvanceRulesPayment() {
        flowAsRxjava {
            val advancePayment=MyRetrofit.client.create(AdvancePaymentApi::class.java)
            advancePayment.applyLoanDoc() }
                .compose(RxUtil.io_main())
                .doOnSubscribe{
                    mViewReference.get()?.run { showLoading() }
                    // The subscription is kept in disposables so that the base presenter can
                    // dispose of it later.
                    disposables.add(it)
                }
                .subscribe({
                    // A reply whose code ErrorCodeCheck rejects becomes an ApiException, and
                    // RxJava routes it to the error handler below, which reports it and hides
                    // loading.
                    if (!ErrorCodeCheck.succeed(it.code)) throw ApiException(it.code, it.resultMessage)
                    mViewReference.get()?.run { loadapplyAdvancePaymentRulesSuccess(it.data.loanDocument)}
                    mViewReference.get()?.run { hideLoading() }

                },{ mViewReference.get()?.run {loadapplyAdvancePaymentRulesFailed(it)}
                    mViewReference.get()?.run { hideLoading() } })
    }
}
