/*
 * Draws a drawable resource inline in text, vertically offset from the line's bottom using the
 * paint's font metrics. getSize reserves the drawable's width and reports its height above the
 * baseline, and draw translates the canvas before drawing.
 */
package com.qualador.opt.optpublic.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.annotation.DrawableRes

/**
 * 自定义ImageSpan，用于支持图片资源在文本框中的居中显示
 */
class CenteredImageSpan(
    private val context: Context,
    @DrawableRes private val resId: Int
) :
    DynamicDrawableSpan() {

    /**
     * Loads a fresh drawable on each call and sizes it to its intrinsic width and height; callers
     * rely on these bounds.
     */
    override fun getDrawable(): Drawable? {
        val d = context.getDrawable(resId)
        d?.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        return d
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable ?: return
        val b = drawable
        canvas.save()
        // For bottom 60, drawable height 40, descent 10 and ascent -40, transY is 40 and the
        // drawable's top lands at 40 - (10 + 20) = 10.
        val transY = bottom - b.bounds.bottom / 2
        val fontMetricsInt = paint.fontMetricsInt
        val textCenterY =
            (transY - (fontMetricsInt.descent - fontMetricsInt.ascent / 2)).toInt()
        canvas.translate(x, textCenterY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        // Without a drawable, the empty Rect makes the span zero wide and zero tall.
        val rect = drawable?.bounds ?: Rect()
        fmi?.apply {
            // Sets the line's ascent to the drawable's height and its descent to zero, so the
            // image fits above the baseline.
            ascent = -rect.bottom
            descent = 0
            top = ascent
            bottom = 0
        }
        return rect.right
    }
}
