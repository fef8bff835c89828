package com.qualador.opt.optpublic.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.qualador.framelibrary.FrameCore

/**
 * 软键盘工具
 */
object KeyboardUtils {

    private fun imm(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * Focuses the view (making it focusable in touch mode first) and opens the soft keyboard for
     * it. Opening only works once the view is attached, so it is posted to the view's queue.
     */
    @JvmStatic
    fun showSoftInput(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.post {
            imm(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Hides the keyboard through the view's window token; the view need not hold the focus.
     */
    @JvmStatic
    fun hideSoftInput(view: View) {
        imm(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides the keyboard of the activity's window. The focused view is used when there is one,
     * otherwise the decor view, so a keyboard opened for a view that has since lost focus is
     * hidden as well.
     */
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        imm(activity)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the keyboard when hidden and hides it when shown.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun toggleSoftInput() {
        imm(FrameCore.getContext())?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
