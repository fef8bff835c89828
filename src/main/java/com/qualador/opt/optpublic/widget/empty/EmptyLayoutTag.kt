/*
 * A message paired with a drawable resource id, which @DrawableRes lets lint check.
 */
package com.qualador.opt.optpublic.widget.empty

import androidx.annotation.DrawableRes

data class EmptyLayoutTag(
    val msg: String,
    @DrawableRes
    val icon: Int
)
