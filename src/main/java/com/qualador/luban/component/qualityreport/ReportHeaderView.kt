/*
 * Draws a bitmap decoded from a drawable resource across the top of a FrameLayout. The bitmap is
 * scaled to the full measured width, and its height keeps the aspect ratio. Setting backgroundRes,
 * from XML or in code, decodes the bitmap and stores its bounds in bmpRect, and onDraw maps
 * bmpRect onto rect. It is drawn in onDraw, so children painted later appear on top of it.
 */
package com.qualador.luban.component.qualityreport

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import com.qualador.luban.R

class ReportHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var backgroundRes: Int = 0
        set(value) {
            field = value
            // Zero means no resource, so the previously decoded bitmap stays in place.
            if (value == 0) {
                return
            }
            bmp = BitmapFactory.decodeResource(resources, backgroundRes)
            bmpRect.left = 0
            bmpRect.top = 0
            bmpRect.right = bmp!!.width
            bmpRect.bottom = bmp!!.height
            invalidate()
        }
    var bmp: Bitmap? = null
    val bmpRect = Rect()
    var rect: Rect = Rect()
    private val paint: Paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true

        // FrameLayout skips onDraw by default, and the bitmap would never be drawn without this
        // call.
        setWillNotDraw(false)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReportHeaderView)
        backgroundRes = typedArray.getResourceId(R.styleable.ReportHeaderView_backgroundRes, 0)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (bmp == null) return
        // Example: a 1080x540 bitmap in a view 360 wide gives ratio 3.0 and height 180, so it is
        // drawn into 0,0–360,180.
        val ratio: Double = bmpRect.width() * 1.0 / measuredWidth
        val height: Double = bmpRect.height() * 1.0 / ratio
        canvas?.let {
            rect.left = 0
            rect.top = 0
            rect.right = measuredWidth
            rect.bottom = height.toInt()
            canvas.drawBitmap(bmp!!, bmpRect, rect, paint)
        }
    }
}
