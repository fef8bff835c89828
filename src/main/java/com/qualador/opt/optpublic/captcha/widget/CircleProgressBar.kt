/*
 * Draws a 270-degree arc that moves 10 degrees per frame while intermediate mode is on. Each
 * onDraw schedules the next frame, so turning the mode off ends the loop at the following draw.
 */
package com.qualador.opt.optpublic.captcha.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 圆形加载指示：intermediate 模式下圆弧持续旋转
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.GRAY
        // 4dp is converted to pixels, e.g. 12px at density 3.
        strokeWidth = 4f * resources.displayMetrics.density
    }
    private val rect = RectF()
    private var intermediate = false
    private var startAngle = 0f

    fun setIntermediateMode(intermediate: Boolean) {
        this.intermediate = intermediate
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!intermediate) return
        // The arc sits in the largest centred square, inset by half the stroke on each side so the
        // stroke is not clipped. Example: a 100x60 view with a 12px stroke gives a rect from
        // (26,6) to (74,54).
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val half = paint.strokeWidth / 2
        val left = (width - size) / 2 + half
        val top = (height - size) / 2 + half
        rect.set(left, top, left + size - paint.strokeWidth, top + size - paint.strokeWidth)
        canvas.drawArc(rect, startAngle, 270f, false, paint)
        // The modulo keeps the angle in 0 to 350.
        startAngle = (startAngle + 10f) % 360f
        postInvalidateOnAnimation()
    }
}
