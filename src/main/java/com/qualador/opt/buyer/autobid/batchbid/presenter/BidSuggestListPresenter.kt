/*
 * Fetches the bid suggestion list from the server, checks the response code, puts an extra "all"
 * entry at the front of the list and passes it to the view. A loading state is shown while the
 * request runs. The subscription is added to the presenter's disposables as soon as it starts.
 * Both the success path and the error path hide the loading state.
 */
package com.qualador.opt.buyer.autobid.batchbid.presenter

import com.qualador.framelibrary.FrameCore
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.batchbid.contract.BidSuggestListContract
import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerFilterApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidSuggestListResp
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class BidSuggestListPresenter : DefaultDisposablePresenterImpl<BidSuggestListContract.View>(),
    BidSuggestListContract.Presenter {

    override fun loadBidSuggestList() {
        flowAsRxjava {
            MyRetrofit
                .createService(RecyclerFilterApi::class.java)
                .loadBidSuggestList()
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                // Adding the subscription here lets the presenter dispose of a request that is
                // still running through its shared disposables.
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe({ result ->
                if (ErrorCodeCheck.succeed(result.code)) {
                    // Prepend the "all" entry to the list
                    result.data.add(
                        0,
                        NBidSuggestListResp(
                            -1,
                            FrameCore.getString(R.string.all)
                        )
                    )
                    // For example, server items [A, B] reach the view as [all, A, B]. The list is
                    // changed in place, so data must be mutable for the add above to work.
                    mViewReference.get()?.loadBidSuggestListSuccess(result.data)
                    mViewReference.get()?.hideLoading()
                } else {
                    // RxJava routes an exception thrown in the success callback to the error
                    // callback below. A non-success code therefore ends in
                    // loadBidSuggestListFailed, carrying the code and message.
                    throw ApiException(result.code, result.resultMessage)
                }
            }, {
                mViewReference.get()?.hideLoading()
                mViewReference.get()?.loadBidSuggestListFailed(it)
            })
    }
}
