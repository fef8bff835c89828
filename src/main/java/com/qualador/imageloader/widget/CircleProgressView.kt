/*
 * Extends ProgressBar for its progress and max state but removes its drawables and does all
 * drawing in onDraw: a full ring, a progress arc starting at the top and a centred percentage.
 * setProgress invalidates, so every change redraws, and onMeasure gives a 48dp default square when
 * the parent allows it.
 */
package com.qualador.imageloader.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Circular download indicator: a grey ring, an arc for [getProgress] out of [getMax] and the
 * percentage in the middle. Built on ProgressBar so progress/max work as usual.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density

    private val ringWidth: Float = 3 * density
    private val ringColor: Int = Color.parseColor("#4DFFFFFF")
    private val progressColor: Int = Color.WHITE
    private val textColor: Int = Color.WHITE

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val oval = RectF()

    init {
        isIndeterminate = false
        max = 100
        // Without the stock drawables, ProgressBar paints nothing of its own under the custom
        // drawing.
        progressDrawable = null
        indeterminateDrawable = null
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val default = (48 * density).toInt()
        setMeasuredDimension(
            resolveSize(default, widthMeasureSpec),
            resolveSize(default, heightMeasureSpec)
        )
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // The shorter side of the padded area sets the size; zero or negative space draws nothing.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0) return
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // Subtracting the stroke width keeps the ring inside the bounds: 96px with a 6px ring
        // gives radius 45.
        val radius = (size - ringWidth) / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)

        ringPaint.strokeWidth = ringWidth
        ringPaint.color = ringColor
        canvas.drawCircle(cx, cy, radius, ringPaint)

        val fraction = if (max > 0) progress.toFloat() / max else 0f
        ringPaint.color = progressColor
        // -90 starts the arc at twelve o'clock, and it sweeps clockwise: progress 25 of 100 sweeps
        // 90 degrees.
        canvas.drawArc(oval, -90f, 360f * fraction, false, ringPaint)

        textPaint.color = textColor
        textPaint.textSize = size / 4f
        // Offsetting by half of ascent plus descent centres the text vertically on cy.
        val baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText("${(fraction * 100).toInt()}%", cx, baseline, textPaint)
    }
}
