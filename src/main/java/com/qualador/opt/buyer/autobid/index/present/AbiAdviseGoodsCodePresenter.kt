/*
 * Fetches goods-code advice through the automatic bid advice API and hands the result to the
 * attached view, tagged with the caller's type. The request is subscribed in the same way as the
 * add request: it is stored in disposables and shows loading first. An unsuccessful code becomes
 * an ApiException.
 */
package com.qualador.opt.buyer.autobid.index.present

import android.annotation.SuppressLint

import com.qualador.opt.buyer.autobid.index.api.AutomaticBidAdviseApi
import com.qualador.opt.buyer.autobid.index.contract.AbiAdviseGoodsCodeContract
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseGoodsCodeReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class AbiAdviseGoodsCodePresenter : DefaultDisposablePresenterImpl<AbiAdviseGoodsCodeContract.View>(), AbiAdviseGoodsCodeContract.Presenter {
    @SuppressLint("CheckResult")
    override fun getAbiAdviseGoodsCode(req: AbiAdviseGoodsCodeReq, type: Int) {
        flowAsRxjava {
            MyRetrofit.client.create(AutomaticBidAdviseApi::class.java)
                .getAbiAdviseGoodsCodeResultData(req)
        }.compose(RxUtil.io_main()).doOnSubscribe {
            disposables.add(it)
            mViewReference.get()?.showLoading()
        }.subscribe ({
            if (ErrorCodeCheck.succeed(it.code)) {
                mViewReference.get()?.getAbiAdviseGoodsCodeSuccess(it.data,type)
            } else {
                mViewReference.get()?.getAbiAdviseGoodsCodeFail(ApiException(it.code, it.resultMessage)
                )
            }
            mViewReference.get()?.hideLoading()
        }, {
                // A stream error hides loading first and then passes the raw Throwable unchanged,
                // rather than wrapping it as an ApiException.
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.getAbiAdviseGoodsCodeFail(it
                )
        })
    }

    override fun onStart() {

    }
}
