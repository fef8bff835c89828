/*
 * Vertical index bar that draws a list of strings as evenly spaced rows inside a pill-shaped
 * background and reports which row a finger is over. setLetters supplies the rows and triggers a
 * new measure and draw. onMeasure takes an exact size as given and otherwise sizes the bar from
 * the letters' text metrics. onDraw and computeEventPosition share one geometry: a band half the
 * view's width tall is left free at top and bottom, and the rest is split into equal
 * integer-height rows. Touch handling claims the gesture on down, maps each down and move to a
 * row, and calls sortChangeCallback only when the row changes, with lastFingerPosition cleared
 * when the gesture ends.
 */
package com.qualador.luban.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.qualador.luban.R
import com.qualador.luban.kernel.ILuBanView
import java.util.ArrayList

class LetterSortBar @JvmOverloads constructor(private val mContext: Context, private var attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0): View(mContext, attrs, defStyleAttr), ILuBanView {

    /**
     * Receives the row index and that row's string, at most once per row change within a gesture.
     */
    var sortChangeCallback: ((Int, String) -> Unit)? = null
    private var touchSlop = 0
    private var letterTextSize: Float = 14f
    private var letterTextColor: Int = Color.parseColor("#333333")
    private var letterBackgroundColor: Int = Color.parseColor("#f5f5f5")
    private var horizontalPadding: Float = 4f
    private var verticalPadding: Float = 16f
    private var letters: List<String> = ArrayList()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val letterPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgRect = RectF()
    private val letterRect = Rect()
    /**
     * Row of the last handled touch event, or -1 for none; callback uses it to skip repeats.
     */
    private var lastFingerPosition: Int = -1

    /**
     * initView runs during construction, after the property initializers above, so the paints
     * already exist when it configures them.
     */
    init {
        initView()
    }

