/*
 * Draws a row of maxValue rating icons from three drawables. Whole icons show the integer part of
 * currentValue; in half mode one half icon shows when a fraction remains; empty icons fill the
 * rest. Values come from XML attributes in init, and setValue later clamps and redraws. Each icon
 * sits centered in an equal slot as wide and tall as the largest drawable in use, with innerMargin
 * between slots, so the three draw methods share one position formula offset by the slots before
 * them. Measuring wraps content using slot sizes captured once in init, and only currentValue is
 * kept across recreation via SavedState.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.qualador.opt.optpublic.R
import kotlin.math.max

class MyRatingBar : View {
    //图标的最大宽度(取出额外空隙的图标的最大宽度)
    var originalMaxDrawableWidth = 0
    /**
     * Slot width and height as computed at construction; onMeasure reads these, while drawing
     * recomputes slot size from the current drawables on every pass.
     */
    var originalMaxDrawableHeight = 0
    //点亮
    var fullDrawable: Drawable? = null
    //为点亮
    var emptyDrawable: Drawable? = null
    //半点亮
    var halfDrawable: Drawable? = null
    //最大值
    var maxValue = 0
    /**
     * Gap in pixels between adjacent slots, read as a dimension; it is not added before the first
     * slot or after the last.
     */
    var innerMargin = 0f
    //当前值
    var currentValue = 0f
    /**
     * Compared only against MODE_HALF; any other value, including the default MODE_FULL, renders
     * only full and empty icons.
     */
    var mode = MODE_FULL

    private val isHalfMode: Boolean
        get() = mode == MODE_HALF


    //点亮的数量
    private val fullCount: Int
        get() = currentValue.toInt()

    //半点亮的数量
    private val halfCount: Int
        get() {
            if (!isHalfMode) return 0
            // Any fraction above the whole part gives one half icon, so in half mode 3.1 and 3.9
            // both show three full icons and one half; with maxValue 5, emptyCount is then 5 - 3 -
            // 1 = 1. In full mode the fraction is dropped and 3.9 shows three full and two empty.
            return if (currentValue > fullCount) 1 else 0
        }

    //为点亮的数量
    private val emptyCount: Int
        get() = maxValue - fullCount - halfCount

    /**
     * Every overload ends in the four-argument constructor, which runs init after the superclass
     * so attributes are read exactly once.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Intrinsic size of fullDrawable along one axis, or 0 when it is unset; getEmptySize and
     * getHalfSize do the same for their drawables.
     */
    private fun getFullSize(isWidth: Boolean): Int {
        return if (isWidth) {
            fullDrawable?.intrinsicWidth ?: 0
        } else {
            fullDrawable?.intrinsicHeight ?: 0
        }
    }

    private fun getEmptySize(isWidth: Boolean): Int {
        return if (isWidth) {
            emptyDrawable?.intrinsicWidth ?: 0
        } else {
            emptyDrawable?.intrinsicHeight ?: 0
        }
    }

    private fun getHalfSize(isWidth: Boolean): Int {
        return if (isWidth) {
            halfDrawable?.intrinsicWidth ?: 0
        } else {
            halfDrawable?.intrinsicHeight ?: 0
        }
    }

    /**
     * Attributes are read only when the view is inflated with an AttributeSet; missing ones keep
     * the field defaults. Afterwards a maxValue below 1 becomes 1, so there is always at least one
     * slot. Slot sizes are captured last because maxDrawableWidth and maxDrawableHeight depend on
     * both the drawables and mode.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar)
            fullDrawable = typedArray.getDrawable(R.styleable.MyRatingBar_mrb_full_drawable)
            emptyDrawable = typedArray.getDrawable(R.styleable.MyRatingBar_mrb_empty_drawable)
            halfDrawable = typedArray.getDrawable(R.styleable.MyRatingBar_mrb_half_drawable)
            maxValue = typedArray.getInt(R.styleable.MyRatingBar_mrb_max_value, maxValue)
            currentValue = typedArray.getFloat(R.styleable.MyRatingBar_mrb_current_value, currentValue)
            innerMargin = typedArray.getDimension(R.styleable.MyRatingBar_mrb_inner_margin, innerMargin)
            mode = typedArray.getInt(R.styleable.MyRatingBar_mrb_mode, mode)
            typedArray.recycle()
        }
        // Missing drawables only log a warning; the draw methods return early on a null drawable,
        // so those slots stay blank.
        if (fullDrawable == null || emptyDrawable == null)
            Log.w(MyRatingBar::class.java.name, "请设置full和empty的图片")
        if (maxValue < 1) maxValue = 1
        if (isHalfMode && halfDrawable == null)
            Log.w(MyRatingBar::class.java.name, "Half模式下请设置half的图片")
        originalMaxDrawableHeight = maxDrawableHeight
        originalMaxDrawableWidth = maxDrawableWidth
    }

    /**
     * Slot height is the larger of the full and empty heights, raised to the half height only in
     * half mode. For example, full 40, empty 36 and half 44 give 44 in half mode and 40 otherwise.
     * maxDrawableWidth below applies the same rule to widths.
     */
    private val maxDrawableHeight: Int
        get() {
            val heightForFull = getFullSize(false)
            val heightForHalf = getHalfSize(false)
            val heightForEmpty = getEmptySize(false)
            return (max(heightForFull, heightForEmpty)).coerceAtLeast(
                    if (isHalfMode) {
                        heightForHalf
                    } else {
                        0
                    })
        }

    private val maxDrawableWidth: Int
        get() {
            val widthForFull = getFullSize(true)
            val widthForHalf = getHalfSize(true)
            val widthForEmpty = getEmptySize(true)
            return (max(widthForFull, widthForEmpty)).coerceAtLeast(
                    if (isHalfMode) {
                        widthForHalf
                    } else {
                        0
                    })
        }

    /**
     * Draws slots 0 to fullCount-1. Each left edge is paddingLeft plus i slot pitches plus half
     * the leftover slot width. For example, paddingLeft 10, slot 40, margin 8 and icon width 30
     * give, for i=1, left = 10 + 48 + 5 = 63. The float sum is truncated to Int.
     */
    private fun drawFull(canvas: Canvas?) {
        if (fullDrawable == null || canvas == null || fullCount == 0) return
        val fullCount = fullCount
        val maxWidth = maxDrawableWidth
        val maxHeight = maxDrawableHeight
        val fullWidth = getFullSize(true)
        val fullHeight = getFullSize(false)
        for (i in 0 until fullCount) {
            val left = (paddingLeft + i * (maxWidth + innerMargin) + (maxWidth - fullWidth) / 2).toInt()
            // Vertical centering uses integer division, so an odd leftover puts the extra pixel
            // below the icon: a leftover of 5 gives 2 above and 3 below.
            val top = paddingTop + (maxHeight - fullHeight) / 2
            val right = left + fullWidth
            val bottom = top + fullHeight
            fullDrawable?.setBounds(left, top, right, bottom)
            fullDrawable?.draw(canvas)
        }
    }

    /**
     * Empty icons start after the full and half slots, so index i lands in slot fullCount +
     * halfCount + i.
     */
    private fun drawEmpty(canvas: Canvas?) {
        if (emptyDrawable == null || canvas == null || emptyCount <= 0) return
        val maxWidth = maxDrawableWidth
        val maxHeight = maxDrawableHeight
        val emptyCount = emptyCount
        val emptyWidth = getEmptySize(true)
        val emptyHeight = getEmptySize(false)
        for (i in 0 until emptyCount) {
            val left = (paddingLeft + (fullCount + halfCount) * (maxWidth + innerMargin) + i * (maxWidth + innerMargin) + (maxWidth - emptyWidth) / 2).toInt()
            val top = paddingTop + (maxHeight - emptyHeight) / 2
            val right = left + emptyWidth
            val bottom = top + emptyHeight
            emptyDrawable?.setBounds(left, top, right, bottom)
            emptyDrawable?.draw(canvas)
        }
    }

    private fun drawHalf(canvas: Canvas?) {
        // The single half icon takes slot fullCount, right after the last full icon.
        if (!isHalfMode || halfDrawable == null || canvas == null || halfCount <= 0) return
        val maxWidth = maxDrawableWidth
        val maxHeight = maxDrawableHeight
        val halfWidth = getHalfSize(true)
        val halfHeight = getHalfSize(false)
        val left = (paddingLeft + fullCount * (maxWidth + innerMargin) + (maxWidth - halfWidth) / 2).toInt()
        val top = paddingTop + (maxHeight - halfHeight) / 2
        val right = left + halfWidth
        val bottom = top + halfHeight
        halfDrawable?.setBounds(left, top, right, bottom)
        halfDrawable?.draw(canvas)
    }

    /**
     * The three passes cover disjoint slots and, while currentValue lies in 0..maxValue, together
     * fill exactly maxValue slots.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawFull(canvas)
        drawHalf(canvas)
        drawEmpty(canvas)
    }

    /**
     * Exact specs keep the parent's size. AT_MOST and UNSPECIFIED take the content size without
     * clamping it to the AT_MOST limit. For example, padding 10+10, maxValue 5, margin 8 and slot
     * width 40 give 20 + 32 + 200 = 252.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = paddingTop + paddingBottom + originalMaxDrawableHeight
        }
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = (paddingLeft + paddingRight + (maxValue - 1) * innerMargin + originalMaxDrawableWidth * maxValue).toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * Only currentValue is saved; drawables, maxValue and mode come back from attributes when the
     * view is recreated.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val parcelable = super.onSaveInstanceState()
        return SavedState(parcelable!!).apply {
            currentValue = this@MyRatingBar.currentValue
        }
    }

    /**
     * Restoring goes through setValue, so the saved value is clamped against the current maxValue
     * and a redraw is scheduled.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        setValue(savedState.currentValue)
    }

    /**
     * Clamps to 0..maxValue: -1 becomes 0, 7 with maxValue 5 becomes 5, and 2.5 stays. Only
     * invalidate is called, since the measured size does not depend on the value.
     */
    fun setValue(value: Float) {
        currentValue = when {
            value < 0 -> 0f
            value >= maxValue -> maxValue.toFloat()
            else -> value
        }
        invalidate()
    }

    /**
     * The parcel holds the superclass state first and currentValue after it; the Parcel
     * constructor must read in the same order that writeToParcel writes.
     */
    internal class SavedState : BaseSavedState {

        var currentValue = 0f

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            this.currentValue = parcel.readFloat()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloat(this.currentValue)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static Java field, which the Parcelable mechanism
             * looks up by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private const val MODE_FULL = 2
        private const val MODE_HALF = 1
        /**
         * Lets callers test a mode value without access to the private mode constants.
         */
        fun isHalfMode(mode: Int): Boolean {
            return mode == MODE_HALF
        }
    }
}
