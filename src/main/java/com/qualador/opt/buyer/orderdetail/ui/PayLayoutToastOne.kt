/*
 * Click listener that shows a toast asking the user to confirm the order amount with staff before
 * paying.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.view.View

import com.qualador.framelibrary.utils.ToastUtils

internal object PayLayoutToastOne : (View) -> Unit {
    override fun invoke(view: View) {
        ToastUtils.showToast("请和工作人员确认订单金额后支付")
    }
}
