/*
 * Replaces a FrameLayout's content with a newly inflated premium-rate layout chosen by isBlack.
 * The layout shows a plus sign, the rate text after sublitDemical and a percent sign, and can be
 * struck through.
 */
package com.qualador.opt.optpublic.utils

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.sublitDemical

fun FrameLayout.setPremiumRate(premiumRate: Number, isBlack: Boolean = false, isShowStrikethrough: Boolean = false) {
    // Clearing first keeps repeated calls from stacking several rate views.
    this@setPremiumRate.removeAllViews()
    val view = if (isBlack) {
        View.inflate(context, R.layout.layout_premium_rate_nice, null)
    } else {
        View.inflate(context, R.layout.layout_premium_rate_normal, null)
    }
    view.findViewById<TextView>(R.id.tv_premium_rate).apply {
        text = "+${premiumRate.toString().sublitDemical()}%"
        paint.isStrikeThruText = isShowStrikethrough
    }
    this@setPremiumRate.addView(view)
}
