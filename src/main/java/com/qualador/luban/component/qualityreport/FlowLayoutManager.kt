/*
 * Lays RecyclerView items out in wrapping rows, left to right. Every item is placed on each layout
 * pass, with no scrolling and no recycling of off-screen items. Auto-measure lets the RecyclerView
 * take its size from this layout.
 */
package com.qualador.luban.component.qualityreport

import androidx.recyclerview.widget.RecyclerView

/**
 * 流式布局：子项从左到右排列，一行放不下时换到下一行。不滚动，高度随内容（auto measure）。
 */
open class FlowLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0 || state.isPreLayout) {
            return
        }
        val left = paddingLeft
        val right = width - paddingRight
        var x = left
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
            // Wrap only when the item overflows and the row already holds something. With 300px of
            // row, widths 120, 120 and 120 go at offsets 0 and 120, then 240+120 > 300 starts a
            // new row. An item wider than the row sits alone on its row.
            if (x + w > right && x > left) {
                x = left
                // The next row starts below the tallest item of the finished row.
                y += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
