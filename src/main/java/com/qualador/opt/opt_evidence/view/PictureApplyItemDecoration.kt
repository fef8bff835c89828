/*
 * Spaces out a grid of pictures by adapter position: every item after the first row gets
 * paddingVertical on top. Items outside the first column get an 8 dp right offset.
 */
package com.qualador.opt.opt_evidence.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualador.pjt.bubbleview.dp2px

class PictureApplyItemDecoration(
    private val spanCount: Int,
    private val paddingVertical: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // A negative position means the view has no adapter position, for example while it is
        // being removed, so it gets no offset.
        if (position < 0) return

        if (position >= spanCount) {
            outRect.top = paddingVertical
        }

        // Example with spanCount 3: position 4 gives 4 % 3 = 1, so it takes the 8 dp right offset,
        // while position 3 gives 0 and takes none.
        if (position % spanCount != 0) {
            outRect.left = dp2px(0)
            outRect.right = dp2px(8)
        } else {
            outRect.left = 0
            outRect.right = 0
        }

    }
}
