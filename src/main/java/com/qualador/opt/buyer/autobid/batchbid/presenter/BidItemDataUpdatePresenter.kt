/*
 * Sends a bid item price update and reports the outcome to the view. The success callback carries
 * no data, because only the response code is checked. The request is registered with the
 * presenter's disposables and shows loading before it runs. Every outcome ends by hiding the
 * loading indicator.
 */
package com.qualador.opt.buyer.autobid.batchbid.presenter

import com.qualador.opt.buyer.autobid.batchbid.contract.BidItemPriceUpdateContract
import com.qualador.opt.buyer.autobid.batchbid.net.api.RecyclerBidOperateApi
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemUpdatePriceReq
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class BidItemDataUpdatePresenter: DefaultDisposablePresenterImpl<BidItemPriceUpdateContract.View>(), BidItemPriceUpdateContract.Presenter {

    override fun updateBidItemPrice(req: NBidItemUpdatePriceReq) {
        flowAsRxjava {
            MyRetrofit.createService(RecyclerBidOperateApi::class.java).updateBidItemPrice(req)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                // The subscription is added to the presenter's disposables as it starts, alongside
                // any other requests this presenter has running.
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }
            .subscribe({ resp ->
                if (ErrorCodeCheck.succeed(resp.code)) {
                    // On success the view is told first and the spinner is hidden after. The
                    // failure path below uses the opposite order.
                    mViewReference.get()?.updateBidItemPriceSuccess()
                    mViewReference.get()?.hideLoading()
                } else {
                    // A code that ErrorCodeCheck rejects becomes an ApiException carrying that
                    // code and resultMessage. RxJava delivers it to the error consumer, so the
                    // view gets updateBidItemPriceFailed rather than a crash.
                    throw ApiException(resp.code, resp.resultMessage)
                }
            }, { e ->
                mViewReference.get()?.hideLoading()
                // The failure callback receives both network exceptions and the ApiException built
                // above.
                mViewReference.get()?.updateBidItemPriceFailed(e)
            })
    }
}
