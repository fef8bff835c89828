/*
 * A FrameLayout whose height is forced from its measured width divided by a ratio, read from the
 * aspectRatio XML attribute with a default of 1. The ratio is read once at construction.
 * setAspectRatio only stores a new value and does not itself request a layout pass.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.qualador.opt.optpublic.R

class AspectRatioLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defAttr: Int = 0) : FrameLayout(context, attributeSet, defAttr) {

    private var aspectRatio = 1f

    init {
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.AspectRatioLayout, 0, 0).apply {
            try {
                aspectRatio = getFloat(R.styleable.AspectRatioLayout_aspectRatio, 1f)
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // The height is width / aspectRatio, truncated to an Int and passed as EXACTLY. For
        // example, width 300 with ratio 1.5 gives height 200.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((width / aspectRatio).toInt(), View.MeasureSpec.EXACTLY))
    }

    fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
    }

}
