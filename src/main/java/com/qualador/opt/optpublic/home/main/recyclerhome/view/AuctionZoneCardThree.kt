/*
 * A FrameLayout that inflates layout_auction_zone_card_three during construction and attaches it
 * as its child; it has no other state or behavior.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.qualador.opt.optpublic.R

class AuctionZoneCardThree @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        initView()
    }


    private fun initView() {
        // Passing true for attachToRoot adds the inflated root directly under this view.
        LayoutInflater.from(context).inflate(R.layout.layout_auction_zone_card_three, this, true)
    }
}
