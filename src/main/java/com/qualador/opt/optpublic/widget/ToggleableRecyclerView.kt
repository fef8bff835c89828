/*
 * A RecyclerView whose scrolling can be switched off at runtime: fling, touch interception and
 * touch handling each call super only while isScrollEnabled, which setScrollingEnabled sets, is
 * true.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ToggleableRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var isScrollEnabled = true

    fun setScrollingEnabled(enabled: Boolean) {
        isScrollEnabled = enabled
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // The && short-circuits, so super.fling is never called while scrolling is disabled, and
        // the result is false.
        return if (isScrollEnabled && super.fling(velocityX, velocityY)) {
            true
        } else false

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While disabled, gestures are left to child views and parents instead of being taken for
        // scrolling.
        return if (isScrollEnabled && super.onInterceptTouchEvent(ev)) {
            true
        } else false

    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return if (isScrollEnabled && super.onTouchEvent(e)) {
            true
        } else false

    }

}