    override fun initView() {
        attrs?.let {
            // Attributes missing from the XML keep the defaults above, which are used as raw
            // pixels, not dp.
            val typedArray = mContext.obtainStyledAttributes(it, R.styleable.LetterSortBar)
            letterTextSize = typedArray.getDimension(R.styleable.LetterSortBar_lw_lsb_text_size, letterTextSize)
            letterTextColor = typedArray.getColor(R.styleable.LetterSortBar_lw_lsb_text_color, letterTextColor)
            letterBackgroundColor = typedArray.getColor(R.styleable.LetterSortBar_lw_lsb_background_color,
                letterBackgroundColor)
            horizontalPadding = typedArray.getDimension(R.styleable.LetterSortBar_lw_lsb_horizontal_padding,
                horizontalPadding)
            verticalPadding = typedArray.getDimension(R.styleable.LetterSortBar_lw_lsb_vertical_padding, verticalPadding)
            typedArray.recycle()
        }
        backgroundPaint.color = letterBackgroundColor
        backgroundPaint.style = Paint.Style.FILL
        letterPaint.textSize = letterTextSize
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (letters.isNotEmpty()) {
            val lettersSize = letters.size
            val viewHeight = measuredHeight
            val viewWidth = measuredWidth
            // Integer row height, with the view's width subtracted so half of it stays free at
            // each rounded end; e.g. height 600, width 40 and 26 letters give (600 - 40) / 26 = 21
            // px per row, leaving 14 px unused at the bottom.
            val calLetterHeight = (viewHeight - viewWidth) / lettersSize
            bgRect.left = 0f
            bgRect.right = viewWidth.toFloat()
            bgRect.bottom = viewHeight.toFloat()
            // A corner radius of half the width turns the background into a pill whose rounded
            // ends are the free bands.
            canvas?.drawRoundRect(bgRect, viewWidth / 2f, viewWidth / 2f, backgroundPaint)
            var index = 0
            letters.forEach {
                val letterWidth = letterPaint.measureText(it)
                letterPaint.getTextBounds(it, 0, it.length, letterRect)
                val letterHeight = Math.abs(letterRect.bottom - letterRect.top)
                val fontMetrics = letterPaint.fontMetrics
                // Centers the glyph bounds in their row and shifts down past the top band; in the
                // example above, row 3 with a glyph 10 px tall starts at 3 * 21 + 5 + 20 = 88.
                val top = index * calLetterHeight + (calLetterHeight - letterHeight) / 2 + viewWidth / 2
                // drawText positions by baseline, so the ascent (plus leading) is added to the top
                // of the glyph box.
                val baseline = top + Math.abs(fontMetrics.ascent + fontMetrics.leading)
                canvas?.drawText(it, (viewWidth - letterWidth) / 2f, baseline, letterPaint)
                index++
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // An exact spec is taken as is; for any other mode the size is computed from the letters
        // alone.
        setMeasuredDimension(if (widthMode != MeasureSpec.EXACTLY) {
            computeWrapWidth().toInt()
        } else {
            widthSize
        }, if (heightMode != MeasureSpec.EXACTLY) {
            computeWrapHeight().toInt()
        } else {
            heightSize
        })
    }

    private fun computeWrapWidth(): Float {
        var maxLetterWidth = 0f
        letters.forEach {
            val letterWidth = letterPaint.measureText(it)
            if (letterWidth > maxLetterWidth) maxLetterWidth = letterWidth
        }
        // Widest advance width plus horizontal padding on both sides, e.g. 9 + 4 * 2 = 17.
        return maxLetterWidth + horizontalPadding * 2
    }

    private fun computeWrapHeight(): Float {
        var wrapHeight = 0f
        if (letters.isNotEmpty()) {
            var maxLetterHeight = 0f
            var maxLetterWidth = 0f
            letters.forEach {
                letterPaint.getTextBounds(it, 0, it.length, letterRect)
                val letterHeight = Math.abs(letterRect.top - letterRect.bottom)
                val letterWidth = Math.abs(letterRect.right - letterRect.left)
                if (letterHeight > maxLetterHeight) maxLetterHeight = letterHeight.toFloat()
                if (letterWidth > maxLetterWidth) maxLetterWidth = letterWidth.toFloat()
            }
            // Each row gets the tallest glyph plus vertical padding above and below, and the
            // widest glyph width is added once for the end bands that onDraw leaves free; e.g. 26
            // letters 10 px tall with padding 16 and width 8 give (10 + 32) * 26 + 8 = 1100.
            wrapHeight = (maxLetterHeight + verticalPadding * 2) * letters.size + maxLetterWidth
        }
        return wrapHeight
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event falls through to the else branch.
        when(event?.actionMasked?.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_DOWN -> {
                callback(event)
                // Returning true on down is what makes the view receive the move events that
                // follow.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                callback(event)
            }
            else -> {
                // Up, cancel and other actions end the selection, so touching the same row again
                // reports it anew.
                lastFingerPosition = -1
            }
        }
        return super.onTouchEvent(event)
    }

    private fun callback(event: MotionEvent?) {
        val position = computeEventPosition(event)
        // Only a new, valid row is reported; -1 (no letters, or rows of zero height) never reaches
        // letters[position].
        if (lastFingerPosition != position && position >= 0) {
            Log.d(LetterSortBar::class.simpleName, position.toString())
            sortChangeCallback?.invoke(position, letters[position])
        }
        lastFingerPosition = position
    }

    private fun computeEventPosition(event: MotionEvent?): Int {
        event?.let {
            if (letters.isNotEmpty()) {
                val position: Int
                val lastSoftPaddingY = event.y
                // Same integer row height as onDraw, so touches line up with the drawn rows; it is
                // 0 or less when the view is no taller than it is wide.
                val selectHeight = (measuredHeight - measuredWidth) / letters.size
                if (selectHeight <= 0) {
                    return -1
                }
                when {
                    // Touches in the top band pick the first row.
                    lastSoftPaddingY < measuredWidth/2 -> // < softPaddingTop
                        return 0
                    // Touches in the bottom band pick the last row after the decrement below.
                    lastSoftPaddingY > measuredHeight - measuredWidth/2 -> // > measureHeight - softPaddingBottom
                        position = letters.size
                    else ->
                        // offset by one for the shared decrement below, capped at the last letter
                        position = minOf(((lastSoftPaddingY - measuredWidth/2)/selectHeight).toInt() + 1, letters.size)
                }
                // E.g. width 40 and 26 rows of 21 px: y = 100 gives (100 - 20) / 21 = 3.8,
                // truncated to 3, plus 1 is 4, so index 3 is returned; a touch in the leftover
                // pixels below the last row is capped to the last letter.
                return position - 1
            }
        }
        return -1
    }

    fun setLetters(letters: List<String>) {
        // A wrap_content size depends on the letters, so the view is measured again as well as redrawn.
        this.letters = letters
        requestLayout()
        invalidate()
    }
}
