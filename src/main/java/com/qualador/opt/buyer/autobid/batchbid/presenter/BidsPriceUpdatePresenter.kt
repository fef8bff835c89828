/*
 * Submits a bid price update built from the given request and tells the view whether it worked,
 * showing loading during the call. The subscription is registered in disposables when it starts. A
 * successful code calls updateBidsPriceSuccess. Any other code, or any error in the stream, ends
 * in updateBidsPriceFailed.
 */
package com.qualador.opt.buyer.autobid.batchbid.presenter

import com.qualador.opt.buyer.autobid.batchbid.contract.BidsPriceUpdateContract
import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerBidOperateApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsUpdatePriceReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class BidsPriceUpdatePresenter : DefaultDisposablePresenterImpl<BidsPriceUpdateContract.View>(),
    BidsPriceUpdateContract.Presenter {

    override fun updateBidsPrice(req: NBidsUpdatePriceReq) {
        flowAsRxjava {
            MyRetrofit
                .createService(RecyclerBidOperateApi::class.java)
                .updateBidsPrice(req)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                // The subscription is registered on subscribe so the presenter can cancel the
                // request through its disposables.
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe({ result ->
                if (ErrorCodeCheck.succeed(result.code)) {
                    mViewReference.get()?.updateBidsPriceSuccess()
                    mViewReference.get()?.hideLoading()
                } else {
                    // RxJava sends this exception to the error callback below, so a non-success
                    // code is reported through updateBidsPriceFailed.
                    throw ApiException(result.code, result.resultMessage)
                }
            }, {
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.updateBidsPriceFailed(it)
            })
    }
}
