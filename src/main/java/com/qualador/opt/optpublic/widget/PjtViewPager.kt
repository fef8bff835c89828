/*
 * ViewPager whose swiping can be turned off with the pjt_vp_can_scroll attribute, read once at
 * construction. When it is off, the pager never intercepts touches, so child views still receive
 * them, and it consumes any touch that reaches it without paging.
 */
package com.qualador.opt.optpublic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.qualador.opt.optpublic.R

class PjtViewPager : ViewPager {
    /**
     * Defaults to true; only init assigns it, so the setting is fixed after construction.
     */
    private var canScroll:Boolean = true
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        init(context,attrs)

    }

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val t = context.obtainStyledAttributes(attrs,R.styleable.PjtViewPager)
            canScroll = t.getBoolean(R.styleable.PjtViewPager_pjt_vp_can_scroll,canScroll)
            t.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (canScroll){
            super.onInterceptTouchEvent(ev)
        }else
            false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (canScroll){
            super.onTouchEvent(ev)
        }else
            true
    }
}
