/*
 * Builds a FontDrawable of one glyph from iconfont.ttf, by default 22dp in size with 2dp padding
 * and coloured black.
 */
package com.qualador.opt.optpublic.widget.icon

import android.content.Context
import android.graphics.Color

fun Context.iconfontDrawable(
    char: Char,
    dpSize: Int = 22,
    paddingDp: Int = 2,
    hexaColor: Int = Color.BLACK
): FontDrawable {
    return FontDrawable.Builder(this, char, "iconfont.ttf").setColor(hexaColor).setSizeDp(dpSize)
        .setPaddingDp(paddingDp).build()
}
