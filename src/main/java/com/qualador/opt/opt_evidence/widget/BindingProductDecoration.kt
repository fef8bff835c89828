/*
 * Adds a 57dp bottom gap under the last row of the product list only.
 */
package com.qualador.opt.opt_evidence.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.kernel.utils.dp2px

class BindingProductDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // Throws if the RecyclerView holds any adapter other than BindingProductAdapter.
        val adapter = parent.adapter as BindingProductAdapter
        val position = parent.getChildLayoutPosition(view)
        // With 4 items, only the row at position 3 gets the gap.
        if (position == adapter.dataCount - 1) {
            outRect.bottom = dp2px(57f).toInt()
        }
    }
}
