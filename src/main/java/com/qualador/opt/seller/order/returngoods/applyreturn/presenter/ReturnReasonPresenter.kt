/*
 * Requests the list of return reasons for one product serial number and reports it to the view,
 * showing a loading indicator while the request runs. The subscription is tracked in the inherited
 * disposables, and the response code is checked with ErrorCodeCheck before its data is handed on.
 */
package com.qualador.opt.seller.order.returngoods.applyreturn.presenter

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.SupplyProductV3Api
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.ReturnReasonContract

class ReturnReasonPresenter : DefaultDisposablePresenterImpl<ReturnReasonContract.View>(), ReturnReasonContract.Presenter {

    override fun returnReasons(productSerialNo: String) {
        // Shown before the request starts; both the success and the error consumer below hide it
        // again.
        mViewReference.get()?.showLoading()
        flowAsRxjava {
            MyRetrofit.client.create(SupplyProductV3Api::class.java)
                .returnReasonList(productSerialNo)
        }.compose(RxUtil.io_main())
            .doOnSubscribe { disposables.add(it) }
            .doOnTerminate {  }
            .subscribe(
                { quoteRespBaseResponse ->
                    if (!ErrorCodeCheck.succeed(quoteRespBaseResponse.code)) {
                        // RxJava routes this exception to the error consumer, which reports the
                        // failure and also hides the loading indicator.
                        throw ApiException(quoteRespBaseResponse.code, quoteRespBaseResponse.resultMessage)
                    }

                    // The response data is handed over as received, before the loading indicator
                    // is hidden.
                    mViewReference.get()?.returnReasonsSuccess(quoteRespBaseResponse.data)
                    mViewReference.get()?.hideLoading()
                }
                ,{
                    mViewReference.get()?.returnReasonsFailed(it)
                    mViewReference.get()?.hideLoading()
                }
            )

    }

    override fun onStart() {
    }

}
