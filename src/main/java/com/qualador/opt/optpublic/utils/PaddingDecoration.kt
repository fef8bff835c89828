/*
 * Adds vertical spacing between RecyclerView items. The dp padding is converted to pixels once in
 * init; getItemOffsets then gives the first item a top gap and every item a bottom gap.
 */
package com.qualador.opt.optpublic.utils

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaddingDecoration(
    val context: Context,
    padding: Float = 16F
) : RecyclerView.ItemDecoration() {

    private var mPadding: Int

    init {
        // At 16 dp and density 2.0 this gives 32 px; toInt drops any fraction.
        mPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            padding, context.resources.displayMetrics
        ).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        //第一个格子加顶部间距，所有格子加底部间距
        if (position == RecyclerView.NO_POSITION) {
            // Views with no adapter position, such as ones being removed, get no offsets.
            return
        }
        if (position == 0) {
            outRect.top = mPadding
        }
        outRect.bottom = mPadding
    }
}
