/*
 * Draws its image through three matrices. baseMatrix fits the drawable centred in the view.
 * outerMatrix holds the user's zoom and pan, and scale mirrors its zoom factor. drawMatrix is the
 * base followed by the outer, and it becomes imageMatrix. Pinch, drag and double-tap callbacks
 * change outerMatrix, then applyMatrix re-centres or clamps the picture. A new drawable or a
 * changed view size rebuilds the fit and drops the zoom.
 */
package com.qualador.opt.seller.ui

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that fits its picture in the view and lets the user pinch to zoom (1x to 4x), drag the
 * zoomed picture and double tap to zoom in or back.
 */
class PinchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val baseMatrix = Matrix()
    private val outerMatrix = Matrix()
    private val drawMatrix = Matrix()
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The new total is clamped, and only the factor needed to reach it is applied.
            // Example: at scale 3 a scaleFactor of 1.5 gives 4.5, which is clamped to 4, so a
            // factor of 4/3 is posted.
            val target = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            val factor = target / scale
            scale = target
            outerMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Returning false at 1x lets the drag through without moving the image.
            if (scale <= MIN_SCALE) return false
            outerMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Double tap toggles between two states. When zoomed, it returns to the fitted
            // picture. At 1x, it zooms to 2x around the tap point.
            if (scale > MIN_SCALE) {
                outerMatrix.reset()
                scale = MIN_SCALE
            } else {
                outerMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.x, e.y)
                scale = DOUBLE_TAP_SCALE
            }
            applyMatrix()
            return true
        }

        // onTouchEvent consumes every event, so a confirmed single tap is turned into performClick
        // to keep click listeners working.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val oldWidth = width
        val oldHeight = height
        val changed = super.setFrame(l, t, r, b)
        // Sizes are compared before and after the frame is set, so only a real size change resets
        // the zoom.
        if (width != oldWidth || height != oldHeight) resetMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        resetMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // During a pinch the gesture detector is skipped, so scroll and double-tap handling do not
        // run in the middle of a scale.
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        // Returning true keeps the rest of every gesture coming to this view.
        return true
    }

    /**
     * Fits the drawable centred inside the view and drops any zoom.
     */
    private fun resetMatrix() {
        val d = drawable ?: return
        // With no size yet or no intrinsic size, nothing is fitted. setFrame calls this again once
        // the view has a size.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        outerMatrix.reset()
        scale = MIN_SCALE
        applyMatrix()
    }

    /**
     * Keeps the zoomed picture covering the view where it can (centred where it is smaller).
     */
    private fun applyMatrix() {
        val d = drawable ?: return
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(outerMatrix)
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        drawMatrix.mapRect(rect)
        val dx = when {
            // A picture narrower than the view is centred, and a wider one is pulled so that no
            // gap shows at either edge. Example: view width 1000 and mapped width 800 at left 50
            // gives dx 50, so the picture sits at 100. A mapped width of 2000 at left 30 gives dx
            // -30.
            rect.width() <= width -> (width - rect.width()) / 2 - rect.left
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> (height - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        // The shift is also written into outerMatrix, so the next gesture starts from the clamped
        // position.
        outerMatrix.postTranslate(dx, dy)
        drawMatrix.postTranslate(dx, dy)
        imageMatrix = drawMatrix
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 4f
        private const val DOUBLE_TAP_SCALE = 2f
    }
}
