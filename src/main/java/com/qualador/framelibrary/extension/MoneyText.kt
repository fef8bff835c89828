/*
 * Shows a money string in a TextView as prefix, "¥", amount and suffix. A RelativeSizeSpan shrinks
 * the currency sign, and a color resource can optionally tint it.
 */
package com.qualador.framelibrary.extension

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

fun TextView.setMoneyText(money: String, symbolRelativeSize: Float = 0.6f, symbolColor: Int? = null, preFix: String = "", endFix: String = "") {
    val spStr = SpannableStringBuilder()
    spStr.append(preFix)
    spStr.append("¥")
    spStr.append(money)
    spStr.append(endFix)
    // indexOf finds the first "¥", so if preFix itself contains "¥" the size and color land there
    // instead.
    spStr.setSpan(RelativeSizeSpan(symbolRelativeSize), spStr.indexOf("¥"), spStr.indexOf("¥") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    symbolColor?.let {
        // symbolColor is a color resource id, which ContextCompat resolves against the view's
        // context.
        spStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, symbolColor)), spStr.indexOf("¥"), spStr.indexOf("¥") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
    this.text = spStr
}
