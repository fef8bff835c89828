/*
 * Sends a bid status update request and reports the result to the attached view. The call runs as
 * an Rx stream with loading shown while it is in flight. A reply counts as success only when
 * ErrorCodeCheck accepts its code; any other code, or a request error, ends in the failure
 * callback.
 */
package com.qualador.opt.buyer.autobid.batchbid.presenter

import com.qualador.opt.buyer.autobid.batchbid.contract.BidsStatusUpdateContract
import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerBidOperateApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsUpdateStatusReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class BidsStatusUpdatePresenter : DefaultDisposablePresenterImpl<BidsStatusUpdateContract.View>(), BidsStatusUpdateContract.Presenter {
    override fun updateBidsStatus(req: NBidsUpdateStatusReq) {
        flowAsRxjava {
            MyRetrofit.createService(RecyclerBidOperateApi::class.java).updateBidsStatus(bidsUpdateStatusReq = req)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                // Adding the subscription to disposables ties this request to the presenter's
                // other subscriptions so it can be disposed with them. If the reference holds no
                // view, each view call is skipped.
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe(
                {
                    if (ErrorCodeCheck.succeed(it.code)) {
                        mViewReference.get()?.updateBidsStatusSuccess()
                        mViewReference.get()?.hideLoading()
                    } else {
                        // RxJava passes an exception thrown in onNext to the error lambda below,
                        // so a rejected code hides loading and reports failure the same way a
                        // request error does.
                        throw ApiException(it.code, it.resultMessage)
                    }
                },
                {
                    mViewReference.get()?.hideLoading()
                    mViewReference.get()?.updateBidsStatusFailed(it)
                }
            )
    }
}
