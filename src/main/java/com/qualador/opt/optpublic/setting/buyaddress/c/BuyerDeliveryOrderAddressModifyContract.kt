/*
 * Presenter and view pair for changing an order's receiver address. The address change reports
 * back through the View callbacks, while checkDeliveryFee returns its BigDecimal fee or error
 * through lambdas passed with each call.
 */
package com.qualador.opt.optpublic.setting.buyaddress.c

import com.qualador.opt.net.model.OrderReceiverInfoReqModel
import com.qualador.opt.optpublic.base.mvp.BasePresenter
import com.qualador.opt.optpublic.base.mvp.BaseView
import com.qualador.opt.optpublic.setting.buyaddress.NModifyReceiverAddressReq
import java.math.BigDecimal

interface BuyerDeliveryOrderAddressModifyContract {

    interface Presenter : BasePresenter<View> {
        fun modifyBuyerDeliveryOrderAddress(request: NModifyReceiverAddressReq)
        /**
         * Both lambdas are nullable, so a caller may pass null for an outcome it does not handle.
         */
        fun checkDeliveryFee(
            request: OrderReceiverInfoReqModel,
            onSuccess: ((BigDecimal) -> Unit)?,
            onError: ((Throwable) -> Unit)?
        )
    }

    interface View : BaseView {
        fun modifyBuyerDeliveryAddressOrderSuccess()
        fun modifyBuyerDeliveryAddressOrderFailed(throwable: Throwable)
    }
}
