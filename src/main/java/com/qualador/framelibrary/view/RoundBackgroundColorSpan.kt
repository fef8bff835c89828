/*
 * Draws a span's text on a rounded pill: draw fills a rectangle in bgColor, draws the text 30px in
 * from the left in textColor, then restores the paint's original color.
 */
package com.qualador.framelibrary.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundBackgroundColorSpan(private val bgColor: Int,
                               private val textColor: Int) : ReplacementSpan() {

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val color = paint.color
        paint.color = bgColor
        // The pill is the text width plus 60, giving 30px of padding on each side; getSize
        // reserves 80, leaving 20px after the pill.
        val rect = RectF(x, top + 1f, paint.measureText(text, start, end).toInt() + 60 + x, bottom + 1f)

        // 绘制圆角矩形，然后是文字
        canvas.drawRoundRect(rect, 30f, 30f, paint)
        paint.color = textColor

        // 绘制文字
        canvas.drawText(text, start, end, x + 30, y.toFloat(), paint)
        paint.color = color
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt() + 80
    }
}
