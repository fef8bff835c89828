/*
 * Keeps a row's `tv_warn` text in step with its countdown. Each tick formats the remaining
 * milliseconds as day countdown text and asks the adapter for the description, using the warning
 * item's `hasDelayPay`. On finish, null is passed in place of the time text. If the row has no
 * `tv_warn`, both callbacks do nothing.
 */
package com.qualador.opt.buyer.orderlist

import android.view.View
import android.widget.TextView

import com.qualador.framelibrary.extension.formatToDayCountDownTime
import com.qualador.opt.buyer.R
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.OnCountDownListener

class CountDownListener(private val itemView: View,
                        private val adapter: BuyerOrderListAdapter,
                        private val warningItem: WarningItem) : OnCountDownListener {

    override fun onFinish() {
        itemView.findViewById<TextView>(R.id.tv_warn)?.apply {
            text = adapter.getCountDownDesc(warningItem.hasDelayPay, null)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        itemView.findViewById<TextView>(R.id.tv_warn)?.apply {
            text = adapter.getCountDownDesc(warningItem.hasDelayPay, millisUntilFinished.formatToDayCountDownTime())
        }
    }

}
