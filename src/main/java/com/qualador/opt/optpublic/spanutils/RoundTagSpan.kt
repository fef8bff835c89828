/*
 * Draws a span's text as a tag: a filled rounded rectangle, an optional border, and the text
 * centered in its own size and color. getSize measures with a fresh Paint set to mTextSize, adds
 * padding on both sides and applies a minimum width, and draw reuses that width.
 */
package com.qualador.opt.optpublic.spanutils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import android.util.TypedValue
import kotlin.math.roundToInt

/**
    Description: 圆角背景span
 */
class RoundTagSpan(
    private val bgColor: Int,  //背景填充色
    private val xPadding: Float,  //左右两侧的padding
    private val radius: Float,  //圆角的半径
    private val mTextSize: Float,  //文本字号
    private val mTextColor: Int,  //文本颜色
    private val mStokeColor: Int = 0,  //矩形border的颜色
    private val mStrokeWidth: Float = 0F,  //矩形border的宽度
    private val mMinWidth: Float = 0F, //矩形的最小宽度
    private val rectHeight: Float = 0F //矩形的高度（px），0 时取文本的 ascent 到 descent
) : ReplacementSpan() {
    //dp 转 px
    private fun dp2px(dp: Float): Float {
        // Uses the system display metrics, so the result ignores any density set on a particular
        // context.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }

    private fun getTagWidth(
        text: CharSequence?,
        start: Int,
        end: Int,
        paint: Paint
    ): Int {
        val srcText = text?.subSequence(start, end).toString()
        //防止出现非正常值，如文本长度特别小时
        val calculateWidth =
            (xPadding + paint.measureText(srcText) + xPadding).roundToInt().coerceAtLeast(dp2px(mMinWidth).toInt())
        return calculateWidth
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
        //画圆角矩形
        val bgPaint = Paint()
        bgPaint.style = Paint.Style.FILL
        bgPaint.color = bgColor
        bgPaint.isAntiAlias = true
        //这里做向下偏移，以做文本描边使用
        val TMP_OFFSET = Math.abs(dp2px(2F))

        // Spans the host line from ascent to descent, inset by the stroke width so the border
        // stays inside the reported width.
        val rect = RectF(
            x + mStrokeWidth, y + paint.ascent() + mStrokeWidth, x + getSize(
                bgPaint,
                text,
                start,
                end,
                bgPaint.fontMetricsInt
            ) - mStrokeWidth, y + paint.descent() - mStrokeWidth + dp2px(0F)
        )
        // Shrinks the rect equally at top and bottom: a 40px rect with a rectHeight of 24 loses
        // 8px on each side.
        if (rectHeight > 0) rect.inset(0F, (rect.height() - rectHeight) / 2)
        canvas.drawRoundRect(rect, radius, radius, bgPaint)
        if (mStrokeWidth > 0) {
            //填充完bg后 才做stroke填充
            bgPaint.style = Paint.Style.STROKE
            bgPaint.color = mStokeColor
            bgPaint.strokeWidth = mStrokeWidth
            // Drawn after the fill so the border sits on top; it runs from the line top plus 2dp
            // down to the fill's bottom and right edge.
            val staticLayout = RectF(
                x, TMP_OFFSET + top, rect.right, rect.bottom
            )
            canvas.drawRoundRect(staticLayout, radius, radius, bgPaint)
        }
        //绘制文字
        bgPaint.style = Paint.Style.FILL
        bgPaint.color = mTextColor
        bgPaint.textSize = mTextSize
        bgPaint.textAlign = Paint.Align.CENTER
        val fontMetrics: Paint.FontMetrics = bgPaint.fontMetrics
        // Centers the font's top-to-bottom box on the rect center, then lifts the text by 0.2dp.
        val baseline: Float =
            rect.centerY() - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top - dp2px(
                0.2f
            )
        canvas.drawText(text?:"", start, end, rect.centerX(), baseline, bgPaint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The paint passed in is ignored, so the tag width does not follow the host text's size.
        val p2 = Paint()
        p2.textSize = mTextSize
        return getTagWidth(text, start, end, p2)
    }
}
