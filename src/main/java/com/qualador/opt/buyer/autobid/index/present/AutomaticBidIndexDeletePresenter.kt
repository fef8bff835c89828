/*
 * Sends a delete request through the automatic-bid delete API and reports the Boolean result to
 * the view. The subscription is added to the shared disposables and loading is shown first. A
 * success code forwards t.data to abiListDeletedSuccess. A failure code or a thrown error goes to
 * abiListDeletedFailed.
 */
package com.qualador.opt.buyer.autobid.index.present

import android.annotation.SuppressLint
import com.qualador.opt.buyer.autobid.index.api.AutomaticBidIDeleteApi
import com.qualador.opt.buyer.autobid.index.contract.AutomaticBidIndexDeleteContract
import com.qualador.opt.buyer.autobid.index.model.AbiDeleteListDataReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import io.reactivex.disposables.Disposable

class AutomaticBidIndexDeletePresenter : DefaultDisposablePresenterImpl<AutomaticBidIndexDeleteContract.View>(),
    AutomaticBidIndexDeleteContract.Presenter {
    @SuppressLint("CheckResult")
    override fun getAbiListDeleted(abiDeleteListDataReq: AbiDeleteListDataReq) {
        flowAsRxjava {
            MyRetrofit
                .getClient()
                .create(AutomaticBidIDeleteApi::class.java)
                .getAbiDeleteListResultData(abiDeleteListDataReq)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe { disposable: Disposable ->
                disposables.add(disposable)
                // The view may be absent, so each view call is a safe call that is skipped when
                // get() returns null.
                mViewReference.get()?.showLoading()
            }
            .subscribe({ t: BaseResponse<Boolean> ->
                if (ErrorCodeCheck.succeed(t.code)) {
                    // t.data is passed on unchanged, so the view receives the server's Boolean as
                    // it was returned.
                    mViewReference.get()?.abiListDeletedSuccess(t.data)
                } else {
                    // The response code and resultMessage are wrapped in an ApiException, so both
                    // failure paths give the view a Throwable.
                    mViewReference.get()?.abiListDeletedFailed(ApiException(t.code, t.resultMessage))
                }
                mViewReference.get()?.hideLoading()
            },{ t: Throwable ->
                mViewReference.get()?.hideLoading()
                // On a thrown error, loading is hidden before the failure callback, which is the
                // reverse of the order used in the response path.
                mViewReference.get()?.abiListDeletedFailed(t)
            })
    }
}
