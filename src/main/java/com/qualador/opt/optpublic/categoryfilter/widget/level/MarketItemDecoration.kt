/*
 * Adds space to the right of every item in the horizontal market row, including the last, with no
 * other offset.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.level

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarketItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = space
    }
}
