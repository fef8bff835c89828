package com.qualador.luban.kernel.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * dp转像素. Uses [context]'s display metrics, or the system metrics when no context is given.
 * The result is not rounded.
 */
fun Number.dp2px(context: Context? = null): Float {
    val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), metrics)
}

/**
 * dp转像素, same as [Number.dp2px] in call form.
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Number, context: Context? = null): Float = dp.dp2px(context)
