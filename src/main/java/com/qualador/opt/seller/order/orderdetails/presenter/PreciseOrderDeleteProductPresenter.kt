/*
 * Deletes one order item, identified by its number, on the server and controls the view's loading
 * indicator around the call. Loading is shown as soon as the stream is subscribed, and that
 * subscription is added to the presenter's disposables. Both the success path and the error path
 * call hideLoading. As a result, the indicator is dismissed whichever way the call ends.
 */
package com.qualador.opt.seller.order.orderdetails.presenter

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.PreciseProductApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.orderdetails.contract.PreciseOrderDeleteProductContract

class PreciseOrderDeleteProductPresenter : DefaultDisposablePresenterImpl<PreciseOrderDeleteProductContract.View>(),
    PreciseOrderDeleteProductContract.Presenter {
    override fun deleteProduct(orderItemNo: String) {
        flowAsRxjava { MyRetrofit.client.create(PreciseProductApi::class.java).removePreciseProductDelete(orderItemNo) }
            .compose<BaseResponse<Boolean>>(RxUtil.io_main())
            .doOnSubscribe { disposable ->
                disposables.add(disposable)
                mViewReference.get()?.showLoading()
            }
            .subscribe({ response ->
                if (!ErrorCodeCheck.succeed(response.code)) {
                    // Throwing here sends the failure to the error lambda, which reports it to the
                    // view and hides loading.
                    throw ApiException(response.code, response.resultMessage)
                }
                mViewReference.get()?.deleteProductSuccess()
                // Success is reported before loading is hidden. Both calls are skipped if the view
                // reference is cleared.
                mViewReference.get()?.hideLoading()
            }, { e ->
                mViewReference.get()?.deleteProductFailed(e)
                mViewReference.get()?.hideLoading()
            })
    }

    override fun onStart() {

    }
}
