/*
 * Extension helpers that convert between dp and pixels using the screen density, plus a lookup of
 * the current month's length on a Calendar.
 */
package com.qualador.luban.lubandatepicker.ext

import android.content.Context

fun Context.dip2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
    return (dpValue * scale + 0.5f).toInt()
}

fun Context.px2dip(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

/** 当前年月的天数（28~31） */
fun java.util.Calendar.getMaxDayInMonth(): Int = getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
