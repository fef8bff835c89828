/*
 * Draws a count badge: a rounded fill, an optional outline and the count text centered on top.
 * Defaults given in dp and sp become pixels in init, and attributes may override them. styleType
 * then decides which colors and sizes go onto the three paints. onMeasure sizes the view from the
 * bounds of the current text plus padding, and onDraw paints fill, outline and text in that order
 * from the measured size. setCount changes the number and asks for a new layout as well as a
 * redraw, since the text width can change the view's size.
 */
package com.qualador.luban.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.qualador.luban.R
import com.qualador.luban.kernel.utils.dp2px
import kotlin.math.max

/**
 * 数字红点
 */
class RedBadgeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private var innerBgColor: Int = Color.parseColor("#ff3b2d")
    private var strokeColor: Int = Color.parseColor("#FF542A")
    private var innerTextSize: Float = 13.5f // sp
    private var innerTextColor = Color.WHITE
    /**
     * Counts at or above this value show as one less than it followed by "+"; with 100, a count of
     * 100 or more shows "99+".
     */
    private var showAddNumber: Int = 100
    private var verticalPadding: Float = 2.5f // dp
    private var horizontalPadding: Float = 6f // dp
    private var styleType: Int = 1
    /**
     * One dp in pixels; onMeasure subtracts it from the width of single-character badges.
     */
    private val oneDp by lazy { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics) }

    /**
     * A negative count draws no text; -1 is the starting value unless the rbv_number attribute
     * sets another.
     */
    private var count: Int = -1

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        // Centered alignment makes the x passed to drawText the middle of the text, which is why
        // drawText passes the view's horizontal center.
        textAlign = Paint.Align.CENTER
    }
    private val innerBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val innerRectF = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val borderRectF = RectF()

    /**
     * Set only from the rbv_stroke_width attribute; drawStroke insets the outline by half of it.
     */
    private var strokeWidth: Float = 0.toFloat()

    init {
        // Padding and text size start as dp and sp values and become pixels here, before
        // attributes are read, so an attribute dimension, already in pixels, replaces them as it
        // is.
        verticalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, verticalPadding, context.resources.displayMetrics
        )
        horizontalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, context.resources.displayMetrics
        )
        innerTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, innerTextSize, context.resources.displayMetrics
        )

        attributeSet?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RedBadgeView)
            innerBgColor = typedArray.getColor(R.styleable.RedBadgeView_rbv_inner_bg_color, innerBgColor)
            strokeColor = typedArray.getColor(R.styleable.RedBadgeView_rbv_stroke_color, strokeColor)
            strokeWidth = typedArray.getDimension(R.styleable.RedBadgeView_rbv_stroke_width, strokeWidth)
            innerTextSize = typedArray.getDimension(R.styleable.RedBadgeView_rbv_text_size, innerTextSize)
            innerTextColor = typedArray.getColor(R.styleable.RedBadgeView_rbv_text_color, innerTextColor)
            styleType = typedArray.getInt(R.styleable.RedBadgeView_rbv_style_type, styleType)
            showAddNumber = typedArray.getInteger(R.styleable.RedBadgeView_rbv_show_add_number, showAddNumber)
            count = typedArray.getInteger(R.styleable.RedBadgeView_rbv_number, count)
            typedArray.recycle()
        }

        // 0: colors from attributes, 2: stroke style, otherwise: solid red background
        when (styleType) {
            // Only style 0 uses the attribute colors and stroke width; the other branches set
            // fixed colors and keep only the text size.
            0 -> {
                textPaint.color = innerTextColor
                textPaint.textSize = innerTextSize
                borderPaint.color = strokeColor
                borderPaint.strokeWidth = strokeWidth
                innerBgPaint.color = innerBgColor
            }
            2 -> {
                textPaint.color = Color.parseColor("#FF542A")
                textPaint.textSize = innerTextSize
                borderPaint.color = Color.parseColor("#FF542A")
                borderPaint.strokeWidth = dp2px(.5, context)
                innerBgPaint.color = Color.WHITE
            }
            else -> {
                textPaint.color = Color.WHITE
                textPaint.textSize = innerTextSize
                borderPaint.color = Color.TRANSPARENT
                borderPaint.strokeWidth = 0f
                innerBgPaint.color = Color.parseColor("#FF3B2D")
            }
        }
    }

    private fun drawInnerBg(canvas: Canvas) {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        // A corner radius of half the height fully rounds the short ends, giving a circle when the
        // view is square and a pill when it is wider.
        val corner = measuredHeight.toFloat() / 2
        innerRectF.set(0f, 0f, width, height)
        canvas.drawRoundRect(innerRectF, corner, corner, innerBgPaint)
    }

    private fun drawStroke(canvas: Canvas) {
        // A stroke is centered on its path, so moving each edge in by half the stroke width keeps
        // the whole line inside the view; with strokeWidth 2 the rect runs from 1 to width - 1.
        val left = (strokeWidth / 2)
        val right = (measuredWidth - (strokeWidth / 2))
        val bottom = (measuredHeight - (strokeWidth / 2))
        val corner = (measuredHeight / 2).toFloat()
        borderRectF.set(left, left, right, bottom)
        canvas.drawRoundRect(borderRectF, corner, corner, borderPaint)
    }

    private fun drawText(canvas: Canvas) {
        if (count < 0) {
            return
        }
        val text = getText()
        val w = measuredWidth / 2
        val fontMetrics = textPaint.fontMetrics
        val h = measuredHeight / 2
        // Puts the middle of the ascent-to-descent box on the vertical center; with ascent -10,
        // descent 3 and h 20, baseLine is 20 + 6.5 - 3 = 23.5.
        val baseLine = h + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent
        canvas.drawText(text, w.toFloat(), baseLine, textPaint)
    }

    private fun getText(): String {
        return when {
            count < showAddNumber -> {
                count.toString()
            }
            else -> {
                "${showAddNumber - 1}+"
            }
        }
    }

    /**
     * Order matters: the outline is drawn over the fill and the text over both.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            drawInnerBg(it)
            drawStroke(it)
            drawText(it)
        }
    }

    private val textRect = Rect()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val text = getText()
        textPaint.getTextBounds(text, 0, text.length, textRect)
        // With 18 px horizontal and 7.5 px vertical padding and text bounds of 8 by 10, textWidth
        // is 44 and textHeight is 25.
        val textWidth = textRect.width() + 2 * horizontalPadding
        val textHeight = textRect.height() + 2 * verticalPadding
        var width = textWidth
        var height = textHeight
        // A single character gives a square of max(textWidth - oneDp, textHeight); the example
        // above with oneDp 3 becomes 41 by 41. Longer text is widened to at least its height so
        // the rounded ends never exceed the width.
        if (text.length == 1) {
            width = max(textWidth - oneDp, textHeight).toFloat()
            height = width
        } else if (textHeight > textWidth) {
            width = height
        }
        // The sizes super derived from the measure specs are replaced; the result comes only from
        // the text and padding.
        setMeasuredDimension(width.toInt(), height.toInt())
    }

    fun setCount(count: Int) {
        // Negative values are ignored, so this method cannot bring back the hidden -1 state. An
        // unchanged count skips the relayout and redraw.
        if (count < 0) {
            return
        }
        if (this.count == count) {
            return
        }
        this.count = count
        requestLayout()
        invalidate()
    }

    companion object
}
