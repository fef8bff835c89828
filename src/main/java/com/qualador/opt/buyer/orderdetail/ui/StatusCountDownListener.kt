/*
 * Drives the payment countdown on a status TextView. Each tick rewrites the text with the
 * formatted remaining time and a warning about automatic cancellation with a penalty. When the
 * countdown finishes, the listener reloads the order and refreshes the list.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.widget.TextView

import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.OnCountDownListener
import com.qualador.pjt.resource.extension.formatToDayCountDownTime

class StatusCountDownListener(private val textView: TextView, private val activity: GoodsOrderDetailActivity) : OnCountDownListener {
    override fun onFinish() {
        activity.doLoad()
        activity.recyclerViewHelper.refresh()
    }

    override fun onTick(millis: Long) {
        textView.text = "支付倒计时 ${millis.formatToDayCountDownTime()}，超时将自动取消并产生罚款"
    }
}
