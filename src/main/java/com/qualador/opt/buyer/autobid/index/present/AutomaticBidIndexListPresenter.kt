/*
 * Loads one page of the automatic-bid index list and hands the result to the attached view. The
 * request runs on an IO thread and the result arrives on the main thread. The subscription is
 * registered in the inherited disposables as soon as it starts. A response counts as success only
 * when ErrorCodeCheck accepts its code. Either way, the view is told to hide loading once the
 * response has been handled.
 */
package com.qualador.opt.buyer.autobid.index.present

import android.annotation.SuppressLint
import com.qualador.opt.buyer.autobid.index.api.AutomaticBidIndexListApi
import com.qualador.opt.buyer.autobid.index.contract.AutomaticBidIndexListContract
import com.qualador.opt.buyer.autobid.index.model.AbiListDataReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class AutomaticBidIndexListPresenter : DefaultDisposablePresenterImpl<AutomaticBidIndexListContract.View>(),
    AutomaticBidIndexListContract.Presenter {


    @SuppressLint("CheckResult")
    override fun getAutomaticBidIndexList(req: AbiListDataReq, loadMore: Boolean) {
        flowAsRxjava {
            MyRetrofit.createService(AutomaticBidIndexListApi::class.java).getAutomaticBidIndexListResultData(req)
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                // Registering the subscription here lets the presenter's disposables cancel it
                // while the request is still in flight.
                disposables.add(it)
                // When loadMore is false, no loading indicator is shown here, but hideLoading is
                // still called when the request finishes.
                if (loadMore) {
                    mViewReference.get()?.showLoading()
                }
            }.subscribe( {
                if (ErrorCodeCheck.succeed(it.code)) {
                    // Null data becomes an empty list and a missing total becomes 0, so the view
                    // never receives nulls; loadMore is passed through unchanged.
                    mViewReference.get()?.abiListSuccess(it.data.orEmpty(), it.getTotalCount() ?: 0, loadMore)
                } else {
                    // A response with a non-success code still reaches this branch and is turned
                    // into an ApiException carrying the server's code and message.
                    mViewReference.get()?.abiListFailed(ApiException(it.code, it.resultMessage))
                }
                mViewReference.get()?.hideLoading()

            }, {
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.abiListFailed(it)
            })
    }

    override fun onStart() {

    }

}
