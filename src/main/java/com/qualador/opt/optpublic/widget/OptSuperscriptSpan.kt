/*
 * Raises text by a fraction of the font ascent, applied the same way when measuring and when
 * drawing so that layout and rendering agree.
 */
package com.qualador.opt.optpublic.widget

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class OptSuperscriptSpan constructor(shiftPercentage: Float) : MetricAffectingSpan() {

    private val shift: Float = shiftPercentage

    override fun updateDrawState(textPaint: TextPaint) {
        // Ascent is negative: with shift 0.5 and ascent -20, baselineShift gains -10, lifting the
        // text 10 px.
        textPaint.baselineShift += (textPaint.ascent() * shift).toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += (textPaint.ascent() * shift).toInt()
    }

}
