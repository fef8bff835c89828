/*
 * Draws a run of text as a rounded, optionally outlined tag box that replaces the glyphs it
 * covers. getSize measures the width through getTagWidth using a fresh Paint at mTextSize. draw
 * reuses getSize for the box's right edge, so the drawn box matches the reported width.
 * marginLeft, marginRight and yPadding are mutable and are read on every measure and draw.
 */
package com.qualador.luban.widget.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class TagSpan(
    private val bgColor: Int,
    private val xPadding: Float,
    private val radius: Float,
    private val mTextSize: Float,
    private val mTextColor: Int,
    private val mStokeColor: Int = 0,
    private val mStrokeWidth: Float = 0f,
    private val mMinWidth: Float = 0f
) : ReplacementSpan() {

    //marginLeft间距
    var marginLeft: Float = 0f

    //marginRight间距
    var marginRight: Float = 0f

    //垂直方向的额外间距
    var yPadding: Float = 0f

    /**
     * Width is the larger of dp2px(mMinWidth) and two xPadding plus the measured text plus both
     * margins, rounded; e.g. xPadding 8, text width 20 and margins 0 give 36 unless the minimum is
     * larger.
     */
    private fun getTagWidth(text: CharSequence?, start: Int, end: Int, paint: Paint): Int {
        val padding = xPadding
        //最小宽度不能小于 mMinWidth
        return max(
            dp2px(mMinWidth).toInt(),
            //宽度=水平padding两侧+文字宽度+间距两侧
            (padding + paint.measureText(text?.subSequence(start, end).toString())
                    + padding + marginLeft + marginRight).roundToInt()
        )
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, baseline: Int, bottom: Int, paint: Paint
    ) {
        val textPaint = Paint()
        textPaint.style = Paint.Style.FILL
        textPaint.color = bgColor
        textPaint.isAntiAlias = true
        //阴影宽度
        val shadowSpace = abs(dp2px(2f))

        //draw rect
        val left = x + mStrokeWidth + marginLeft
        // Top and bottom come from the host paint's ascent and descent around the baseline, pulled
        // in by the stroke width and pushed out by yPadding.
        val rectTop: Float = baseline + paint.ascent() + mStrokeWidth - yPadding
        val bottom: Float = baseline + paint.descent() - mStrokeWidth + dp2px(0f) + yPadding
        // The right edge reuses getSize, minus the stroke width and marginRight, so the margins
        // stay blank space outside the box.
        val right: Float = x + getSize(textPaint, text, start, end, textPaint.getFontMetricsInt()) - mStrokeWidth - marginRight
        val rect = RectF(left, rectTop, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, textPaint)
        // The outline is drawn over the filled box with the same rect, and only when a stroke
        // width is set.
        if (mStrokeWidth > 0) {
            textPaint.style = Paint.Style.STROKE
            textPaint.color = mStokeColor
            textPaint.strokeWidth = mStrokeWidth
            canvas.drawRoundRect(rect, radius, radius, textPaint)
        }

        //draw text
        textPaint.style = Paint.Style.FILL
        textPaint.color = mTextColor

        textPaint.textSize = mTextSize
        textPaint.textAlign = Paint.Align.CENTER

        val fontMetrics = textPaint.fontMetrics
        val centerY = rect.centerY()
        //文字的baseline = centerY - (bottom - top)/2 -top
        val textBaseline = centerY - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top - dp2px(0.2f)
        val textCenterX = rect.centerX()
        canvas.drawText(text ?: "", start, end, textCenterX, textBaseline, textPaint)
    }

    /**
     * The passed paint is ignored and fm is left unchanged; a new Paint at mTextSize does the
     * measuring, so the width does not depend on the host text size.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textPaint = Paint()
        textPaint.textSize = mTextSize
        return getTagWidth(text, start, end, textPaint)
    }
}
