/*
 * Cancels the current order when invoked: it builds a cancel request for the activity's order
 * number, sends it through the view model, and passes the observed result to
 * CancelOrderResultHandler along with the penalty amount.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.text.SpannableString

import com.qualador.opt.buyer.orderdetail.models.CancelOrderReqModel

internal class CancelOrderAction(
    private val activity: GoodsOrderDetailActivity,
    private val violateAmount: SpannableString
) : () -> Unit {

    override fun invoke() {
        val requestData = CancelOrderReqModel(null, activity.orderNo, true, "")
        activity.viewModel.cancelOrder(requestData)
            .observe(activity, activity.safeResultObserver(block = CancelOrderResultHandler(activity, violateAmount)))
    }
}
