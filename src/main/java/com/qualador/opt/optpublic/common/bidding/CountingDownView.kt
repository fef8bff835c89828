/*
 * Draws a countdown ring centered in the view, with the remaining seconds as text in its middle.
 * start() builds a linear ObjectAnimator whose update listener moves sweepAngle from 0 to 360 and
 * recomputes the text. Each invalidate makes onDraw paint the ring with 360 minus that angle, so
 * the ring empties as time passes. When the animator ends, onFinishListener is notified; stop()
 * and detaching from the window cancel the animator.
 */
package com.qualador.opt.optpublic.common.bidding

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.sp2px
import kotlin.math.roundToInt

class CountingDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val themeColor: Int = Color.parseColor("#1DB6F0")

    /**
     * Stroke style with round caps; its width also sets the inset in onDraw and the wrap_content
     * size in onMeasure.
     */
    private val paint: Paint = Paint().apply {
        strokeWidth = 8f.dp2px()
        color = themeColor
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }

    private val textPaint: TextPaint = TextPaint().apply {
        color = themeColor
        isAntiAlias = true
        textSize = 16f.sp2px()
        textAlign = Paint.Align.CENTER
    }

    private var animator: ObjectAnimator? = null

    var onFinishListener:OnFinishListener? = null

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private val startAngle = -90F

    /**
     * Starts at -90 so a draw before start() sweeps 450 degrees and shows a full ring; during a
     * run it holds the animated 0..360 value.
     */
    private var sweepAngle = -90F

    private var text = "20s"

    /**
     * Bounds of the text as measured at creation or in setTextSize; only the height is used, to
     * center the text vertically.
     */
    private var textBounds = Rect().apply { textPaint.getTextBounds(text, 0, text.length, this) }

    override fun onDraw(canvas: Canvas?) {
        // The ring fits the shorter side and is inset by half the stroke so the stroke isn't
        // clipped; e.g. 300x200 gives size 200 and a left edge of 50 plus padding.
        val size = if (measuredWidth > measuredHeight) measuredHeight else measuredWidth
        val padding = paint.strokeWidth / 2

        canvas?.drawArc(
            (measuredWidth - size) / 2f + padding,
            (measuredHeight - size) / 2f + padding,
            (measuredWidth - size) / 2f + size - padding,
            (measuredHeight - size) / 2f + size - padding,
            startAngle,
            360f - sweepAngle,
            false,
            paint
        )

        // Text is center-aligned horizontally; the baseline sits half the text height below the
        // middle so the glyphs appear vertically centered.
        canvas?.drawText(
            text,
            measuredWidth / 2f,
            measuredHeight / 2f + textBounds.height() / 2f,
            textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // wrap_content falls back to 72dp plus half the stroke
        val defaultSize = 72f.dp2px() + paint.strokeWidth / 2

        // Only AT_MOST (wrap_content) falls back to the default; EXACTLY and UNSPECIFIED take the
        // given size as is.
        setMeasuredDimension(
            if (widthMode != MeasureSpec.AT_MOST) {
                widthSize
            } else {
                defaultSize.toInt()
            }, if (heightMode != MeasureSpec.AT_MOST) {
                heightSize
            } else {
                defaultSize.toInt()
            }
        )

    }

    fun setTextSize(size: Float) {
        textPaint.textSize = size
        // Re-measure so the vertical centering in onDraw follows the new size.
        textPaint.getTextBounds(text, 0, text.length, textBounds)
    }

    fun start(duration: Long) {
        // Cancel a running countdown first so two animators don't drive the same text and angle.
        animator?.run {
            if (isRunning) {
                cancel()
            }
        }

        // Shows the full time at once, rounded to whole seconds, e.g. 20000 ms gives "20s" and
        // 1500 ms gives "2s".
        text = (duration.toFloat() / 1000F).roundToInt().toString() + "s"
        invalidate()

        animator = ObjectAnimator.ofFloat(this, "sweepAngle", 0F, 360F).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                // Remaining seconds from the fraction left: with 20000 ms, fraction 0.5 gives 10s
                // and fraction 0.98 gives 0.4, shown as 0s.
                text = ((1 - it.animatedFraction) * duration / 1000F).roundToInt().toString() + "s"
                sweepAngle = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                // Cancelling an Android animator also ends it, so this runs after stop(), detach
                // or a restart as well as after a full run.
                override fun onAnimationEnd(animation: Animator) {
                    onFinishListener?.onFinish()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            setDuration(duration)
            start()
        }
    }

    fun stop() {
        animator?.cancel()
    }
}
