/*
 * Draws a run of text as a pill-shaped tag: a rounded rectangle filled with a horizontal
 * red-to-orange gradient, with the text centred in white on top. The span replaces the text it
 * covers. getSize measures the text, stores the bubble width and height in fields and returns the
 * advance. draw then reads those fields, so getSize must run before draw for the same text. Both
 * methods change the Paint they are handed.
 */
package com.qualador.luban.widget.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan

class SkuTagSpanV2(textSizePx: Float) : ReplacementSpan() {

    // 气泡宽度
    private var mSize = 0

    // 气泡弧度
    private val mRadiusPx = 9f.dp2px()
    /**
     * Extra advance added after the bubble by getSize; it is never painted, so it only separates
     * the tag from the text that follows.
     */
    private val mRightMarginPx = 8f.dp2px()

    // 气泡颜色,起始颜色
    private val mStartColor = Color.parseColor("#FF3B2D")

    // 气泡颜色,终止颜色
    private val mEndColor = Color.parseColor("#FE7D65")
    private val mTextColor = Color.WHITE
    private val mTextSizePx = textSizePx
    /**
     * Only a starting value; getSize replaces it with the measured height of one CJK character
     * plus 3dp above and below.
     */
    private var mHeight = 18f.dp2px()
    private val mMinWidth = 29f.dp2px()
    private val mPadding = 5f.dp2px()
    /**
     * 绘制气泡的背景
     */
    private fun drawTagRect(
        canvas: Canvas,
        x: Float,
        bottom: Float,
        paint: Paint
    ) {
        paint.isAntiAlias = true
        val gradient = LinearGradient(
            x, 0f, x + mSize, 0f,
            mStartColor, mEndColor, Shader.TileMode.CLAMP)
        paint.shader = gradient
        // Centres the bubble in the range 0..bottom; with bottom = 40 and mHeight = 30 the top is
        // 5 and the bubble spans 5..35.
        val top = (bottom - mHeight) / 2f
        val rect = RectF(
            x, top, x + mSize,
            top + mHeight
        )
        // 绘制圆角矩形
        canvas.drawRoundRect(
            rect,
            mRadiusPx, mRadiusPx, paint
        )
    }

    /**
     * 绘制气泡的内容
     */
    private fun drawTagText(
        canvas: Canvas,
        text: CharSequence,
        x: Float,
        start: Int,
        end: Int,
        bottom: Int,
        paint: Paint
    ) {

        // The gradient set by drawTagRect is still on the shared paint and must be cleared, or the
        // text would be filled with it.
        paint.shader = null
        paint.textSize = mTextSizePx
        paint.color = mTextColor
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        // Baseline that centres the font's ascent-to-descent box in 0..bottom; ascent is negative,
        // so subtracting it moves the baseline down from the box top.
        val cY = (bottom - (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent)) / 2 -
                paint.fontMetricsInt.ascent
        canvas.drawText(text.subSequence(start, end).toString(), x + mSize / 2, cY.toFloat(), paint)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Background first, then text, so the text lands on top and the shader is cleared after
        // the fill.
        drawTagRect(canvas, x, bottom.toFloat(), paint)
        drawTagText(canvas, text, x, start, end, bottom, paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Measure at the same size draw will use, or the bubble width would not fit the drawn
        // text.
        paint.textSize = mTextSizePx
        // 设置宽度为内容宽度+左右预留的间距
        mSize = (mPadding * 2 + paint.measureText(
            text, start, end
        ).toInt()).toInt()
        // 设置最小宽度
        if (mSize < mMinWidth) {
            // Example: 5px padding and 12px of text give 22; with a 29px minimum the width becomes
            // 29.
            mSize = mMinWidth.toInt()
        }
        paint.getTextBounds("中", 0, 1, tagRect)
        mHeight = (tagRect.height() + 3f.dp2px() * 2)
        paint.getTextBounds(text.toString(), start, end, tagRect)

        // Width plus right margin, truncated to Int; a 29px bubble with 8px margin reports 37.
        return (mSize + mRightMarginPx).toInt()
    }

    private val tagRect = Rect()
}
