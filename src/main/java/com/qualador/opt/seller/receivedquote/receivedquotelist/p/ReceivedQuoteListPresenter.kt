/*
 * Loads the received quote list for one status and turns the raw response into typed list items
 * plus a count summary for the view. Subscribing stores the subscription and shows loading, and
 * RxUtil.io_main() sets the threads. req.status alone decides both the item class of every row and
 * the shape of QuoteCountModel, so one response never mixes item types. A failed request, a
 * non-success code or a null data field all reach loadListFailed, and hideLoading runs on both the
 * success and failure paths.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.p

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.seller.receivedquote.receivedquotelist.StatusEnum
import com.qualador.opt.seller.receivedquote.receivedquotelist.c.ReceivedQuoteListContract
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.AcceptedItem
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.ExpiredItem
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.ProcessedItem
import com.qualador.opt.seller.receivedquote.receivedquotelist.model.QuoteCountModel
import com.qualador.opt.seller.receivedquote.receivedquotelist.net.NReceivedQuoteReq
import com.qualador.opt.seller.receivedquote.receivedquotelist.net.NReceivedQuoteResp
import com.qualador.opt.seller.receivedquote.receivedquotelist.net.ReceivedQuoteApi

class ReceivedQuoteListPresenter: DefaultDisposablePresenterImpl<ReceivedQuoteListContract.View>(), ReceivedQuoteListContract.Presenter{

    override fun loadList(req: NReceivedQuoteReq) {
        flowAsRxjava {
            val api = MyRetrofit.createService(
                ReceivedQuoteApi::class.java
            )
            api.loadReceivedQuoteList(req)
        }.compose(RxUtil.io_main())
            .doOnSubscribe {
                disposables.add(it)
                mViewReference.get()?.showLoading()
            }.subscribe({
                // RxJava routes an ApiException thrown from this consumer to the error lambda, so
                // loadListSuccess is skipped for a failed code.
                if (!ErrorCodeCheck.succeed(it.code)) {
                    throw ApiException(
                        it.code,
                        it.resultMessage
                    )
                }
                // Each raw entry is mapped by the requested status, not by its own status field.
                // That field is only copied into the item.
                var itemList = it.data!!.model.map { item->
                    when(req.status){
                        StatusEnum.PROCESSED.id -> {
                            // isMaxPrice becomes a Boolean by comparing it to 1. A value of 1
                            // gives true, and 0 or any other value gives false.
                            ProcessedItem(item.matchNo, item.productNo, item.status, item.statusName, item.levelName, item.productName, item.skuName, item.isMaxPrice == 1, item.startPrice, item.currentMaxPrice, item.endTime, item.recyclerQuoteMaxAmount)
                        }
                        StatusEnum.ACCEPTED.id -> {
                            // Accepted rows keep only the confirmed amount and drop the price and
                            // time fields that processed rows carry.
                            AcceptedItem(item.matchNo, item.productNo, item.status, item.statusName, item.levelName, item.productName, item.skuName, item.confirmAmount)
                        }
                        else ->{
                            // Any status that is neither PROCESSED nor ACCEPTED produces an
                            // ExpiredItem with the expiry reason and offer amount. This includes
                            // unknown ids.
                            ExpiredItem(item.matchNo, item.productNo, item.status, item.statusName, item.levelName, item.productName, item.skuName, item.expireReason, item.expireOfferAmount)
                        }
                    }
                }

                // Totals follow the same rule. Processed carries the count and both price totals,
                // accepted only the count, and every other status stores totalCount as
                // totalFailureCount.
                val quoteCountModel = when(req.status){
                    StatusEnum.PROCESSED.id -> {
                        QuoteCountModel(it.data!!.totalCount, it.data!!.totalBasePrice, it.data!!.totalMatchPrice)
                    }
                    StatusEnum.ACCEPTED.id -> {
                        QuoteCountModel(it.data!!.totalCount)
                    }
                    else -> QuoteCountModel(totalFailureCount = it.data!!.totalCount)
                }



                // The list and the totals arrive in a single call. An empty model list still
                // reaches loadListSuccess as an empty list.
                mViewReference.get()?.loadListSuccess(itemList, quoteCountModel)
                mViewReference.get()?.hideLoading()

            }, {
                mViewReference.get()?.loadListFailed(it)
                mViewReference.get()?.hideLoading()
            })
    }

}
