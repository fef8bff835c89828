/*
 * A GridLayoutManager that tolerates IndexOutOfBoundsException while laying out children.
 */
package com.qualador.opt.optpublic.base

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FixGridLayoutManager(
    context: Context,
    spanCount: Int
) : GridLayoutManager(context, spanCount) {
    /**
     * bug修复 部分情况下布局时会出现"index out of bounds"，这里忽略该异常
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Only this exception is swallowed, leaving that layout pass unfinished. Any other
        // exception still propagates.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (ignore: IndexOutOfBoundsException) {
        }
    }
}
