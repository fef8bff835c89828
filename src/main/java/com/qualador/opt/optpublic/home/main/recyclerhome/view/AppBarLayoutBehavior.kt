/*
 * Extends the AppBarLayout behavior so that a new touch or nested scroll halts a fling the app bar
 * is still running. stopAppbarLayoutFling uses reflection to reach the parent behavior's private
 * fling runnable and scroller, unposts the runnable and aborts the scroller. isFlinging is set by
 * non-touch pre-scrolls. onInterceptTouchEvent copies it into shouldBlockNestedScroll, which makes
 * the nested scroll callbacks skip the parent's handling until onStopNestedScroll clears both
 * flags.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.qualador.framelibrary.utils.LogUtils
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Field

class AppBarLayoutBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {
    companion object {
    }

    /**
     * Set by any TYPE_NON_TOUCH pre-scroll and cleared only in onStopNestedScroll.
     */
    private var isFlinging = false
    /**
     * Copy of isFlinging taken at each intercepted touch event; while it is true, nested scroll
     * deltas never reach the parent behavior.
     */
    private var shouldBlockNestedScroll = false

    // Looks up the fling runnable field of the underlying behavior
    private fun getFlingRunnableField(): Field? {
        return try {
            // Looks two superclasses up under the m-prefixed name first. On a miss it looks three
            // levels up under the plain name, and a miss there throws NoSuchFieldException, which
            // stopAppbarLayoutFling catches.
            this.javaClass.superclass?.superclass?.getDeclaredField("mFlingRunnable")
        } catch (e: NoSuchFieldException) {
            LogUtils.e(e.message)
            this.javaClass.superclass!!.superclass.superclass?.getDeclaredField("flingRunnable")
        }
    }

    // Looks up the scroller field of the underlying behavior
    private fun getScrollerField(): Field? {
        return try {
            // Same two-step lookup as getFlingRunnableField, applied to the scroller.
            this.javaClass.superclass?.superclass?.getDeclaredField("mScroller")
        } catch (e: NoSuchFieldException) {
            LogUtils.e(e.message)
            this.javaClass.superclass!!.superclass.superclass?.getDeclaredField("scroller")
        }
    }

    // invoke before you call the super.onInterceptTouchEvent(...)
    private fun stopAppbarLayoutFling(appBarLayout: AppBarLayout) {
        try {
            val flingRunnableField = getFlingRunnableField()
            val scrollerField = getScrollerField()
            flingRunnableField?.isAccessible = true
            scrollerField?.isAccessible = true

            // The as? casts give null when a field holds another type, so the matching step below
            // is skipped.
            val onFlingRunnable = flingRunnableField?.get(this) as? Runnable
            val scroller = scrollerField?.get(this) as? OverScroller

            if (onFlingRunnable != null) {
                // If the FlingRunnable is not null and has been remove from appBarLayout, which means we are in the fling process.
                appBarLayout.removeCallbacks(onFlingRunnable)
                // and then we drop cached object, to create a new one.
                flingRunnableField?.set(this, null)
            }
            // abort any scroll that is still running
            if (scroller != null && !scroller.isFinished) {
                scroller.abortAnimation()
            }
        } catch (e: NoSuchFieldException) {
            LogUtils.e(e.message)
        } catch (e: IllegalAccessException) {
            LogUtils.e(e.message)
        }

    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // Taken before the fling is stopped, so a touch that lands during a fling still blocks the
        // rest of that nested scroll.
        shouldBlockNestedScroll = isFlinging
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            stopAppbarLayoutFling(child)
        }

        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Only fling pre-scrolls mark isFlinging; touch scrolls leave it unchanged.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            this.isFlinging = true
        }
        if (!shouldBlockNestedScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        if (!shouldBlockNestedScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        }
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, @ViewCompat.NestedScrollType type: Int): Boolean {
        // Halts any running app bar fling at the start of every nested scroll, touch or not,
        // before the parent decides whether to accept it.
        stopAppbarLayoutFling(child)
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        // The parent runs first, then both flags reset, so the next gesture starts unblocked.
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        this.isFlinging = false
        shouldBlockNestedScroll = false
    }
}
