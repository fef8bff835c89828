/*
 * Spaces picker list items with 12dp on the left and right and 8dp below each one. When topOffset
 * is true, the item at adapter position 0 also gets 8dp above it, so the list opens with the same
 * gap that separates items.
 */
package com.qualador.luban.categoryfilter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class CategoryPickerDecoration(context: Context, private val topOffset: Boolean = true) :
    RecyclerView.ItemDecoration() {
        /**
         * Both pixel sizes are computed once, at construction, from the context's display density.
         */
        private val horizontal = dp2px(context,12f).toInt()
        private val vertical = dp2px(context,8f).toInt()
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.right = horizontal
        outRect.left = horizontal
        outRect.bottom = vertical
        if (topOffset && parent.getChildAdapterPosition(view) == 0) outRect.top = vertical
    }

    private fun dp2px(context: Context, dpValue: Float): Float {
        if (dpValue == 0F) return 0F
        return dpValue * context.resources.displayMetrics.density + 0.5F
    }
}
