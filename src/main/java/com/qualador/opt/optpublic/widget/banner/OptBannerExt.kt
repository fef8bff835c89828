/*
 * Adds a Banner extension that pads ViewPager2's inner RecyclerView on both sides so neighbouring
 * pages can show beside the current one.
 */
package com.qualador.opt.optpublic.widget.banner

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import com.youth.banner.Banner

/**
 * 设置Banner左右边距
 * @param margin 间距
 */
fun Banner<*, *>.setBannerPageMargin(margin: Int): Banner<*, *> {
    // A margin of 0 or less skips the transformer, but the padding below is still applied.
    if (margin > 0) {
        addPageTransformer(MarginPageTransformer(margin))
    }
    // If ViewPager2's first child is not a RecyclerView, no padding is set.
    val recyclerView: RecyclerView? = this.viewPager2.getChildAt(0) as? RecyclerView
    recyclerView?.let {
        recyclerView.setPadding(
            margin, this.viewPager2.paddingTop, margin,
            this.viewPager2.paddingBottom
        )
        // Without this, pages would be clipped at the padding edges.
        recyclerView.clipToPadding = false
    }
    return this
}
