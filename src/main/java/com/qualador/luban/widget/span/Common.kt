/*
 * Converts between dp, sp and pixels. dp2px and sp2px use the system display metrics and return a
 * Float. The Context forms use that context's density and round half up to Int: 10dp at density
 * 2.75 gives (27.5+0.5).toInt()=28.
 */
package com.qualador.luban.widget.span

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * dp转像素
 */
fun dp2px(dp: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

fun sp2px(sp: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)

/**
 * dp转像素
 */
fun Context.dip2px(dpValue: Float): Int {
    val scale: Float = resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * 像素转dp
 */
fun Context.px2dip(pxValue: Float): Int {
    val scale: Float = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * dp转像素, extension form of [dp2px].
 */
@JvmName("dp2pxOf")
fun Float.dp2px() = dp2px(this)

/**
 * sp转像素, extension form of [sp2px].
 */
@JvmName("sp2pxOf")
fun Float.sp2px() = sp2px(this)
