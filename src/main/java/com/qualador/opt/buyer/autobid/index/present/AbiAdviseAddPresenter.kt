/*
 * Sends an add-advice request through the automatic bid advice API and reports the outcome to the
 * attached view. Subscribing stores the subscription in the shared disposables and shows loading.
 * A response whose code ErrorCodeCheck rejects is turned into an ApiException for the failure
 * callback.
 */
package com.qualador.opt.buyer.autobid.index.present

import android.annotation.SuppressLint

import com.qualador.opt.buyer.autobid.index.api.AutomaticBidAdviseApi
import com.qualador.opt.buyer.autobid.index.contract.AbiAdviseAddContract
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseAddReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class AbiAdviseAddPresenter : DefaultDisposablePresenterImpl<AbiAdviseAddContract.View>(), AbiAdviseAddContract.Presenter {
    @SuppressLint("CheckResult")
    override fun getAbiAdviseAdd(req: AbiAdviseAddReq) {
        flowAsRxjava {
            MyRetrofit.client.create(AutomaticBidAdviseApi::class.java)
                .getAbiAdviseAddResultData( req)
        }.compose(RxUtil.io_main()).doOnSubscribe {
            // Adding the subscription to disposables puts it under the presenter's ownership
            // alongside its other requests.
            disposables.add(it)
            mViewReference.get()?.showLoading()
        }.subscribe({
            if (ErrorCodeCheck.succeed(it.code)) {
                mViewReference.get()?.getAbiAdviseAddSuccess(it.data)
            } else {
                mViewReference.get()?.getAbiAdviseAddFail(ApiException(it.code, it.resultMessage)
                )
            }
            // For any received response, loading is hidden after the success or failure callback,
            // and each view call is skipped if the reference is empty.
            mViewReference.get()?.hideLoading()
        }, {
            // On a stream error, loading is hidden before the failure callback, which is the
            // reverse of the order used for responses.
            mViewReference.get()?.hideLoading()
            mViewReference.get()?.getAbiAdviseAddFail(it
            )
        })
    }

    override fun onStart() {

    }
}
