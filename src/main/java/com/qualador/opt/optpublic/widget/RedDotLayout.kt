/*
 * Wraps content with a count badge pinned to its top-right corner. setCount updates the badge text
 * and visibility, then requests a layout. onLayout runs the normal pass and then moves the dot,
 * and it can sit outside the layout's bounds because clipping is turned off.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.qualador.opt.optpublic.databinding.RedDotLayoutBinding

class RedDotLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val viewBinding = RedDotLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // How far the red dot sticks out past the top-right corner; when null it is centered on the corner.
    var outBoundSize: Point? = null

    init {
        // Without this, the part of the dot outside the bounds would be clipped.
        clipChildren = false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val redDot = viewBinding.redDot
        if (outBoundSize == null) {
            // With a width of 100 and a 20x20 dot, x is 90 and y is -10, so the dot is centered on
            // the corner.
            redDot.x = measuredWidth - redDot.measuredWidth / 2f
            redDot.y = -redDot.measuredHeight / 2f
        } else {
            outBoundSize?.let {
                // With outBoundSize (4, 6) and the same sizes, x is 84, so the dot's right edge
                // sits 4 past the corner, and y is -6.
                redDot.x = (measuredWidth - redDot.measuredWidth + it.x).toFloat()
                redDot.y = -it.y.toFloat()
            }
        }
    }

    fun setCount(count: Int) {
        // Counts of 100 or more show 99+. Zero or negative counts hide the dot, although their
        // text is still set.
        if (count >= 100) {
            viewBinding.countTv.text = "99+"
        } else {
            viewBinding.countTv.text = count.toString()
        }
        viewBinding.redDot.visibility = if (count > 0) View.VISIBLE else View.GONE
        requestLayout()
    }
}
