/*
 * Turns user dragging of an AppBarLayout on or off by installing or clearing a DragCallback on its
 * AppBarLayout.Behavior. If the view is already laid out, the change applies at once. Otherwise a
 * one-shot global layout listener applies it after the first layout pass and then removes itself.
 */
@file:JvmName("AppBarLayoutExtKt")

package com.qualador.pjt.resource.extension

import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.forbidAppBarScroll(forbid: Boolean) {
    if (forbid) {
        if (isLaidOut) {
            setAppBarDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it run once, so later layout passes don't
                    // apply the callback again.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setAppBarDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                            return false
                        }
                    })
                }
            })
        }
    } else {
        if (isLaidOut) {
            setAppBarDragCallback(null)
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setAppBarDragCallback(null)
                }
            })
        }
    }
}

/**
 * The view's layout params must be CoordinatorLayout.LayoutParams with an AppBarLayout.Behavior
 * attached, otherwise the cast or the !! throws. Passing null clears any installed callback, so
 * the behavior falls back to its default drag handling.
 */
private fun AppBarLayout.setAppBarDragCallback(callback: AppBarLayout.Behavior.DragCallback?) {
    val params = layoutParams
    val behavior = (params as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
    behavior!!.setDragCallback(callback)
}
