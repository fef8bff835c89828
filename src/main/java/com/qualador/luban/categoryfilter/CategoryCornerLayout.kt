/*
 * A FrameLayout that clips itself and its children to a rounded rectangle, with each corner
 * switched on or off by its own flag. The four flags are read once from XML attributes at
 * construction, and each defaults to rounded. On every draw, a path is built from the current
 * width and height with an 8dp radius on the enabled corners and set as the clip. Normal drawing
 * then runs inside a save/restore pair, so the clip does not carry over to later drawing on the
 * same canvas.
 */
package com.qualador.luban.categoryfilter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class CategoryCornerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var mTopLeft = true
    private var mTopRight = true
    private var mBottomLeft = true
    private var mBottomRight = true

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CategoryCornerLayout).apply {
            mTopLeft = getBoolean(R.styleable.CategoryCornerLayout_top_left, true)
            mTopRight = getBoolean(R.styleable.CategoryCornerLayout_top_right, true)
            mBottomLeft = getBoolean(R.styleable.CategoryCornerLayout_bottom_left, true)
            mBottomRight = getBoolean(R.styleable.CategoryCornerLayout_bottom_right, true)
        }
        typeArray.recycle()
    }

    private fun getPath(radius: Float, topLeft: Boolean, topRight: Boolean, bottomRight: Boolean, bottomLeft: Boolean): Path {
        val path = Path()
        // Path.addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left; any corner whose pair stays 0 is drawn square.
        val radii = FloatArray(8)
        if (topLeft) {
            radii[0] = radius
            radii[1] = radius
        }
        if (topRight) {
            radii[2] = radius
            radii[3] = radius
        }
        if (bottomRight) {
            radii[4] = radius
            radii[5] = radius
        }
        if (bottomLeft) {
            radii[6] = radius
            radii[7] = radius
        }
        path.addRoundRect(RectF(0F, 0F, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        return path
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(getPath(dp2px(context, 8F), mTopLeft, mTopRight, mBottomRight, mBottomLeft))
        super.draw(canvas)
        canvas.restore()
    }

    private fun dp2px(context: Context, dp: Float): Float {
        if (dp == 0F) return 0F
        // The 0.5 is added but the value is never truncated, so 8dp at density 3.0 yields 24.5f.
        return dp * context.resources.displayMetrics.density + 0.5F
    }
}
