/*
 * On a re-delivery response, hides the loading indicator, calls toDelivery(true) and refreshes the
 * order, without reading the response body.
 */
package com.qualador.opt.seller.order.orderdetails.ui

import com.qualador.opt.net.net.BaseResponse

class ReDeliveryResultHandler(private val fragment: OrderDetailFragment) :
    (BaseResponse<Boolean>) -> Unit {
    override fun invoke(it: BaseResponse<Boolean>) {
        fragment.hideLoading()
        fragment.toDelivery(true)
        fragment.refreshOrder()
    }
}
