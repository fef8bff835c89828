/*
 * Each bound tile loads its icon, sets its unread count on the red dot and takes the item's click
 * listener.
 */
package com.qualador.opt.optpublic.home.main.message

import android.widget.ImageView
import com.qualador.imageloader.loadImage
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.widget.RedDotLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Channels share the width left beside the title image, set through setParentWidth.
 */
class RecommendChannelAdapter :
    BaseQuickAdapter<RecommendChannelItem, BaseViewHolder>(R.layout.recommend_item) {

    private var parentWidth = 0

    fun setParentWidth(width: Int) {
        parentWidth = width
    }

    override fun convert(helper: BaseViewHolder, item: RecommendChannelItem) {
        // Until a positive width arrives, tiles keep their inflated width. setParentWidth only
        // stores the value, so tiles that are already bound change only when they are bound again.
        if (parentWidth > 0 && data.isNotEmpty()) {
            helper.itemView.layoutParams = helper.itemView.layoutParams.apply {
                // Integer division: a width of 700 over 3 items gives 233 per tile and leaves 1 px
                // unused.
                width = parentWidth / data.size
            }
        }
        helper.getView<ImageView>(R.id.recommend_cover).loadImage(item.iconUrl)
        helper.getView<RedDotLayout>(R.id.reddotLayout).setCount(item.num)
        helper.itemView.setOnClickListener(item.clickListener)
    }
}
