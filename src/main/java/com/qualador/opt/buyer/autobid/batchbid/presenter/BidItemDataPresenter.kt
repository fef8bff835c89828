/*
 * Loads the data for a single bid item and hands it to the attached view. The request runs through
 * flowAsRxjava and RxUtil.io_main(). The subscription is registered with the presenter's
 * disposables as soon as it starts. The view sees showLoading first, then either the success
 * callback or the failure callback, with the spinner hidden on both paths.
 */
package com.qualador.opt.buyer.autobid.batchbid.presenter

import com.qualador.opt.buyer.autobid.batchbid.contract.BidItemDataContract
import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerBidOperateApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemDataReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class BidItemDataPresenter: DefaultDisposablePresenterImpl<BidItemDataContract.View>(), BidItemDataContract.Presenter {

    override fun loadBidItemData(req: NBidItemDataReq) {
        flowAsRxjava {
            MyRetrofit.createService(RecyclerBidOperateApi::class.java).loadBidItemData(req)
        }
        .compose(RxUtil.io_main())
        .doOnSubscribe {
            // Registering the subscription here, at subscribe time, puts the request in the
            // presenter's disposables before any response comes back.
            disposables.add(it)
            // The view is taken from mViewReference on every call; when get() returns null, the
            // safe call skips the UI update.
            mViewReference.get()?.showLoading()
        }
        .subscribe({ resp ->
            if (ErrorCodeCheck.succeed(resp.code)) {
                mViewReference.get()?.loadBidItemDataSuccess(resp.data)
                mViewReference.get()?.hideLoading()
            } else {
                // Throwing inside the RxJava success consumer routes the ApiException to the error
                // consumer below, so a failing response code and a network error reach the view
                // the same way.
                throw ApiException(resp.code, resp.resultMessage)
            }
        }, { e ->
            mViewReference.get()?.hideLoading()
            mViewReference.get()?.loadBidItemDataFailed(e)
        })
    }
}
