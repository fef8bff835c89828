/*
 * Asks the server to verify a batch of bids and hands the result to the attached view. Loading is
 * shown on subscribe and hidden on both outcomes. A reply whose code fails ErrorCodeCheck becomes
 * an ApiException, so only replies that pass the check reach verifyBidsSuccess.
 */
package com.qualador.opt.buyer.autobid.batchbid.presenter

import com.qualador.opt.buyer.autobid.batchbid.contract.BidsVerifyContract
import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerBidOperateApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsOperationReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class BidsVerifyPresenter : DefaultDisposablePresenterImpl<BidsVerifyContract.View>(),
    BidsVerifyContract.Presenter {
    override fun verifyBids(req: NBidsOperationReq) {
        flowAsRxjava {
            MyRetrofit.createService(RecyclerBidOperateApi::class.java).verifyBids(bidsOperationReq = req)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                // Registering the subscription in disposables lets it be disposed along with the
                // presenter's other requests.
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe(
                {
                    if (ErrorCodeCheck.succeed(it.code)) {
                        // The view gets the original request back next to the server data, which
                        // is copied into a new mutable list that the view may change.
                        mViewReference.get()?.verifyBidsSuccess(req, it.data.toMutableList())
                        mViewReference.get()?.hideLoading()
                    } else {
                        // RxJava routes this throw to the error lambda, which turns a rejected
                        // reply into verifyBidsFailed.
                        throw ApiException(it.code, it.resultMessage)
                    }
                },
                {
                    mViewReference.get()?.hideLoading()
                    mViewReference.get()?.verifyBidsFailed(it)
                }
            )
    }
}
