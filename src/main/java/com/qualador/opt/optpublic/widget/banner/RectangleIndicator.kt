/*
 * Draws banner page indicators as rounded rectangles, using the shared config and paint from
 * BaseIndicator. The current page gets selectedWidth and the full view height. Every other page is
 * a normalWidth square, centred vertically. onMeasure sizes the view so that this row fits, and
 * onDraw lays the rectangles out from left to right with indicatorSpace gaps. With one page or
 * none, only the base class behaviour runs.
 */
package com.qualador.opt.optpublic.widget.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator

class RectangleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int=0)
    : BaseIndicator(context, attrs, defStyleAttr)
{
    /**
     * One RectF is reused for every indicator, so drawing allocates no rectangles.
     */
    var rectF: RectF = RectF()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        // With 0 or 1 pages, nothing is drawn beyond the base class.
        if (count <= 1) {
            return
        }
        var left = 0.0f
        for (i in 0 until count) {
            mPaint.color =
                if (config.currentPosition == i)
                    config.selectedColor
                else
                    config.normalColor
            val width = if (config.currentPosition == i)
                config.selectedWidth
            else {
                config.normalWidth
            }
            // Example: height 10 and normalWidth 4 give top 3 and bottom 7 for an unselected
            // indicator.
            val top =
                if (config.currentPosition == i)
                    0.0f
                else
                    (config.height.toFloat() - config.normalWidth)/2

            val bottom =
                if (config.currentPosition == i)
                    config.height.toFloat()
                else
                    top + config.normalWidth
            rectF.set(left, top, left + width, bottom)
            // rectF already holds this indicator's bounds, so left can move on to the next slot
            // before the draw call.
            left += (width+config.indicatorSpace).toFloat()
            canvas.drawRoundRect(
                rectF,
                config.radius.toFloat(),
                config.radius.toFloat(),
                mPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = config.indicatorSize
        if (count <= 1) {
            return
        }
        // Example: 3 pages, normalWidth 8, space 4 and selectedWidth 16 give 24 + 8 + 8 = 40. That
        // matches two normal widths, one selected width and two gaps.
        val width =
            count * config.normalWidth +
                    (count - 1) * config.indicatorSpace + (config.selectedWidth - config.normalWidth)
        setMeasuredDimension(width, config.height)
    }
}
