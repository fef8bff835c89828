/*
 * Counts touch-downs and, after timeOut milliseconds, fires doubleClick only if exactly two
 * arrived. It then cancels every pending check and resets the count, so each window starts fresh.
 */
package com.qualador.debugtool

import android.os.SystemClock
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

                // Each down posts a check tagged with this listener as token, and the earliest
                // check removes the later ones. For example, with downs at 0 and 100 ms and
                // timeOut 300, the check at 300 ms sees a count of 2 and fires. Three downs in the
                // window fire nothing.
                v.handler.postAtTime({
                    if (clickCount == 2) {
                        doubleClick()
                    }
                    v.handler.removeCallbacksAndMessages(this@OnDoubleClickListener)
                    clickCount = 0
                }, this@OnDoubleClickListener, SystemClock.uptimeMillis() + timeOut)
            }

        }

        // Returning false leaves the event to the view's own handling.
        return false
    }


}
