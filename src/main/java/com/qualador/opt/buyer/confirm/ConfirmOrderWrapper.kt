/*
 * Adds a TextView extension that shows a string with one substring set in bold.
 */
package com.qualador.opt.buyer.confirm

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Shows [data] with the first occurrence of [target] in bold.
 */
fun TextView.parseBold(target: String, data: String) {

    var builder = SpannableStringBuilder(data)

    // Only the first match is bolded. For example, target "ab" in "xaby" bolds indices 1 to 3.
    builder.setSpan(StyleSpan(Typeface.BOLD),

        data.indexOf(target), data.indexOf(target) + target.length,

        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    text = builder
}
