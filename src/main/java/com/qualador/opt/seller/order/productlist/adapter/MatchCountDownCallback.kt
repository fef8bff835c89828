package com.qualador.opt.seller.order.productlist.adapter

import android.view.View
import android.widget.TextView
import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.optpublic.common.OnCountListener

/**
 * Shows the remaining match confirmation time in the item's countdown row, and hides the row once
 * the time is up.
 */
class MatchCountDownCallback(private val llBottom: View?, private val tvCountDown: TextView?, private val key: String? = null) : OnCountListener {
    override fun onCount(count: Long) {
        // A recycled row now tagged for another item is left alone.
        if (tvCountDown?.tag != key) return
        llBottom?.visible()
        tvCountDown?.text = count.formatToCountDownTime(":", ":")
    }

    override fun onFinish() {
        if (tvCountDown?.tag != key) return
        llBottom?.invisible()
    }
}
