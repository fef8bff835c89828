/*
 * Adds a fixed pixel gap to the right of every item and nothing on the other sides, which spaces
 * tabs laid out in a row.
 */
package com.qualador.luban.categoryfilter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class CategoryTabDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.right = space
    }

}
