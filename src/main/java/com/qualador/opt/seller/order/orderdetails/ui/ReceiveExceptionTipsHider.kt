/*
 * Once the response arrives, hides the receive-exception tips view. It also records the supply
 * order number in receiveExceptionHiddenMap, which lives on the fragment class rather than on one
 * instance.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import android.view.View
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.seller.R
import com.freddy.silhouette.widget.layout.SleLinearLayout

class ReceiveExceptionTipsHider(private val fragment: OrderDetailFragment) :
    (BaseResponse<Boolean>) -> Unit {
    override fun invoke(it: BaseResponse<Boolean>) {
        val receiveExceptionTips: SleLinearLayout =
            fragment.requireView().findViewById(R.id.receive_exception_tips)
        receiveExceptionTips.visibility = View.GONE
        OrderDetailFragment.receiveExceptionHiddenMap.add(fragment.supplyOrderNo)
    }
}
