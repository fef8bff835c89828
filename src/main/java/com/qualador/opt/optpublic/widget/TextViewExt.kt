/*
 * Adds a TextView helper that sets compound drawables from resource ids, scaling each to a square
 * of a chosen size and replacing the drawables on all four sides.
 */
package com.qualador.opt.optpublic.widget

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

fun TextView.setDrawableWithSize(
    @DrawableRes left: Int? = null, @DrawableRes top: Int? = null,
    @DrawableRes right: Int? = null, @DrawableRes bottom: Int? = null,
    size: Float = textSize,
    padding: Int = 0
) {
    compoundDrawablePadding = padding
    val leftDrawable: Drawable? = left?.let {
        val drawable = AppCompatResources.getDrawable(context, it)
        // Bounds are a size-by-size square truncated to whole pixels, so a 42.7 px text size gives
        // 42 x 42. setCompoundDrawables uses these bounds rather than the intrinsic ones. A null
        // id or a failed load leaves that side empty.
        drawable?.setBounds(0, 0, size.toInt(), size.toInt())
        drawable
    }
    val rightDrawable = right?.let {
        val drawable = AppCompatResources.getDrawable(context, it)
        drawable?.setBounds(0, 0, size.toInt(), size.toInt())
        drawable
    }
    val topDrawable = top?.let {
        val drawable = AppCompatResources.getDrawable(context, it)
        drawable?.setBounds(0, 0, size.toInt(), size.toInt())
        drawable
    }
    val bottomDrawable = bottom?.let {
        val drawable = AppCompatResources.getDrawable(context, it)
        drawable?.setBounds(0, 0, size.toInt(), size.toInt())
        drawable
    }
    setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
}
