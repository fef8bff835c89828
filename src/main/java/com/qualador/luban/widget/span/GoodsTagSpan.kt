/*
 * Draws a rounded product tag in place of the spanned text. There are three layouts: title alone
 * when the text is blank, a gradient title part joined to a light content part, or a gradient
 * outline around the content. draw and getSize both size the tag with getTagWidth, and getSize
 * adds marginRight. Every call shares tagPaint, so each branch sets the colour, shader and style
 * it needs first.
 */
package com.qualador.luban.widget.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.qualador.luban.R

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * textSize only fixes the measured text height that sets the box height; widths are measured and
 * text is drawn at 10sp.
 */
class GoodsTagSpan(
    private val context: Context,
    private val textSize: Float = 11f,// sp
    private val tagTitle: String = "正品",
    private val marginRight: Int = dp2px(8f).toInt(),
    private val solidTagTitle: Boolean = true,
    private val showArrow: Boolean = false,
    private val minWidth: Float = 0f,// dp
) : ReplacementSpan() {

    /**
     * getTagWidth, draw and getSize all rewrite this paint's textSize, so its value depends on the
     * last call.
     */
    private val tagPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = dp2px(1f)
    }
    /**
     * Built once, from the first draw's y and the tag width, in the tag's own coordinates, which
     * start at the span's x and the line's top. Later draws reuse it unchanged.
     */
    private var onlyUnBrokenColor: LinearGradient? = null
    private val textRect = Rect()
    private val drawRect = RectF()
    private val path = Path()
    private val arrowDownWidth: Float = dp2px(6f)
    private val arrowDownHeight: Float = dp2px(3f)


    private fun getLinearGradient(
        text: CharSequence?, start: Int, end: Int, x: Float, y: Int, paint: Paint
    ) {
        // getTagWidth gets the caller's paint here, so the gradient length is measured at that
        // paint's text size. tagPaint's size is also left at that paint's size until draw sets it
        // to 10sp.
        onlyUnBrokenColor = LinearGradient(
            x,
            y.toFloat(),
            getTagWidth(text, start, end, paint).toFloat(),
            y.toFloat(),
            Color.parseColor("#FF3B2D"),
            Color.parseColor("#FE7D65"),
            Shader.TileMode.CLAMP
        )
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
        tagPaint.textSize = sp2px(textSize)
        // A null text becomes the string "null" through toString, and that string is not blank.
        val contentTitle = text?.subSequence(start, end).toString()
        if (tagTitle.isNotBlank()) {
            tagPaint.getTextBounds(tagTitle, 0, tagTitle.length, textRect)
        } else {
            // With no title, the box height comes from the content's bounds, but it is never less
            // than this reference glyph's height. Short glyphs therefore do not shrink the tag.
            tagPaint.getTextBounds("田", 0, 1, textRect)
            val defaultHeight = textRect.height()
            tagPaint.getTextBounds(contentTitle, 0, contentTitle.length, textRect)
            if (textRect.height() < defaultHeight) {
                textRect.bottom = textRect.top + defaultHeight
            }
        }
        if (onlyUnBrokenColor == null) {
            getLinearGradient(text, start, end, 0f, y, paint)
        }
        // Centres a box of text height, 3dp padding each side and two stroke widths within
        // the line's height, then shifts it 1px. With bottom-top=60, text 20, 3dp=6 and stroke 2:
        // (60-36)/2+1=13.
        val rectTop = (bottom - top - (textRect.height() + dp2px(3f) * 2 + 2 * tagPaint.strokeWidth)) / 2 + 1
        // From here text is drawn at 10sp. offset is half of 1sp and nudges the text down, and
        // right in the two content layouts.
        tagPaint.textSize = sp2px(10f)
        val offset = sp2px(1f) / 2
        // The tag is drawn from the span's own start and its line's top.
        canvas.save()
        canvas.translate(x, top.toFloat())
        // 内容为空的时候
        if (contentTitle.trim().isEmpty()) {
            // Title-only layout: the box sits 1px inside the measured width on each side.
            val tagWidth = getTagWidth(text, start, end, tagPaint)
            drawRect.set(1f, rectTop, tagWidth - 1f, rectTop + textRect.height() + dp2px(3f) * 2 + tagPaint.strokeWidth)
            // When solid, the gradient shader paints over any leftover colour. Otherwise the
            // shader is cleared so the light colour fills the box.
            tagPaint.shader = if (solidTagTitle) {
                onlyUnBrokenColor
            } else {
                tagPaint.color = Color.parseColor("#FFF5F5")
                null
            }
            //背景画笔
            canvas.drawRoundRect(drawRect, dp2px(4f), dp2px(4f), tagPaint)
            tagPaint.color = if (solidTagTitle) Color.WHITE else Color.parseColor("#FF3B2D")
            // The shader is cleared so the title text is not painted with the gradient.
            tagPaint.shader = null
            // The baseline sits |fontMetrics.top| below the box top, plus offset and 1dp, so the
            // tallest glyphs start inside the box.
            canvas.drawText(
                tagTitle, dp2px(4f),
                Math.abs(tagPaint.fontMetrics.top) + rectTop + offset + dp2px(1f), tagPaint
            )
        } else if (tagTitle.isNotBlank()) {
            // 中间带竖线的标签
            val tagWidth = getTagWidth(text, start, end, tagPaint)
            drawRect.set(1f, rectTop, tagWidth - 1f, rectTop + textRect.height() + dp2px(3F) * 2 + tagPaint.strokeWidth)
            tagPaint.shader = onlyUnBrokenColor
            //背景画笔
            canvas.drawRoundRect(drawRect, dp2px(4f), dp2px(4f), tagPaint)
            //填充画笔
            val fillSpace = dp2px(1f)
            // The light part starts at 8dp plus the title width, midway between the 4dp gaps
            // around the divider. It is inset 1dp at the top, bottom and right, so a gradient rim
            // shows around it.
            drawRect.set(
                4 * dp2px(4f) / 2 + tagPaint.measureText(tagTitle),
                rectTop + fillSpace,
                getTagWidth(text, start, end, tagPaint) - fillSpace,
                drawRect.bottom - dp2px(1f)
            )
            path.reset()
            tagPaint.color = Color.parseColor("#FFF5F5")
            tagPaint.shader = null
            // Radii come in x,y pairs clockwise from top-left, so only the right corners are
            // rounded. The left edge meets the gradient part square.
            path.addRoundRect(
                drawRect,
                floatArrayOf(
                    0f,
                    0f,
                    dp2px(3f),
                    dp2px(3f),
                    dp2px(3f),
                    dp2px(3f),
                    0f,
                    0f
                ),
                Path.Direction.CW
            )
            canvas.drawPath(path, tagPaint)
            //绘制文字
            tagPaint.color = Color.WHITE
            tagPaint.shader = null
            canvas.drawText(
                tagTitle, dp2px(4f) + offset,
                Math.abs(tagPaint.fontMetrics.top) + rectTop + offset + dp2px(1f), tagPaint
            )
            tagPaint.color = Color.parseColor("#FF3B2D")
            // Content starts at 12dp plus the title width, 4dp past the divider.
            canvas.drawText(
                contentTitle, 3 * dp2px(4f) + tagPaint.measureText(tagTitle),
                Math.abs(tagPaint.fontMetrics.top) + rectTop + offset + dp2px(1f), tagPaint
            )
        } else {
            val fillSpace = dp2px(1f)
            // Inset 1dp left, right and bottom, and half a dp at the top. The stroke is centred on
            // these edges.
            drawRect.set(
                fillSpace,
                fillSpace / 2 + rectTop,
                getTagWidth(text, start, end, tagPaint) - fillSpace,
                rectTop + textRect.height() + dp2px(3F) * 2 + tagPaint.strokeWidth - fillSpace
            )
            // The fill style is restored after the outline so later drawing with tagPaint is not
            // stroked.
            val style = tagPaint.style
            tagPaint.style = Paint.Style.STROKE
            tagPaint.shader = onlyUnBrokenColor
            path.reset()
            path.addRoundRect(
                drawRect,
                floatArrayOf(
                    dp2px(3f),
                    dp2px(3f),
                    dp2px(3f),
                    dp2px(3f),
                    dp2px(3f),
                    dp2px(3f),
                    dp2px(3f),
                    dp2px(3f)
                ),
                Path.Direction.CW
            )
            canvas.drawPath(path, tagPaint)
            // 绘制文字
            tagPaint.color = Color.parseColor("#FF3B2D")
            tagPaint.shader = null
            tagPaint.style = style
            canvas.drawText(
                contentTitle, dp2px(4f) + offset,
                Math.abs(tagPaint.fontMetrics.top) + rectTop + offset + dp2px(1f), tagPaint
            )
        }
        if (showArrow) {
            // Centres the arrow in the line height, in translated coordinates. Its left edge sits
            // 4dp plus its width inside the box's right edge, in the slot getTagWidth reserves.
            val top = (bottom - top - arrowDownHeight) / 2
            val left = (drawRect.right - arrowDownWidth - dp2px(4f)).toInt()
            val drawable = ContextCompat.getDrawable(context, R.drawable.tag_arrow_down)!!
            canvas.drawBitmap(
                drawable.toBitmap(),
                null,
                Rect(left, top.toInt(), (left + arrowDownWidth).toInt(), (top + arrowDownHeight).toInt()),
                tagPaint
            )
        }
        canvas.restore()
    }

    /**
     * fm is left untouched, so this span does not change the line's metrics.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        tagPaint.textSize = sp2px(textSize)
        return getTagWidth(text, start, end, tagPaint) + marginRight
    }

    // 获取标签视图的宽度
    @Suppress("SameParameterValue")
    private fun getTagWidth(
        text: CharSequence?, start: Int, end: Int, paint: Paint
    ): Int {
        // The given paint's size is saved and later written into tagPaint. For tagPaint this
        // restores its own size; for any other paint it copies that paint's size over.
        val textSize = paint.textSize
        tagPaint.textSize = sp2px(10f)

        val contentTitle = text?.subSequence(start, end).toString()
        return if (contentTitle.trim().isEmpty()) {
            val minWidth = dp2px(minWidth).toInt()
            // Title plus 4dp on each side: a 22px title with 4dp=11px gives 44. The arrow slot and
            // the minWidth floor are applied after this.
            var tagWidth = (paint.measureText(tagTitle) + dp2px(4f).toInt() * 2).roundToInt()
            if (showArrow) {
                tagWidth += (arrowDownWidth + dp2px(4f)).toInt()
            }
            tagPaint.textSize = textSize
            max(minWidth, tagWidth)
        } else {
            // With a title, four 4dp gaps frame the title and the content; without one, two gaps
            // frame the content.
            val tagWidth = if (tagTitle.isNotBlank()) {
                (paint.measureText(tagTitle) + paint.measureText(contentTitle) + dp2px(4f).toInt() * 4).roundToInt()
            } else {
                (paint.measureText(contentTitle) + dp2px(4f).toInt() * 2).roundToInt()
            }
            var tagTotalWidth = tagWidth
            if (showArrow) {
                tagTotalWidth += (arrowDownWidth + dp2px(4f)).toInt()
            }
            tagPaint.textSize = textSize
            max(dp2px(minWidth).toInt(), tagTotalWidth)
        }
    }
}
