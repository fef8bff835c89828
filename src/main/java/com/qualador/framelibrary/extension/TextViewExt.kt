/*
 * Sets a TextView's compound drawables from resource ids and sets the gap between them and the
 * text.
 */
package com.qualador.framelibrary.extension

import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.qualador.framelibrary.utils.ScreenUtils

fun TextView.drawableIconRes(@DrawableRes leftRes: Int = 0, @DrawableRes rightRes: Int = 0, @DrawableRes topRes: Int = 0, @DrawableRes bottomRes: Int = 0, padding: Int = ScreenUtils.dip2px(4f)) {
    // A resource id of 0 means no drawable at that side. The platform call takes left, top, right,
    // bottom, which differs from this function's parameter order.
    this.setCompoundDrawablesWithIntrinsicBounds(
        if (leftRes == 0) null else ContextCompat.getDrawable(this.context, leftRes),
        if (topRes == 0) null else ContextCompat.getDrawable(this.context, topRes),
        if (rightRes == 0) null else ContextCompat.getDrawable(this.context, rightRes),
        if (bottomRes == 0) null else ContextCompat.getDrawable(this.context, bottomRes))
    // The default gap is 4dp converted to pixels. A negative value leaves the current padding.
    if (padding >= 0) {
        this.compoundDrawablePadding = padding
    }
}
