/*
 * Spaces a three-column grid: each item gets the given gap below it and to its left.
 */
package com.qualador.luban.categoryfilter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class CategoryGridDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
        outRect.left = space
        // Positions 0, 3, 6 and so on start a row, so they keep a flush left edge.
        if (parent.getChildLayoutPosition(view) % 3 == 0) {
            outRect.left = 0
        }
    }
}
