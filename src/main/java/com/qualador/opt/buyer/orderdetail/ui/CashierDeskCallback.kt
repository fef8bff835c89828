/*
 * Handles a successful payment-accept response by opening the wallet cashier desk for this order.
 */
package com.qualador.opt.buyer.orderdetail.ui

import com.qualador.opt.buyer.orderdetail.models.OrderDetailModel
import com.qualador.opt.buyer.payment.data.PaymentAcceptResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.web.wallet.WalletUrl

class CashierDeskCallback(private val model: OrderDetailModel) :
    ((BaseResponse<PaymentAcceptResp>) -> Unit) {

    override fun invoke(it: BaseResponse<PaymentAcceptResp>) {
        // Passes the model's recyclerOrderNo and the response's payTradeId, and reads it.data
        // without a null check.
        WalletUrl.startCashierDesk(model.recyclerOrderNo, it.data.payTradeId, needFinish = true)
    }
}
