package com.qualador.opt.optpublic.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose digits roll like an odometer up to the text that was set.
 *
 * Set the final text, then call [start]: every digit spins from 0 through `speeds[i]` full turns
 * and stops on its own value; separators (",", ".", units) stay as they are. `speeds` holds the
 * turns per digit counted from the left; digits beyond the list use its last value. Setting new
 * text while rolling stops the roll on the new text.
 */
class TurnTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Full turns per digit, from the left. */
    var speeds: List<Int> = listOf(1)

    /** Length of the roll in milliseconds. */
    var duration: Long = 1200L

    private var animator: ValueAnimator? = null
    private var rolling = false

    /** Rolls the digits of the current text from 0 up to their values. */
    fun start() {
        val target = text?.toString().orEmpty()
        stopAnimator()
        if (target.none { it.isDigit() }) return
        val digitTurns = IntArray(target.length)
        var digitIndex = 0
        target.forEachIndexed { i, ch ->
            if (ch.isDigit()) {
                val turns = speeds.getOrNull(digitIndex) ?: speeds.lastOrNull() ?: 1
                digitTurns[i] = turns.coerceAtLeast(0) * 10 + (ch - '0')
                digitIndex++
            }
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@TurnTextView.duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { showFrame(target, digitTurns, it.animatedFraction) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    showFrame(target, digitTurns, 1f)
                }
            })
            start()
        }
    }

    /** Stops a running roll and shows the final text. */
    fun stop() {
        animator?.end()
        animator = null
    }

    private fun stopAnimator() {
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
    }

    private fun showFrame(target: String, digitTurns: IntArray, fraction: Float) {
        val frame = CharArray(target.length) { i ->
            val ch = target[i]
            if (ch.isDigit()) '0' + ((digitTurns[i] * fraction).toInt() % 10) else ch
        }
        rolling = true
        try {
            setText(String(frame))
        } finally {
            rolling = false
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Text set from outside ends a running roll, so the new value is shown as is.
        if (!rolling && animator != null) stopAnimator()
        super.setText(text, type)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
