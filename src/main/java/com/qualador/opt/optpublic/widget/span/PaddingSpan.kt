/*
 * Replacement span that draws nothing and reports its fixed padding as its width, leaving a blank
 * horizontal gap.
 */
package com.qualador.opt.optpublic.widget.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class PaddingSpan(val padding: Int) : ReplacementSpan() {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Only reserves horizontal space; nothing is drawn
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = padding
}
