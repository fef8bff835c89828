/*
 * Receives countdown ticks: each tick makes the container view visible and writes the count,
 * formatted by formatToCountDownTime with colon separators, into the text view; onFinish leaves
 * both views unchanged.
 */
package com.qualador.opt.seller.order.productlist.adapter

import android.view.View
import android.widget.TextView

import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.common.OnCountListener

class MatchCountListener(
    private val matchCountDownLl: View,
    private val mathingTimeCm: TextView
) : OnCountListener {

    override fun onCount(count: Long) {
        matchCountDownLl.visible()
        mathingTimeCm.text = count.formatToCountDownTime(":", ":")
    }

    override fun onFinish() {

    }

}
