/*
 * Sends a request to cancel one return, identified by its serial number, and reports the outcome
 * to the view. The loading indicator is shown on subscribe and hidden on both the success and the
 * error path. The view is reached through mViewReference, so callbacks are skipped when it yields
 * null.
 */
package com.qualador.opt.buyer.aftersale.presenters

import com.qualador.opt.buyer.aftersale.contracts.CancelReturnGoodsContract
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.aftersale.ApplyAfterSaleDetailApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class CancelReturnGoodsPresenter :
    DefaultDisposablePresenterImpl<CancelReturnGoodsContract.View>(), CancelReturnGoodsContract.Presenter {

    override fun onStart() {
    }

    override fun cancelReturnGoods(returnSerialNo: String) {
        val subscription = flowAsRxjava {
            MyRetrofit.client.create(ApplyAfterSaleDetailApi::class.java)
                .cancelReturnAudit(returnSerialNo)
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                mViewReference?.get()?.showLoading()
            }
            .subscribe({
                mViewReference?.get()?.hideLoading()
                // A non-success code fails the request before data is read, and the code and
                // message are wrapped in an ApiException.
                if (!ErrorCodeCheck.succeed(it.code)) {
                    mViewReference?.get()?.onCancelReturnGoodsFailed(ApiException(it.code, it.resultMessage))
                    return@subscribe
                }

                // A success code alone is not enough: data must also be true, or the failure
                // callback gets an ApiException built from the same response.
                if (it.data) {
                    // 成功
                    mViewReference?.get()?.onCancelReturnGoodsSucceed()
                } else {
                    // 失败
                    mViewReference?.get()?.onCancelReturnGoodsFailed(ApiException(it.code, it.resultMessage))
                }
            }, {
                mViewReference?.get()?.hideLoading()
                // Stream errors reach the view as the raw Throwable, without wrapping.
                mViewReference?.get()?.onCancelReturnGoodsFailed(it)
            })
        // Adding the subscription to disposables lets the presenter dispose this request along
        // with its other subscriptions.
        subscription.addTo(disposables)
    }
}
