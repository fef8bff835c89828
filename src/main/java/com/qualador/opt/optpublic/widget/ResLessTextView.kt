/*
 * A text view that paints its own rounded-rectangle background from XML attributes instead of a
 * drawable resource. The constructor creates the paint, and init reads the radii and color once.
 * onDraw fills the view's measured bounds before the normal text drawing runs on top.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.qualador.opt.optpublic.R

class ResLessTextView : AppCompatTextView {
    /**
     * Corner radii in pixels, read with getDimension. Values of 0 give square corners.
     */
    private var xRadius = 0f

    private var yRadius = 0f

    /**
     * The default of 0 is fully transparent, so if the attribute is missing the background is
     * invisible.
     */
    private var mBackgroundColor = 0

    private val paint: Paint

    private val rectF = RectF()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ResLessTextView)
            xRadius = ta.getDimension(R.styleable.ResLessTextView_rltv_x_radius, xRadius)
            yRadius = ta.getDimension(R.styleable.ResLessTextView_rltv_y_radius, yRadius)
            mBackgroundColor = ta.getColor(R.styleable.ResLessTextView_rltv_background_color, mBackgroundColor)
            ta.recycle()
        }
        paint.color = mBackgroundColor
    }

    override fun onDraw(canvas: Canvas?) {
        // One RectF is reused on every draw instead of being allocated each time.
        rectF.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        canvas?.drawRoundRect(rectF, xRadius, yRadius, paint)
        // The background is drawn first, so the text from super appears over it.
        super.onDraw(canvas)
    }
}
