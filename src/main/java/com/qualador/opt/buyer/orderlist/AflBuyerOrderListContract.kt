/*
 * Pairs the buyer order list view and presenter: the presenter loads a page from a parameter map
 * or requests a payment by payNo. The view gets the page with totals and fee model, the failure,
 * or pay page data for the cashier.
 */
package com.qualador.opt.buyer.orderlist

import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView

interface AflBuyerOrderListContract {

    interface View : BaseView {

        /**
         * hasNext tells the view whether more pages can follow.
         */
        fun loadBuyerOrderListSuccess(
            hasNext: Boolean, list: List<AflBuyerOrderListItem>, total: Int, totalAmount: Double, failCount: Int,
            serviceFee: OrderServiceFeeModel,
        )

        fun loadBuyerOrderListFailed(e: Throwable)

        /**获取七匣的支付流水号，然后唤起收银台去支付**/
        fun onQKPay(payPageData: String, payNo: String)

        /**获取壹加支付流水号，然后唤起收银台去支付**/
        fun onYJPay(payPageData: String, payNo: String)
    }

    interface Presenter : BasePresenter<View> {

        fun loadBuyerOrderList(params: Map<String, Any?>)

        /**七匣支付**/
        fun onQKPay(payNo: String)

        /**壹加支付**/
        fun onYJPay(payNo: String)
    }
}
