/*
 * Context helpers that resolve colours and drawables through ContextCompat and ignore the system
 * font scale.
 */
@file:JvmName("ContextExtKt")

package com.qualador.opt.optpublic

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * If fontScale is not 1, for example 1.3, returns a new context with it forced to 1. Otherwise, or
 * when there is no configuration, returns this.
 */
fun Context.wrapDefaultFontScale(): Context {
    val res = resources
    val newCfg = res?.configuration
    if (newCfg != null && newCfg.fontScale != 1f) {
        newCfg.fontScale = 1f
        return createConfigurationContext(newCfg)
    }
    return this
}

fun Context.colorOfRes(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun Context.drawableRes(@DrawableRes resId: Int): Drawable?{
    return ContextCompat.getDrawable(this, resId)
}
