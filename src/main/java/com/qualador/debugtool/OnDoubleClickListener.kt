package com.qualador.debugtool

import android.view.MotionEvent
import android.view.View

/**
 * Fires [doubleClick] when exactly two touch-downs happen within [timeOut] milliseconds.
 */
class OnDoubleClickListener(private val doubleClick: (() -> Unit), private val timeOut: Int) : View.OnTouchListener {

    private var clickCount = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                clickCount += 1

                // The first tap's delayed check clears later pending checks and resets the count,
                // so only taps within timeOut of the first tap count.
                v.handler.postDelayed({
                    if (clickCount == 2) {
                        doubleClick()
                    }
                    v.handler.removeCallbacksAndMessages(null)
                    clickCount = 0
                }, timeOut.toLong())
            }

        }

        // Returning false leaves the touch to the view's other handlers.
        return false
    }


}
