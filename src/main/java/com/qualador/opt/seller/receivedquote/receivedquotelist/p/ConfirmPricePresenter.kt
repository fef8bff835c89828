/*
 * Sends a price confirmation request and turns the server's answer into one view callback. The
 * request runs inside flowAsRxjava, and RxUtil.io_main() sets its threads. Subscribing stores the
 * subscription and shows loading. A non-success code, a null data field or any upstream error ends
 * in the error lambda, which reports confirmPriceFailed and hides loading.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.p

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.receivedquote.receivedquotelist.c.ConfirmPriceContract
import com.qualador.opt.seller.receivedquote.receivedquotelist.net.NConfirmPriceReq
import com.qualador.opt.seller.receivedquote.receivedquotelist.net.NConfirmPriceResp
import com.qualador.opt.seller.receivedquote.receivedquotelist.net.ReceivedQuoteApi

class ConfirmPricePresenter: DefaultDisposablePresenterImpl<ConfirmPriceContract.View>(), ConfirmPriceContract.Presenter{

    override fun confirmPrice(req: NConfirmPriceReq) {
        flowAsRxjava {
            val api = MyRetrofit.createService(
                ReceivedQuoteApi::class.java
            )
            api.confirmPrice(req)
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                // Keeping the subscription in the inherited disposables container lets it be
                // disposed along with the presenter's other work.
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }.subscribe({
                // RxJava passes an exception thrown in this success lambda on to the error lambda
                // below, so a failed code ends in confirmPriceFailed.
                if (!ErrorCodeCheck.succeed(it.code)) {
                    throw ApiException(
                        it.code,
                        it.resultMessage
                    )
                }

                // A null data field throws here and also lands in the error lambda. Any status
                // other than 10, 20 or 30 sends no result callback and only hides loading.
                when(it.data!!.status){
                    // 成交成功
                    10 -> mViewReference.get()?.confirmPriceSuccess()
                    // 需要重新确认价格
                    20 -> mViewReference.get()?.needReConfirmPrice(req.matchNo, req.productNo, req.confirmPrice.toDouble(), it.data!!.newMaxPrice)
                    // 没成交
                    30 -> mViewReference.get()?.clinchFailed(req.confirmPrice.toDouble())
                    else -> {}

                }

                mViewReference.get()?.hideLoading()

            }, {
                mViewReference.get()?.confirmPriceFailed(it)
                mViewReference.get()?.hideLoading()
            })
    }
}
