/*
 * ImageSpan that draws its drawable vertically centered between the line's top and bottom, and
 * rewrites the line metrics around the drawable's height. The width it reports is the right edge
 * of the drawable's bounds.
 */
package com.qualador.opt.optpublic.widget.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticalImageSpan : ImageSpan {
    constructor(drawable: Drawable) : super(drawable)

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
        //image to draw
        val drawable = getDrawable()
        // center the image vertically within the line
        val transY = ((bottom - top) - drawable.bounds.bottom) / 2 + top

        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val rect = drawable.bounds
        // Metrics are rewritten only when the caller passes a holder.
        if (fontMetricsInt != null) {
            val fm = paint.getFontMetricsInt()
            val fontHeight = (fm.bottom - fm.top)
            val drHeight = rect.bottom - rect.top

            val centerY = (fm.bottom + fm.top) / 2
            val top = centerY - drHeight / 2
            val bottom = centerY + drHeight / 2

            // Ascent and descent span the drawable height, both shifted up by a quarter of the
            // font height; e.g. drawable 40, font height 20 gives ascent -25, descent 15.
            fontMetricsInt.ascent = -(bottom - top) / 2 - (fontHeight / 4)
            fontMetricsInt.descent = (bottom - top) / 2 - (fontHeight / 4)

            // top and bottom are set equal to ascent and descent, so the line box matches the
            // drawable.
            fontMetricsInt.top = fontMetricsInt.ascent
            fontMetricsInt.bottom = fontMetricsInt.descent
        }
        // The right edge equals the width when the bounds start at 0.
        return rect.right
    }

}
