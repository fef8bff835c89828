/*
 * Defines the MVP contract for the order list screen. The presenter loads order counts, loads
 * order pages and confirms receive exceptions, and the view has a success and a failure method for
 * each. The view methods take the same isRefresh flag, and the same position and statistics, as
 * the matching presenter calls, so the view can tell a refresh from a next page and which row a
 * confirmation belongs to.
 */
package com.qualador.opt.seller.order.orderlist

import com.qualador.opt.net.model.supplyorder.ConfirmReceiveExceptionReq
import com.qualador.opt.net.model.supplyorder.NOrderListCountModel
import com.qualador.opt.net.model.supplyorder.OrderListModelReq
import com.qualador.opt.net.model.supplyorder.OrderStatistics
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface OrderListContract {
    interface Presenter : BasePresenter<View> {
        fun loadOrderListCount(request: OrderListModelReq)
        fun supplyOrderList(isRefresh: Boolean, request: OrderListModelReq)
        fun confirmReceiveException(request: ConfirmReceiveExceptionReq, position: Int, statistics: OrderStatistics)
    }

    interface View : BaseView {
        fun loadOrderListCountFail(e: Throwable)
        fun loadOrderListCountSucc(nOrderListCountModel: NOrderListCountModel)
        fun loadOrderListCount(status: Int, count: Int)
        fun loadOrderListFailed(isRefresh: Boolean, e: Throwable)
        fun loadOrderListSuccess(refresh: Boolean, orderStatistics: List<OrderStatistics>)
        fun confirmReceiveExceptionSuccess(position: Int, statistics: OrderStatistics)
        fun confirmReceiveExceptionFailed(e: Throwable)
    }
}
