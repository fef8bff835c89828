/*
 * TextView that still triggers its click listener when it is disabled but clickable.
 */
package com.qualador.opt.seller.sellerpublish

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class DisableClickableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Runs once per finger lift; the event still goes to super.onTouchEvent afterwards, so the
        // default handling is kept.
        if (e?.actionMasked == MotionEvent.ACTION_UP && !isEnabled && isClickable) {
            performClick()
        }
        return super.onTouchEvent(e)
    }
}
