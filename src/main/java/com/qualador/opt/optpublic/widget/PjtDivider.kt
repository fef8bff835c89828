/*
 * Custom view that paints a bar as three filled segments: a head block headDimen long, a main
 * block filling the middle, and a tail block tailDimen long, each in its own color. XML attributes
 * set the colors, sizes and orientation once at construction through init. onDraw then calls
 * drawHorizontal or drawVertical according to orientation. Segments run along the width when
 * horizontal and along the height when vertical.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.qualador.opt.optpublic.R

class PjtDivider : View {
    companion object {
        /**
         * These values must match the integers given for dvd_orientation; any other value makes
         * onDraw draw nothing, since it has no branch for it.
         */
        const val DVD_VERTICAL = 1
        const val DVD_HORIZONTAL = 2
    }

    /**
     * Colors default to 0, fully transparent ARGB, so an unset segment is invisible; the
     * dimensions are in pixels and default to 0, which collapses the head or tail.
     */
    private var mainColor = 0
    private var headColor = 0
    private var tailColor = 0
    private var headDimen = 0f
    private var tailDimen = 0f
    private var orientation = DVD_HORIZONTAL

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * All constructors chain down to the four-argument one, so init runs exactly once whichever is
     * used.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val mWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val mHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val mHeightSize = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * Example: width 100, no padding, headDimen 10, tailDimen 20 gives head 0–10, main 10–80 and
     * tail 80–100; the tail's right edge comes from the main block's right edge plus tailDimen.
     */
    private fun drawHorizontal(canvas: Canvas?) {
        val top = paddingTop.toFloat()
        val bottom = paddingTop + measuredHeight.toFloat()

        var left = paddingLeft.toFloat()
        var right = paddingLeft + headDimen

        paint.color = headColor
        canvas?.drawRect(left, top, right, bottom, paint)

        left = right
        right = measuredWidth - paddingRight - tailDimen
        paint.color = mainColor
        canvas?.drawRect(left, top, right, bottom, paint)

        left = right
        right += tailDimen
        paint.color = tailColor
        canvas?.drawRect(left, top, right, bottom, paint)
    }

    /**
     * Splits along the height the same way; the tail's top is recomputed from measuredHeight, so
     * it matches the main block's bottom.
     */
    private fun drawVertical(canvas: Canvas?) {
        val left = paddingLeft.toFloat()
        val right = paddingLeft + measuredWidth.toFloat()

        var top = paddingTop.toFloat()
        var bottom = paddingTop + headDimen


        paint.color = headColor
        canvas?.drawRect(left, top, right, bottom, paint)

        top = bottom
        bottom = measuredHeight - paddingBottom - tailDimen
        paint.color = mainColor
        canvas?.drawRect(left, top, right, bottom, paint)

        top = measuredHeight - paddingBottom - tailDimen
        bottom = measuredHeight - paddingBottom.toFloat()
        paint.color = tailColor
        canvas?.drawRect(left, top, right, bottom, paint)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Attributes are read only when an AttributeSet is given; a divider built from code keeps
        // the defaults above.
        attrs?.let {
            val t: TypedArray = context.obtainStyledAttributes(it, R.styleable.PjtDivider)
            mainColor = t.getColor(R.styleable.PjtDivider_dvd_main_color, mainColor)
            headColor = t.getColor(R.styleable.PjtDivider_dvd_head_color, headColor)
            tailColor = t.getColor(R.styleable.PjtDivider_dvd_tail_color, tailColor)
            headDimen = t.getDimension(R.styleable.PjtDivider_dvd_head_dimen, headDimen.toFloat())
            tailDimen = t.getDimension(R.styleable.PjtDivider_dvd_tail_dimen, tailDimen.toFloat())
            orientation = t.getInt(R.styleable.PjtDivider_dvd_orientation, orientation)
            // recycle hands the TypedArray back to the framework, so it must come after the last
            // read.
            t.recycle()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        when (orientation) {
            DVD_HORIZONTAL -> {
                drawHorizontal(canvas)
            }
            DVD_VERTICAL -> {
                drawVertical(canvas)
            }
        }
    }
}
