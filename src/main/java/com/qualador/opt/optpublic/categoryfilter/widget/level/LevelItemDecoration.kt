/*
 * Spaces a four-column grid so every cell loses the same width, and pushes each row after the
 * first down by space.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.level

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LevelItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = 4
        val column = position % spanCount
        // With space 12, columns 0 to 3 get left 0, 3, 6, 9 and right 9, 6, 3, 0.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        if (position >= spanCount) {
            outRect.top = space
        }
    }
}
