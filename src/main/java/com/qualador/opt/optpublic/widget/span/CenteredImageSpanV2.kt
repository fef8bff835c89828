/*
 * Image span that loads a drawable resource each time it is measured or drawn, sets its bounds to
 * a size×size square or to its intrinsic dimensions, and reserves its width plus horizontal
 * padding. When a TextView is given, vertical placement follows that view's line height and its
 * font padding is turned off at construction; otherwise the image is centered between the line's
 * top and bottom.
 */
package com.qualador.opt.optpublic.widget.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

class CenteredImageSpanV2(private val context: Context,
                          private val resId: Int,
                          private val size: Int = 0,
                          private val paddingLeft: Int = 0,
                          private val paddingRight: Int = 0,
                          private val textView: TextView? = null) : DynamicDrawableSpan() {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = getDrawable()
        if (drawable != null) {
            canvas.save()
            val transY = if (textView != null) {
                // Multi-line: the image is centered in a line-height slot ending at bottom; single
                // line: the slot starts at top.
                if (textView.lineCount > 1) {
                    bottom + (textView.lineHeight - drawable.bounds.height()) / 2 - textView.lineHeight
                } else {
                    top + (textView.lineHeight - drawable.bounds.height()) / 2
                }
            } else {
                top + (bottom - top - drawable.bounds.bottom) / 2
            }
            canvas.translate(x + paddingLeft, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun getDrawable(): Drawable? {
        val drawable = AppCompatResources.getDrawable(context, resId)
        // A size of 0 means intrinsic dimensions; e.g. size 24 gives 24×24 bounds.
        val w = if (size != 0 || drawable == null) size else drawable.intrinsicWidth
        val h = if (size != 0 || drawable == null) size else drawable.intrinsicHeight
        drawable?.setBounds(0, 0, w, h)
        return drawable
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fromMetrics: Paint.FontMetricsInt?): Int {
        val drawable = getDrawable()
        // With no drawable, an empty Rect makes the width come from padding alone.
        val rect = drawable?.bounds ?: Rect()
        // paddingLeft moves the whole rect right, so right grows by it; e.g. width 20, paddingLeft
        // 4, paddingRight 6 returns 30.
        if (paddingLeft != 0){
            rect.left = paddingLeft
            rect.right += paddingLeft
        }
        if (paddingRight != 0){
            rect.right += paddingRight
        }
        return rect.right
    }

    init {
        textView?.includeFontPadding = false
    }
}
