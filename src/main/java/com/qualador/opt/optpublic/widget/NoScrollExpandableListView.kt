/*
 * Makes an ExpandableListView take the full height of all its rows instead of scrolling: it
 * measures with a very large AT_MOST height bound, then copies the measured height into its layout
 * params.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ExpandableListView

/**
 * 高度自适应的ExpandableListView
 *
 */

class NoScrollExpandableListView : ExpandableListView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // (1 shl 29) - 1 fits in the size bits of a MeasureSpec, and AT_MOST with such a bound
        // lets the list measure every row.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 shl 29) - 1, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layoutParams = this.layoutParams
        if (layoutParams != null) {
            // Writing the measured height back keeps the parent laying the list out at its full
            // content height.
            layoutParams!!.height = this.measuredHeight
        }
    }
}
