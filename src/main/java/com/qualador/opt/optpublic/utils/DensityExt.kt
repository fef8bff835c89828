package com.qualador.opt.optpublic.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/*
 * sp to pixel conversion (dp2px lives in com.qualador.luban.kernel.utils).
 *
 * Results are unrounded Floats; callers that need whole pixels call `toInt()` themselves, which
 * truncates. Without a context the system display metrics are used, so the value is available
 * before any activity exists.
 */

/**
 * sp转像素. The user's font scale applies, so text sized with the result follows the system
 * font size setting.
 */
fun sp2px(sp: Number, context: Context? = null): Float {
    val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics)
}

/**
 * sp转像素, e.g. `14f.sp2px()`.
 */
@JvmName("numberSp2px")
fun Number.sp2px(context: Context? = null): Float = sp2px(this, context)
