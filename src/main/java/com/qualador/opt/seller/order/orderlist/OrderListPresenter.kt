/*
 * Connects the order-list view to the supply-order API. Each method builds a Retrofit call inside
 * flowAsRxjava, switches threads with RxUtil.io_main and retries through RetryWithDelay(3, 3000L).
 * It also adds its subscription to the inherited disposables. A result is checked with
 * ErrorCodeCheck.succeed: success passes the data to the view, a failing code becomes an
 * ApiException, and stream errors reach the same failure callback. The view is read from
 * mViewReference on every callback, so when get() returns null that callback is skipped.
 */
package com.qualador.opt.seller.order.orderlist

import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.model.supplyorder.ConfirmReceiveExceptionReq
import com.qualador.opt.net.model.supplyorder.NOrderListCountModel
import com.qualador.opt.net.model.supplyorder.NOrderListRsp
import com.qualador.opt.net.model.supplyorder.OrderListModelReq
import com.qualador.opt.net.model.supplyorder.OrderStatistics
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.rxjava.RetryWithDelay
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.net.service.supplyorder.OrderListApi
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl

class OrderListPresenter : DefaultDisposablePresenterImpl<OrderListContract.View>(),
    OrderListContract.Presenter {
    /**
     * Nothing runs at start; every request begins only when the view calls one of the methods
     * below.
     */
    override fun onStart() {}
    override fun loadOrderListCount(req: OrderListModelReq) {
        // Copies each field of req except the last constructor argument, which is always passed as
        // null, so the count request never carries that value even if the caller set it.
        var request = OrderListModelReq(
            req.pageIndex,
            req.startCreateTime,
            req.endCreateTime,
            req.status,
            req.supplyOrderNo,
            req.pageSize,
            req.supplierId,
            null
        )
        flowAsRxjava {
            MyRetrofit.client.create(OrderListApi::class.java).loadOrderListCount(request)
        }
            .compose(RxUtil.io_main<BaseResponse<NOrderListCountModel>>())
            .retryWhen(RetryWithDelay(3, 3000L))
            .doOnSubscribe {
                // The Disposable is registered as soon as the chain is subscribed, so disposing
                // the container also cancels a call still in flight.
                disposables.add(it)
            }
            .subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference.get()?.loadOrderListCountSucc(it.data)
                } else {
                    mViewReference.get()?.loadOrderListCountFail(ApiException(it.code, it.resultMessage))
                }
            }, {
                mViewReference.get()?.loadOrderListCountFail(it)
            })
    }

    override fun supplyOrderList(isLoadMore: Boolean, req: OrderListModelReq) {
        flowAsRxjava {
            MyRetrofit.client.create(OrderListApi::class.java).supplyOrderList(req)
        }.compose(RxUtil.io_main<BaseResponse<NOrderListRsp>>())
            .retryWhen(RetryWithDelay(3, 3000L))
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference.get()?.loadOrderListSuccess(isLoadMore, it.data!!.orderStatisticsList)
                    // The !! above smart-casts it.data, so the totals can be read here without
                    // another null check.
                    mViewReference.get()?.loadOrderListCount(it.data.orderTotalAccount, it.data.productTotalAccount)
                } else {
                    mViewReference.get()?.loadOrderListFailed(
                        isLoadMore,
                        ApiException(it.code, it.resultMessage)
                    )
                    // Counts are reset to 0, 0 on every failure path, so the view does not keep
                    // totals from an earlier query.
                    mViewReference.get()?.loadOrderListCount(0, 0)
                }
            }, {
                mViewReference.get()?.loadOrderListFailed(isLoadMore, it)
                mViewReference.get()?.loadOrderListCount(0, 0)
            })

    }

    /**
     * position and orderStatistics are not sent to the server; they are handed back unchanged on
     * success so the view can update that row.
     */
    override fun confirmReceiveException(req: ConfirmReceiveExceptionReq, position: Int, orderStatistics: OrderStatistics) {
        flowAsRxjava {
             MyRetrofit.client.create(OrderListApi::class.java).confirmReceiveException(req)
        }
            .compose(RxUtil.io_main<BaseResponse<Boolean>>())
            .retryWhen(RetryWithDelay(3, 3000L))
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe({
                if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference.get()?.confirmReceiveExceptionSuccess(position, orderStatistics)
                } else {
                    mViewReference.get()?.confirmReceiveExceptionFailed(ApiException(it.code, it.resultMessage))
                }
            }, {
                mViewReference.get()?.confirmReceiveExceptionFailed(it)
            })
    }
}
