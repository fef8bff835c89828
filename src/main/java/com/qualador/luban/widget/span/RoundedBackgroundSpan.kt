/*
 * Replaces the spanned text with a pill filling the full line height, shaded by a horizontal
 * gradient from startColor to endColor. The text is drawn over it in tagTextColor, padded by
 * tagHorizontalPadding on each side. getSize writes tagTextSize into its paint; draw sets no size,
 * so it measures and draws at the size that paint carries.
 */
package com.qualador.luban.widget.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 自定义SPAN
 *
 */
class RoundedBackgroundSpan(
    val tagTextSize: Float = 14f,             // 标签字体大小
    val tagTextColor: Int = Color.BLACK,      // 标签字体颜色
    val startColor: Int = 0,                  // 渐变色起始颜色
    val endColor: Int = 0,                    // 渐变色结束颜色
    val tagHorizontalPadding: Float = 0f,     // 标签横向填充距离
) : ReplacementSpan() {

    private val tagRectF = RectF()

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
        tagRectF.set(
            x,
            top.toFloat(),
            paint.measureText(text, start, end) + x + 2 * tagHorizontalPadding,
            bottom.toFloat()
        )
        // The gradient spans exactly the pill's width. The shader is cleared before the text so
        // the text is drawn in plain tagTextColor.
        paint.shader = LinearGradient(tagRectF.left, 0f, tagRectF.right, 0f, startColor, endColor, Shader.TileMode.CLAMP)

        // The radius is half the line height, so the ends are semicircles: with top=0 and
        // bottom=40 the radius is 20.
        canvas.drawRoundRect(
            tagRectF, (abs(bottom - top) / 2).toFloat(), (abs(bottom - top) / 2).toFloat(), paint
        )
        paint.shader = null
        paint.color = tagTextColor
        canvas.drawText(text ?: "", start, end, x + tagHorizontalPadding, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        paint.textSize = tagTextSize
        return (paint.measureText(text, start, end) + 2 * tagHorizontalPadding).roundToInt()
    }
}
