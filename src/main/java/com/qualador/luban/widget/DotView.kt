/*
 * Draws a filled dot inside a ring, sized to the smaller side of the padded area and anchored at
 * its top-left corner. The border width and both colors come from XML attributes and are copied
 * into the two paints once, at construction.
 */
package com.qualador.luban.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.qualador.luban.R

class DotView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    // 边框宽度
    private var borderWidth = 0f


    // 边界颜色
    private var borderColor = 0

    // 圆点颜色
    private var dotColor = Color.RED

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val dotPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
    }

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.DotView).apply {
            borderWidth = getDimension(R.styleable.DotView_dotv_border_width, borderWidth)
            borderColor = getColor(R.styleable.DotView_dotv_border_color, borderColor)
            dotColor = getColor(R.styleable.DotView_dotv_color, dotColor)
            recycle()
        }
        initPaint()
    }

    private fun initPaint() {
        borderPaint.apply {
            strokeWidth = borderWidth
            color = borderColor
        }
        dotPaint.apply {
            color = dotColor
        }
    }

    /**
     * The ring is stroked at radius minus half the border, so it lies inside the dot's area. For a
     * 40 by 31 content area and border 4: size is 31, radius is 15 because shr 1 rounds down, the
     * ring covers 11 to 15, and the fill has radius 11.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val size = (width - paddingLeft - paddingRight)
            .coerceAtMost(height - paddingTop - paddingBottom)
        val radius = size shr 1
        val innerRadius = radius - borderWidth
        val cx = (paddingLeft + radius).toFloat()
        val cy = (paddingTop + radius).toFloat()
        canvas?.drawCircle(cx, cy, radius - borderWidth / 2, borderPaint)
        canvas?.drawCircle(cx, cy, innerRadius.toFloat(), dotPaint)
    }
}
