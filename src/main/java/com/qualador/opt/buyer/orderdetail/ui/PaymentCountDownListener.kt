/*
 * Payment countdown listener: each tick writes the formatted remaining time into the text view,
 * and the finish callback asks the activity to refresh.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.widget.TextView
import com.qualador.framelibrary.extension.formatToDayCountDownTime
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.OnCountDownListener

class PaymentCountDownListener(
    private val view: TextView,
    private val activity: NewOrderDetailActivity
) : OnCountDownListener {

    override fun onFinish() {
        activity.onRefresh()
    }

    override fun onTick(millisUntilFinished: Long) {
        // The text is set directly, without the getClockDesc step used in the delayed-payment
        // listener.
        view.text = "支付倒计时 ${millisUntilFinished.formatToDayCountDownTime()}，超时将自动取消并产生罚款"
    }

}
