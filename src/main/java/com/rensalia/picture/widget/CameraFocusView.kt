/*
 * A yellow focus marker for a camera preview: a stroked rectangle with a short filled tick at the
 * middle of each edge, sized 68 dp unless the parent gives an exact size. showAt moves the view to
 * a point, shows it and posts a hide half a second later on the view's handler, which is only
 * available while the view is attached to a window.
 */
package com.rensalia.picture.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class CameraFocusView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr:
Int = 0) : View
(context, attributeSet, defStyleAttr) {
    val viewCache = mutableMapOf<Int, View>()
    private val cornerLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics)
    private val cornerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.YELLOW
        style = Paint.Style.STROKE
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.YELLOW
        style = Paint.Style.FILL
    }
    private val bounds = RectF()


    // x and y place the view's top-left corner, not its centre, in parent coordinates; each call
    // posts its own hide.
    fun showAt(x: Float, y: Float) {
        this.x = x
        this.y = y
        visibility = View.VISIBLE
        val focus = this
        handler.postDelayed({ hide(focus) }, 500L)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        bounds.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        canvas?.drawRect(bounds, strokePaint)
        // Each tick is cornerWidth (2 dp) thick, centred on its edge, and reaches cornerLength (6
        // dp) inward; e.g. at density 2 the view is 136 px and the side ticks span y 66 to 70.
        val centerHorRectLeft = (measuredWidth - cornerWidth) / 2
        val centerHorRectRight = (measuredWidth + cornerWidth) / 2
        val centerHorRectTop = (measuredHeight - cornerWidth) / 2
        val centerHorRectBottom = (measuredHeight + cornerWidth) / 2
        canvas?.drawRect(0f, centerHorRectTop, cornerLength, centerHorRectBottom, fillPaint)
        canvas?.drawRect(centerHorRectLeft, 0f, centerHorRectRight, cornerLength, fillPaint)
        canvas?.drawRect(measuredWidth - cornerLength, centerHorRectTop, measuredWidth.toFloat(),
                centerHorRectBottom, fillPaint)
        canvas?.drawRect(centerHorRectLeft, measuredHeight - cornerLength, centerHorRectRight,
                measuredHeight.toFloat(), fillPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mwMode = MeasureSpec.getMode(widthMeasureSpec)
        val mhMode = MeasureSpec.getMode(heightMeasureSpec)
        // AT_MOST and UNSPECIFIED are both replaced by an exact 68 dp, so wrap_content gives a
        // fixed size; EXACTLY specs pass through unchanged.
        super.onMeasure((if (mwMode == MeasureSpec.AT_MOST || mwMode == MeasureSpec.UNSPECIFIED)
            MeasureSpec.makeMeasureSpec(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68f,
                    resources.displayMetrics).toInt(), MeasureSpec.EXACTLY) else widthMeasureSpec),
                (if (mhMode == MeasureSpec.AT_MOST || mhMode == MeasureSpec.UNSPECIFIED)
                    MeasureSpec.makeMeasureSpec(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68f,
                            resources.displayMetrics).toInt(), MeasureSpec.EXACTLY) else
                    heightMeasureSpec))
    }

    // GONE also frees the view's layout space until showAt makes it visible again.
    private fun hide(focusView: CameraFocusView) {
        focusView.visibility = View.GONE
    }

    companion object

}
