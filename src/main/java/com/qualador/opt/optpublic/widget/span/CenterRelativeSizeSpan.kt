/*
 * Replacement span that redraws the text it covers at its own sp size and color, vertically
 * centered in the line box, with horizontal padding added to the measured width. getSize and draw
 * both read the same padding fields, so leftPadding, rightPadding and spanStyle should be set
 * before the text is laid out.
 */
package com.qualador.opt.optpublic.widget.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

import com.qualador.opt.optpublic.utils.sp2px

class CenterRelativeSizeSpan(val textSize: Int, val horizontalPadding: Int = 0, val color: Int = Color.parseColor("#F95F2E")) : ReplacementSpan() {

    /**
     * Builds a copy of the line's paint, so the shared paint is not changed, with textSize passed
     * through sp2px.
     */
    private fun getTextPaint(paint: Paint) = TextPaint(paint).apply {
        textSize = sp2px(this@CenterRelativeSizeSpan.textSize)
    }

    var leftPadding = 0
    var rightPadding = 0
    /**
     * Read only in draw: 1 clears fake bold, 2 sets it, and any other value leaves the copied
     * paint as it is.
     */
    var spanStyle = 0

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textStr = text?.subSequence(start, end)
        val textPaint = getTextPaint(paint).apply {
            this.color = this@CenterRelativeSizeSpan.color
        }
        val fontMetric = textPaint.fontMetrics
        // If either side padding is set, leftPadding replaces horizontalPadding as the x offset of the text.
        val horizontalPadding = if (leftPadding == 0 && rightPadding == 0) horizontalPadding else leftPadding
        // 1: normal weight, 2: fake bold
        when (spanStyle) {
            1 -> textPaint.isFakeBoldText = false
            2 -> textPaint.isFakeBoldText = true
        }

        // Moves the baseline so the glyph center lands on the line center; e.g. y=40, ascent=-30,
        // descent=8, top=0, bottom=50 gives (58/2 - 25) = 4, so drawY = 36.
        val drawY = y - ((fontMetric.descent + y + y + fontMetric.ascent) / 2 - (bottom + top) / 2)

        canvas.drawText(textStr.toString(),
            horizontalPadding + x, drawY,
            textPaint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val textStr = text?.subSequence(start, end)
        val textPaint = getTextPaint(paint)

        // When both side paddings are zero, horizontalPadding counts on each side; otherwise left
        // and right are added separately, matching draw's use of leftPadding as the x offset.
        val textWidth = if (leftPadding == 0 && rightPadding == 0)
            textPaint.measureText(textStr?.toString()).toInt() + (horizontalPadding * 2)
        else
            textPaint.measureText(textStr?.toString()).toInt() + leftPadding + rightPadding
        return textWidth
    }
}
