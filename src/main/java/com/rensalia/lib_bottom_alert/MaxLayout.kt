/*
 * A FrameLayout that limits its height to a maximum taken either from a fixed dimension or from a
 * ratio of its parent's height, both read from XML attributes. Each onMeasure first reads the
 * parent's current size, then recomputes the limit, then passes a reduced height spec on to
 * FrameLayout. setMaxHeight changes the limit at run time and requests a new layout.
 */
package com.rensalia.lib_bottom_alert

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class MaxLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var firstRatioHeight = true
    private var firstRatioWidth = true
    private var maxHeightRatio = -1F
    private var maxHeight = -1F
    private var parentHeight = 0
    private var parentWidth = 0

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, set: AttributeSet) {
        context.obtainStyledAttributes(set, R.styleable.MaxLayout)?.let { a ->
            firstRatioHeight = a.getBoolean(R.styleable.MaxLayout_first_ratio_height, true)
            firstRatioWidth = a.getBoolean(R.styleable.MaxLayout_first_ratio_width, true)
            maxHeightRatio = a.getFloat(R.styleable.MaxLayout_max_height_ratio, -1F)
            maxHeight = a.getDimension(R.styleable.MaxLayout_max_height, -1F)
            a.recycle()
        }
    }

    /**
     * Reads the parent's laid-out size, which is 0 before the parent's first layout; the cast
     * expects the parent to be a ViewGroup.
     */
    private fun updateParentSize() {
        val parentGroup = parent as ViewGroup
        parentWidth = parentGroup.width
        parentHeight = parentGroup.height
    }

    private fun updateMaxHeight() {
        // Without a parent height the ratio can't be applied, so the previous limit stays; e.g.
        // ratio 0.5 with a 1600 px parent gives 800 px.
        if (parentHeight <= 0) return
        if (firstRatioHeight && maxHeightRatio > 0) {
            maxHeight = (maxHeightRatio * parentHeight).toFloat()
        } else if (!firstRatioHeight && maxHeight < 0) {
            maxHeight = (maxHeightRatio * parentHeight).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        updateParentSize()
        updateMaxHeight()
        val modeHeight = View.MeasureSpec.getMode(heightMeasureSpec)
        val sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        // Only ever shrinks the size and keeps the mode; a negative limit means no cap.
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(if (maxHeight >= 0 && sizeHeight > maxHeight) maxHeight.toInt() else sizeHeight, modeHeight)
        val modeWidth = View.MeasureSpec.getMode(widthMeasureSpec)
        val sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(sizeWidth, modeWidth)
        super.onMeasure(widthSpec, heightSpec)
    }

    /**
     * When firstRatioHeight is set and the ratio is positive, the next measure overwrites this
     * value with the ratio result.
     */
    fun setMaxHeight(maxHeight: Float) {
        this.maxHeight = maxHeight
        requestLayout()
    }
}
