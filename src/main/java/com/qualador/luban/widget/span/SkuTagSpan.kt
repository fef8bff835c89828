/*
 * Draws a fixed-height, fully rounded gradient pill with white centred text in place of the
 * spanned text. getSize measures the text and stores the box width in mSize: the text plus 5dp on
 * each side, at least 29dp. It returns that width plus a 6dp right margin. draw reads the stored
 * mSize for both the background and the centring, so getSize must run for the current text before
 * draw.
 */
package com.qualador.luban.widget.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan

class SkuTagSpan(textSizePx: Float) : ReplacementSpan() {
    /**
     * 渐变色起始颜色值
     */
    private val mStartColor = Color.parseColor("#FF7348")

    /**
     * 渐变色结束颜色值
     */
    private val mEndColor = Color.parseColor("#FF542A")

    /**
     * 标签字体颜色值
     */
    private val mTextColor = Color.WHITE

    /**
     * 标签字体大小(像素值)
     */
    private val mTextSizePx = textSizePx

    /**
     * 圆角半径(像素值)
     */
    private val mRadiusPx = dp2px(9F)

    /**
     * 标签框高度(像素值)
     */
    private val mHeight = dp2px(18F)

    /**
     * 标签框最小宽度(像素值)
     */
    private val mMinWidth = dp2px(29F)

    /**
     * 自适应宽度时的填充内距离(像素值）
     */
    private val mPadding = dp2px(5F)

    /**
     * 右边距(像素值)
     */
    private val mRightMarginPx = dp2px(6F)

    /**
     * 标签框大小(像素值)
     */
    private var mSize = 0

    /**
     * 绘制标签背景
     */
    private fun drawTagRect(canvas: Canvas, x: Float, bottom: Float, paint: Paint) {
        val colors = intArrayOf(mStartColor, mEndColor)
        // The gradient runs across the box, x..x+mSize in canvas coordinates.
        val shader = LinearGradient(x, 0F, x + mSize, 0F, colors, null, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true
        // The box is centred between 0 and bottom, not between top and bottom: with bottom=60 and
        // mHeight=54px, the top is 3.
        val top = (bottom - mHeight) / 2f
        val rectF = RectF(x, top, x + mSize, top + mHeight)
        canvas.drawRoundRect(rectF, mRadiusPx, mRadiusPx, paint)
    }

    /**
     * 绘制标签上的文字
     */
    private fun drawTagText(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        left: Float,
        bottom: Int,
        paint: Paint
    ) {
        paint.shader = null
        paint.textSize = mTextSizePx
        paint.color = mTextColor
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        // With centre alignment, x is the text's midpoint at the box middle; mSize/2 uses integer
        // division.
        val x: Float = left + (mSize / 2).toFloat()
        val textContent: String = text.subSequence(start, end).toString()
        val fm = paint.fontMetricsInt
        // Centres the ascent-descent height within 0..bottom, in integer maths: with bottom=60,
        // ascent=-30 and descent=8, (60-38)/2+30=41.
        val y = ((bottom - (fm.descent - fm.ascent)) / 2 - fm.ascent).toFloat()
        canvas.drawText(textContent, x, y, paint) // 标签文本
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int,
        y: Int, bottom: Int, paint: Paint
    ) {
        drawTagRect(canvas, x, bottom.toFloat(), paint) // 标签背景
        drawTagText(canvas, text, start, end, x, bottom, paint) // 标签文本
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        paint.textSize = mTextSizePx
        // The text width is truncated before padding is added. With a 30px text and 15px padding,
        // mSize is 60; if mMinWidth were 87px, it would become 87.
        mSize = (paint.measureText(text, start, end).toInt() + mPadding * 2).toInt()
        if (mSize < mMinWidth) {
            mSize = mMinWidth.toInt()
        }
        return (mSize + mRightMarginPx).toInt()
    }
}
