/*
 * Sends a risk-detection request with the caller's parameter map through a Retrofit-created
 * DetectApi, bridged from a flow into RxJava on the io_main scheduler pair. The subscription is
 * kept in disposables, and the outcome goes to the view, if present.
 */
package com.qualador.opt.seller.daipai.precise.category.presenter

import android.annotation.SuppressLint
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.DetectApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.daipai.precise.category.contract.DetectContract

class DetectPresenter : DefaultDisposablePresenterImpl<DetectContract.View>(), DetectContract.Presenter {
    @SuppressLint("CheckResult")
    override fun riskDetect(map: Map<String, Any>) {
        flowAsRxjava {
            MyRetrofit.client.create(DetectApi::class.java).riskDetect(map)
        }.compose(RxUtil.io_main())
            .doOnSubscribe { disposables.add(it) }
            .subscribe({
                // The exception thrown here inside the success callback is caught by RxJava and
                // routed to the error callback, so a non-success code ends in riskDetectFailed
                // instead of riskDetectSuccess.
                if (!ErrorCodeCheck.succeed(it.code)) {
                    throw ApiException(it.code, it.resultMessage)
                }
                mViewReference.get()?.riskDetectSuccess(it.data)
            }, {
                mViewReference.get()?.riskDetectFailed(it)
            })
    }
}
