/*
 * Hides or shows an activity's soft keyboard through the input method service, targeting the
 * focused view when there is one.
 */
package com.qualador.framelibrary.extension

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyBoard() {
    if (currentFocus != null) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun Activity.showHideKeyBoard(isShow: Boolean) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (isShow) {
        if (currentFocus == null) {
            // With no focused view, the keyboard is force-toggled instead.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } else {
            inputMethodManager.showSoftInput(currentFocus, 0)
        }
    } else {
        // The hide is retried with flags 0 only when the HIDE_NOT_ALWAYS attempt returns false.
        if (currentFocus != null && !inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

}
