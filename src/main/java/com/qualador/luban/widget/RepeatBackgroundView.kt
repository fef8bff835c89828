/*
 * Tiles a drawable resource down the view. The resource is decoded, scaled to the view width with
 * its aspect ratio kept, and drawn repeatedly from the top with a 24 px gap between copies. The
 * scaled bitmap is held in one field, which measure and size changes reload whenever the width no
 * longer matches. A new resource clears that field before requesting layout. Each replaced bitmap
 * is recycled, so the field owns it.
 */
package com.qualador.luban.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View

class RepeatBackgroundView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
): View(context, attributeSet, defStyleAttr) {

    /**
     * The old bitmap is dropped and a layout requested, so the next measure pass loads the new
     * drawable at the measured width.
     */
    var repeatBackgroundDrawableRes: Int? = null
        set(value) {
            if (value == field) {
                return
            }
            field = value
            releaseBitmap()
            requestLayout()
            postInvalidate()
        }

    private val paint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private var repeatBackgroundBitmap: Bitmap? = null

    private fun drawRepeatBackground(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        val bitmap = repeatBackgroundBitmap
        if (bitmap != null) {
            Log.d(RepeatBackgroundView::class.java.simpleName, "$measuredWidth ${bitmap.width}")
            // Rounds the number of copies up so the last one reaches the bottom; a height of 500
            // with 200 px tiles gives 3.
            val count = if (measuredHeight.rem(bitmap.height) == 0) {
                measuredHeight / bitmap.height
            } else {
                measuredHeight / bitmap.height + 1
            }
            val gap = 24
            var offset = 0f
            for (i in 0 until count) {
                canvas.drawBitmap(bitmap, 0f, offset, paint)
                // Each copy starts below the previous one plus the gap, so 200 px tiles land at 0,
                // 224 and 448.
                offset += (bitmap.height + gap).toFloat()
            }
        }
    }

    private fun getResizedBitmap(res: Int?, mWidth: Int): Bitmap? {
        res ?: return null
        val bitmap = BitmapFactory.decodeResource(resources, res)
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        // The image is returned unscaled when its width already matches or the view has no width
        // yet.
        if (bitmapWidth == 0 || bitmapHeight == 0 || bitmap.width == mWidth || mWidth == 0) {
            return bitmap
        }
        val matrix = Matrix()
        // The same factor on both axes keeps proportions; a 360 by 100 image at width 1080 scales
        // by 3 to 1080 by 300.
        val scaleWidth = mWidth.toFloat() / bitmapWidth
        val scaleHeight = scaleWidth
        matrix.postScale(scaleWidth, scaleHeight)
        Log.d(RepeatBackgroundView::class.java.simpleName, "matrix缩放比例：$scaleWidth $mWidth $bitmapWidth")
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
    }

    private fun releaseBitmap() {
        repeatBackgroundBitmap?.recycle()
        repeatBackgroundBitmap = null
    }

    private fun resizeBitmap(width: Int) {
        releaseBitmap()
        repeatBackgroundBitmap = getResizedBitmap(repeatBackgroundDrawableRes, width)
    }

    override fun onDraw(canvas: Canvas?) {
        // The tiles are drawn before super so anything super draws lies above them.
        drawRepeatBackground(canvas)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no bitmap the compared width is 0, so any nonzero measured width triggers a load.
        if (measuredWidth != (repeatBackgroundBitmap?.width ?: 0)) {
            resizeBitmap(measuredWidth)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || repeatBackgroundBitmap == null) {
            resizeBitmap(w)
        }
    }
}
