/*
 * Asks the input method service to hide the keyboard for the view's window; without that service,
 * nothing happens.
 */
package com.qualador.luban.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyBoard {
    /** Hides the soft keyboard opened for [view]. */
    fun hideSoftKeyBoard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
