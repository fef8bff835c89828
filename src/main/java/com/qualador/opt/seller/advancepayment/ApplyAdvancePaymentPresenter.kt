/*
 * Sends the advance-payment application for one supply order over Retrofit and maps the reply onto
 * the view's callbacks. The call runs through RxUtil.io_main. On subscribe, its subscription is
 * added to the presenter's disposables and loading is shown. A success code with true data reports
 * success, and the already-applied code shows a tip. Any other reply is thrown as an ApiException,
 * which RxJava's lambda subscriber routes to the error handler.
 */
package com.qualador.opt.seller.advancepayment

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.AdvancePaymentApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class ApplyAdvancePaymentPresenter :
    DefaultDisposablePresenterImpl<ApplyAdvancePaymentContract.View>(),
    ApplyAdvancePaymentContract.Presenter {

    override fun applyAdvancePayment(supplyOrderNo: String) {
        flowAsRxjava {
            MyRetrofit.client.create(AdvancePaymentApi::class.java).applyLoan(supplyOrderNo)
        }.compose(RxUtil.io_main())
            .doOnSubscribe { disposable ->
                mViewReference.get()?.showLoading()
                disposables.add(disposable)
            }.subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    // A success code with false data still counts as a refusal and is rethrown
                    // with code 500, so the error handler opens the failure screen.
                    if (it.data)
                        mViewReference.get()?.applyAdvancePaymentSuccess()
                    else
                        throw ApiException(500, it.resultMessage)
                } else if (it.code == ORDER_ONWAY_NOT_IMEI_APPLY) {
                    mViewReference.get()?.applyAdvancePaymentTips(it.resultMessage ?: "")
                } else {
                    throw ApiException(it.code, it.resultMessage)
                }
                // Reached only when nothing was thrown; paths that throw hide the loading in the
                // error handler instead.
                mViewReference.get()?.hideLoading()
            }, {
                //已申请预付款业务返回code=ORDER_ONWAY_NOT_IMEI_APPLY
                if (it is ApiException && it.code == ORDER_ONWAY_NOT_IMEI_APPLY) {
                    // If an ApiException carrying the already-applied code arrives here, its
                    // message is shown as a tip, and the failure screen still opens below.
                    if (it.message != null) {
                        mViewReference.get()?.applyAdvancePaymentTips(it.message!!)
                    }
                }
                mViewReference.get()?.applyAdvancePaymentFailed(it)
                mViewReference.get()?.hideLoading()
            })
    }

    companion object {
        //订单已经申请预付款
        private const val ORDER_ONWAY_NOT_IMEI_APPLY = 10001300
    }

    override fun onStart() {
    }
}
