/*
 * A FrameLayout whose init block inflates layout_auction_zone_card_three_time into itself. The
 * @JvmOverloads constructor lets it be created from code or XML with any subset of the style
 * arguments.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.qualador.opt.optpublic.R

/**
* description : 今天预计3组竞拍场次卡片
 */
class AuctionZoneCardThreeTime @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_auction_zone_card_three_time, this, true)
    }
}
