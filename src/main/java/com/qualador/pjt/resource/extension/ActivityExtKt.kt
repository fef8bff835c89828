/*
 * Activity extensions that show or hide the soft keyboard through InputMethodManager, based on the
 * currently focused view. hideKeyBoard does nothing when no view has focus. When asked to show,
 * showHideKeyBoard toggles the keyboard if nothing is focused. When asked to hide, it retries with
 * flags 0 if the HIDE_NOT_ALWAYS request returns false.
 */
@file:JvmName("ActivityExtKt")

package com.qualador.pjt.resource.extension

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyBoard() {
    if (currentFocus != null) {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        manager.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

fun Activity.showHideKeyBoard(show: Boolean) {
    val systemService = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (show) {
        //如果是显示键盘
        if (currentFocus == null) {
            systemService!!.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
        } else systemService!!.showSoftInput(currentFocus, 0)
    } else {
        //隐藏键盘
        if (currentFocus != null) {
            if (!systemService!!.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)){
                systemService.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
        }
    }
}
