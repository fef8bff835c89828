/*
 * Sends a delete request for the bids described by the given request object and reports success or
 * failure to the view, showing loading while the call runs. The subscription is registered in
 * disposables when it starts. The response code is then checked, and a non-success code is turned
 * into an ApiException that reaches the error callback.
 */
package com.qualador.opt.buyer.autobid.batchbid.presenter

import com.qualador.opt.buyer.autobid.batchbid.contract.BidsDeleteContract
import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerBidOperateApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsDeleteReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class BidsDeletePresenter : DefaultDisposablePresenterImpl<BidsDeleteContract.View>(),
    BidsDeleteContract.Presenter {

    override fun deleteBidsStatus(req: NBidsDeleteReq) {
        flowAsRxjava {
            MyRetrofit
                .createService(RecyclerBidOperateApi::class.java)
                .deleteBids(req)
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
                    mViewReference.get()?.deleteBidsSuccess()
                    mViewReference.get()?.hideLoading()
                } else {
                    // RxJava passes this exception to the error callback, which hides loading and
                    // calls deleteBidsFailed.
                    throw ApiException(result.code, result.resultMessage)
                }
            }, {
                mViewReference.get()?.hideLoading()
                // On failure, loading is hidden before the failure is reported, which is the
                // reverse of the order on the success path.
                mViewReference.get()?.deleteBidsFailed(it)
            })
    }
}
