/*
 * Lays out tags in one horizontal row and hides any that do not fit. Views come from a
 * SingleLineAdapter assigned to adapter. Each assignment rebuilds the children, and every layout
 * pass then decides which of them stay visible.
 */
package com.qualador.luban.component.product

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class ProductTagLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Assigning any value, including null, removes all current children. A non-null adapter then
     * supplies views for positions 0 until getViewCount(), added in order.
     */
    var adapter: SingleLineAdapter? = null
        set(value) {
            field = value
            setupView()
        }

    private fun setupView() {
        removeAllViews()
        adapter?.let {
            for (i in 0 until it.getViewCount()) addView(it.getView(this, i))
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        for (i in 0 until childCount) {
            val view: View = getChildAt(i)
            // r - l is this layout's width, and child right edges are measured from its left side.
            // With a width of 300, a child ending at 320 is hidden while one ending at 300 stays.
            if (view.right > r - l) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                // A child that fits is still hidden if any of its direct TextView children has its
                // last line ellipsized, so cut-off tags are not shown.
                if (view is ViewGroup) {
                    val count = view.getChildCount() - 1
                    for (j in 0..count) {
                        val child: View = view.getChildAt(j)
                        if (child is TextView) {
                            val layout: Layout = child.layout
                            val lines: Int = layout.lineCount
                            if (lines > 0) {
                                if (layout.getEllipsisCount(lines - 1) > 0) {
                                    view.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Supplies the views for one row. getView is called once per position on each adapter
     * assignment.
     */
    abstract class SingleLineAdapter {
        abstract fun getViewCount(): Int
        abstract fun getView(parent: ViewGroup, position: Int): View
    }
}
