/*
 * A Paint preset that draws filled, anti-aliased text in the given typeface, centred on the x
 * coordinate it is drawn at.
 */
package com.qualador.opt.optpublic.widget.icon

import android.graphics.Paint
import android.graphics.Typeface

internal class CustomFontPaint(typeface: Typeface?) :
    Paint(ANTI_ALIAS_FLAG) {
    init {
        // A null typeface leaves Paint's default font in use.
        setTypeface(typeface)
        style = Style.FILL
        textAlign = Align.CENTER
        isUnderlineText = false
        isAntiAlias = true
    }
}
