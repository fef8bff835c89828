/*
 * Converts a dp value to whole pixels with the system display metrics, dropping any fraction.
 */
@file:JvmName("BubbleLayoutKt")

package com.qualador.pjt.bubbleview

import android.content.res.Resources
import android.util.TypedValue

fun dp2px(dp: Int): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
}
