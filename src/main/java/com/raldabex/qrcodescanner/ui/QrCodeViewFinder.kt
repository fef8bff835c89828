/*
 * Draws a scanning overlay: a centered square frame with rounded corners, a translucent mask
 * outside it, a border and a laser line that steps down the frame. The laser and border colors
 * come from styled attributes at construction, where the paints are also built. Each onDraw
 * recomputes the frame from the measured width and advances the line offset kept between draws. It
 * then schedules a redraw of the frame area, so the animation keeps running while the view is
 * shown.
 */
package com.raldabex.qrcodescanner.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.raldabex.qrcodescanner.R

class QrCodeViewFinder(
    context: Context,
    attrs: AttributeSet
) :
    View(context, attrs) {
    /**
     * The paints stay null until initAttributes runs from init, and onDraw relies on that having
     * happened.
     */
    private var maskPaint: Paint? = null
    private var cornerPaint: Paint? = null
    private var laserPaint: Paint? = null
    /**
     * SRC_OUT keeps the mask only where nothing was drawn before, which cuts the frame out of the
     * mask.
     */
    private var maskXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    /**
     * 除去扫码框颜色剩余背景的颜色
     */
    private val maskColor = Color.parseColor("#66000000")
    private var cornerColor = Color.parseColor("#ff0000")
    private var laserColor = Color.parseColor("#FF0000")
    private val strokeWidthPx = dpToPx(1)
    private val frameRect = Rect()
    private val frameRectF = RectF()
    private val centerPoint = Point()
    /**
     * The laser line's distance in pixels below the frame top. It persists across draws to animate
     * the line.
     */
    private var scanLineOffset = 0
    private val scanLineRect = Rect()

    private fun initAttributes(attrs: AttributeSet, defStyle: Int) {
        // Load attributes
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.QrCodeViewFinder, defStyle, 0
        )
        laserColor = typedArray.getColor(
            R.styleable.QrCodeViewFinder_viewfinder_laser_color,
            laserColor
        )
        cornerColor = typedArray.getColor(
            R.styleable.QrCodeViewFinder_viewfinder_corner_color,
            cornerColor
        )
        cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = cornerColor
            strokeWidth = strokeWidthPx.toFloat()
            style = Paint.Style.STROKE
        }

        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = strokeWidthPx.toFloat()
            style = Paint.Style.FILL_AND_STROKE
        }
        laserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = laserColor
        }

        // Drawing goes to a software layer, so the SRC_OUT mask composites against the rounded
        // frame drawn just before it.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        typedArray.recycle()
    }

    init {
        initAttributes(attrs, 0)
    }

    companion object {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = measuredWidth
        val h = measuredHeight

        val centerX = w / 2
        val centerY = h / 2
        // For example, a width of 1080 gives 675, and a width of 320 gives 200, which is raised to
        // the 240 minimum.
        val frameLength = clampFrameSize(w, 240, 1200)
        centerPoint.set(centerX, centerY)
        frameRect.set(
            centerPoint.x - frameLength / 2,
            centerPoint.y - frameLength / 2,
            centerPoint.x - frameLength / 2 + frameLength,
            centerPoint.y - frameLength / 2 + frameLength
        )
        // With no xfermode, this first rounded rect just marks the frame area as the destination
        // that the mask must avoid.
        maskPaint?.xfermode = null
        frameRectF.set(
            frameRect.left.toFloat(),
            frameRect.top.toFloat(),
            frameRect.right.toFloat(),
            frameRect.bottom.toFloat()
        )
        canvas.drawRoundRect(frameRectF, 8F * strokeWidthPx, 8F * strokeWidthPx, maskPaint!!)
        maskPaint?.color = maskColor
        maskPaint?.xfermode = maskXfermode
        // The full-view mask appears only outside the frame shape, leaving the frame transparent.
        canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), maskPaint!!)
        canvas.drawRoundRect(frameRectF, 8F * strokeWidthPx, 8F * strokeWidthPx, cornerPaint!!)
        // The line moves 8 px per draw and resets once past the frame height minus four strokes.
        // At density 3 with a 675 px frame, strokeWidthPx is 3, so the reset comes past 663. No
        // line is drawn on the reset pass.
        if (scanLineOffset > frameRect.bottom - frameRect.top - strokeWidthPx * 4) {
            scanLineOffset = 0
        } else {
            scanLineOffset += 8
            canvas.drawLine(
                frameRect.left.toFloat(),
                (frameRect.top + scanLineOffset).toFloat(),
                frameRect.right.toFloat(),
                (frameRect.top + scanLineOffset).toFloat(),
                laserPaint!!
            )
            scanLineRect.left = frameRect.left
            scanLineRect.top = frameRect.top + scanLineOffset
            scanLineRect.right = frameRect.right
            scanLineRect.bottom = frameRect.top + dpToPx(1) + scanLineOffset
            // A 1 dp rect under the line thickens the laser beyond the hairline drawn by drawLine.
            canvas.drawRect(scanLineRect, laserPaint!!)
        }
        // Request another update at the animation interval, but only
        // repaint the frame area,
        // not the entire viewfinder mask.
        postInvalidateDelayed(
            10,
            frameRect.left, frameRect.top, frameRect.right, frameRect.bottom
        )
    }

    /**
     * 将dp值转换为px值
     *
     * @param dp 要转换的dp值
     * @return 对应的px值
     */
    private fun dpToPx(dp: Int): Int {
        // Adding 0.5 rounds to the nearest pixel. For example, 1 dp at density 2.75 gives 3.25,
        // which becomes 3.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 计算合适的取景框大小
     *
     * @param measuredWidth 测量的宽度，即可用区域宽度
     * @param minSize       期望的最小大小，若可用区域的5/8小于此值，结果将使用minSize
     * @param maxSize       允许的最大大小，作为上限限制
     * @return 根据可用区域宽度计算出的取景框大小，如果可用区域的5/8小于最小大小，则取最小值；如果大于最大值，则取最大值
     */
    @Suppress("SameParameterValue")
    private fun clampFrameSize(measuredWidth: Int, minSize: Int, maxSize: Int): Int {
        // Use 5/8 of the width as the viewfinder size.
        var frameSize = measuredWidth * 5 / 8

        // Raises the 5/8 size to the minimum first, then caps it at the maximum.
        frameSize = if (frameSize >= minSize) frameSize else minSize
        frameSize = if (frameSize <= maxSize) frameSize else maxSize
        return frameSize
    }
}
