/*
 * Defines the MVP pair for the buyer order list. The presenter loads the list from a parameter
 * map, and the view then receives either one success call carrying the items and totals, or a
 * failure carrying the error.
 */
package com.qualador.opt.buyer.orderlist

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface BuyerOrderListContract {

    interface Presenter :BasePresenter<View> {
        fun loadBuyerOrderList(params: Map<String, Any?>)
    }

    interface View :BaseView {
        /**
         * Delivers the page's items together with the order count, finished fee total, total
         * quantity and service fee model in one call.
         */
        fun loadBuyerOrderListSuccess(toLoadMore: Boolean,
                                      orderList: List<BuyerOrderListItem>,
                                      orderTotal: Int,
                                      finishOrderTotalFee: Double,
                                      orderTotalNum: Int, orderServiceFeeModel: OrderServiceFeeModel)

        fun loadBuyerOrderListFailed(e: Throwable)
    }
}
