/*
 * Click listener that ignores the tapped view and only shows one fixed toast message.
 */
package com.qualador.opt.buyer.orderproduct.ui

import android.view.View
import com.qualador.framelibrary.utils.ToastUtils

internal object AfterSaleUnsupportedClick : (View)-> Unit{
    override fun invoke(it: View) {
        ToastUtils.showToast("抱歉，此订单为【拍货堂直转拍拍订单】，故不支持售后")

    }
}
