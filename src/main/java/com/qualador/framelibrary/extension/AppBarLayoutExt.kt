/*
 * Turns drag-to-scroll on an AppBarLayout off or on by setting or clearing the drag callback on
 * its CoordinatorLayout behavior. If the view has not been laid out yet, the change waits for the
 * next global layout pass. The listener removes itself first, so it runs only once.
 */
package com.qualador.framelibrary.extension

import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * 设置整个AppbarLayout 是否可以拖动
 */
fun AppBarLayout.forbidAppBarScroll(isForbid: Boolean) {
    if (isForbid) {
        if (ViewCompat.isLaidOut(this)) {
            setAppBarDragCallback(this, object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    // Returning false refuses every drag that starts on the app bar itself.
                    return false
                }
            })
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    this@forbidAppBarScroll.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setAppBarDragCallback(this@forbidAppBarScroll, object : AppBarLayout.Behavior.DragCallback() {
                        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                            return false
                        }
                    })
                }
            })
        }

    } else {
        if (ViewCompat.isLaidOut(this)) {
            // Passing null removes any callback set earlier, such as the blocking one above.
            setAppBarDragCallback(this, null)
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    this@forbidAppBarScroll.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setAppBarDragCallback(this@forbidAppBarScroll, null)
                }
            })
        }
    }
}

private fun setAppBarDragCallback(layout: AppBarLayout, callback: AppBarLayout.Behavior.DragCallback?) {
    // This assumes the layout sits in a CoordinatorLayout with an AppBarLayout.Behavior; otherwise
    // these casts throw.
    val layoutParams = layout.layoutParams as CoordinatorLayout.LayoutParams

    val behavior = layoutParams.behavior as AppBarLayout.Behavior
    behavior.setDragCallback(callback)
}
