/*
 * Countdown listener for a delayed payment: each tick rewrites the text view with the remaining
 * time, and the finish callback asks the activity to refresh.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.widget.TextView
import com.qualador.framelibrary.extension.formatToDayCountDownTime
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.OnCountDownListener

class DelayedPaymentCountDownListener(
    private val view: TextView,
    private val activity: NewOrderDetailActivity
) :
    OnCountDownListener {

    override fun onFinish() {
        activity.onRefresh()
    }

    override fun onTick(millisUntilFinished: Long) {
        // The message is passed through the activity's getClockDesc before it is shown, unlike the
        // plain string in PaymentCountDownListener.
        view.text = activity.getClockDesc(
            "支付已延时 | 倒计时" + millisUntilFinished.formatToDayCountDownTime() + "，支付订单后退回保证金，超时将自动取消，不予退还保证金"
        )
    }
}
