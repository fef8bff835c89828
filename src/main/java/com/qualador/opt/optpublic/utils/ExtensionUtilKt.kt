/*
 * Adds a View extension that runs a click action only if at least 500 ms have passed since the
 * last accepted run.
 */
package com.qualador.opt.optpublic.utils

import android.view.View
import com.qualador.opt.optpublic.R

/**
 *  Desc：工具类扩展方法
 */
fun View.preventDoubleClick(action: () -> Unit) {
    val tag = getTag(R.id.public_view_prevent_double_click)
    val lastClickTimeMills = if (tag is Long) tag else null
    val currentClickTimeMills = System.currentTimeMillis()
    // That time is kept in a view tag. A missing or non-Long tag lets the first click through.
    if (lastClickTimeMills != null && currentClickTimeMills - lastClickTimeMills < 500) return
    setTag(R.id.public_view_prevent_double_click, currentClickTimeMills)
    action()
}
