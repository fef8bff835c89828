/*
 * Pairs each order-detail presenter request with the view callbacks that receive its outcome. The
 * requests cover loading the order, changing the delivery type, checking the delivery fee, reading
 * stock info, and checking whether the address may be edited. Most requests have separate success
 * and failure callbacks. The delivery-type change and the address check each report their result
 * and a nullable Throwable through one callback.
 */
package com.qualador.opt.buyer.orderdetail.contracts

import com.qualador.opt.buyer.orderdetail.models.CheckCanModifyAddressReq
import com.qualador.opt.buyer.orderdetail.models.OrderDetailModel
import com.qualador.opt.net.model.OrderReceiverInfoReqModel
import com.qualador.opt.net.model.OrderStockInfoModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import java.math.BigDecimal

interface OrderDetailContract {
    interface View : BaseView {
        fun onLoadOrderDetailInfoSucceed(model: OrderDetailModel?)
        fun onLoadOrderDetailInfoFailed(ex: Throwable?)
        fun onChangeDeliveryType(result: Boolean?, ex: Throwable?)
        fun onCheckDeliveryFeeSuccess(deliveryFee: BigDecimal?)
        fun onCheckDeliveryFeeFailed(ex: Throwable?)
        fun onGetStockInfoSuccess(stockInfo: OrderStockInfoModel?)
        fun onGetStockInfoFailed(ex: Throwable?)
        /**
         * canModify is a non-null Boolean, so the view always gets a value, even when ex is set.
         */
        fun onCheckCanModifyAddress(canModify: Boolean, ex: Throwable?)
    }

    interface Presenter : BasePresenter<View> {
        fun loadOrderDetailInfo(params: Map<String, Any>)
        fun changeDeliveryType(requestParams: OrderReceiverInfoReqModel)
        fun checkDeliveryFee(requestParams: OrderReceiverInfoReqModel)
        fun getStockInfo(params: Map<String, Any>)
        fun checkCanModifyAddress(params: CheckCanModifyAddressReq)
    }
}
