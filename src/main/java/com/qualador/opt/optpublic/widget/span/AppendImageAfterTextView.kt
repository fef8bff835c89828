/*
 * Extension functions that append one space character to a SpannableStringBuilder and cover it
 * with a span, either a vertically centered drawable or a blank gap of fixed width.
 */
package com.qualador.opt.optpublic.widget.span

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Size

fun SpannableStringBuilder.drawableSpan(drawable: Drawable, size: Size? = null) {
    // Without a size the drawable keeps whatever bounds it already has.
    size?.let {
        drawable.setBounds(0, 0, it.width, it.height)
    }
    val imageSpan = VerticalImageSpan(drawable)

    val spanStart = this.length
    this.append(" ")
    this.setSpan(imageSpan, spanStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.paddingSpan(padding: Int) {
    val paddingSpan = PaddingSpan(padding)
    val spanStart = this.length
    this.append(" ")
    this.setSpan(paddingSpan, spanStart, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
