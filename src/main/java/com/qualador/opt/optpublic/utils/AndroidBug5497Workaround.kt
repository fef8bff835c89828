package com.qualador.opt.optpublic.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Works around Android issue 5497: with a full-screen / translucent status bar window,
 * adjustResize no longer shrinks the content when the soft keyboard opens, so inputs near the
 * bottom end up under the keyboard.
 *
 * Once attached, the content view's height follows the visible window frame: when the keyboard
 * takes more than a quarter of the screen, the content is shortened to what is still visible;
 * when it closes, the original height comes back.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    companion object {
        /** Call after setContentView. */
        @JvmStatic
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }

    private val childOfContent: View? =
        activity.findViewById<FrameLayout>(android.R.id.content)?.getChildAt(0)
    private val frameLayoutParams = childOfContent?.layoutParams as? FrameLayout.LayoutParams
    private var usableHeightPrevious = 0

    init {
        childOfContent?.viewTreeObserver?.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val content = childOfContent ?: return
        val params = frameLayoutParams ?: return
        val usableHeightNow = computeUsableHeight(content)
        if (usableHeightNow == usableHeightPrevious) return
        val usableHeightSansKeyboard = content.rootView.height
        val heightDifference = usableHeightSansKeyboard - usableHeightNow
        params.height = if (heightDifference > usableHeightSansKeyboard / 4) {
            // keyboard probably just became visible
            usableHeightSansKeyboard - heightDifference
        } else {
            // keyboard probably just became hidden
            FrameLayout.LayoutParams.MATCH_PARENT
        }
        content.requestLayout()
        usableHeightPrevious = usableHeightNow
    }

    /** Bottom of the visible window frame; includes the status bar area. */
    private fun computeUsableHeight(view: View): Int {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }
}
