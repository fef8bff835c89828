/*
 * Draws one drawable centred vertically on the text line, with an optional fixed size and
 * horizontal padding. getDrawable sizes the bounds, and cachedDrawable holds the result through a
 * weak reference, reloading it when cleared. getSize returns the bounds' right edge plus both
 * paddings. draw moves the canvas by the left padding and a centring offset before drawing.
 */
package com.qualador.luban.widget.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

import java.lang.ref.WeakReference

class CenteredImageSpan(private val iDrawable: Drawable, private val width: Int = 0, private val height: Int = 0,
                        private val paddingLeft: Int = 0, private val paddingRight: Int = 0) : DynamicDrawableSpan() {
    private var drawableRef: WeakReference<Drawable>? = null

    private val cachedDrawable: Drawable?
        get() {
            var drawable = drawableRef?.get()

            if (drawable == null) {
                drawable = getDrawable()
                drawableRef = WeakReference(drawable)
            }

            return drawable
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
        val drawable = cachedDrawable ?: return

        canvas.save()

        val fm = paint.fontMetricsInt
        // Centres the drawable on the ascent-descent band, whose middle is
        // y+descent-(descent-ascent)/2. With y=100, ascent=-40, descent=10 and a 20px-high
        // drawable: 100+10-25-10=75.
        val transY = y + fm.descent - ((fm.descent - fm.ascent) / 2) - (drawable.bounds.bottom - drawable.bounds.top) / 2


        canvas.translate(x + paddingLeft, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getDrawable(): Drawable {
        // A width or height of 0 falls back to the drawable's intrinsic size. The bounds are set
        // on the instance passed in, so they change that object.
        val w = if (width == 0) iDrawable.intrinsicWidth else width
        val d = if (height == 0) iDrawable.intrinsicHeight else height
        iDrawable.setBounds(0, 0, w, d)
        return iDrawable
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val drawable = cachedDrawable ?: return 0
        val padding = paddingLeft + paddingRight
        val sizeWithPadding = drawable.bounds.right + padding
        return sizeWithPadding
    }


}
