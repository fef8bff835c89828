/*
 * A ViewPager whose swipe paging can be turned off at runtime. When canScroll is false, both the
 * interception and the touch handling report each event as unconsumed, so swipes never turn the
 * page.
 */
package com.qualador.framelibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class SupperViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    /**
     * Read on every touch event, so a change takes effect on the next gesture.
     */
    var canScroll = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!canScroll) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!canScroll) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
