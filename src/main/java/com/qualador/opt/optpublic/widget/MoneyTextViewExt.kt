/*
 * Builds one spannable string for an amount and sets it on the TextView: prefix, optional "(", the
 * ¥ sign, integer part, decimals, optional ")". The view's own size and color apply to the prefix
 * and the integer part. Spans shrink the sign, and shrink and recolor the decimals.
 */
package com.qualador.opt.optpublic.widget

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.qualador.pjt.resource.extension.splitMoney
import java.math.BigDecimal

/**
 * Shows "[textPrefix]¥1,234.56" at [textSize] sp ([noSetText] when [value] is null): the prefix and
 * the integer part in [textColor], the ¥ symbol at [suffixRatioSize] of the size, the decimals in
 * [suffixTextColor] at [suffixRatio]; with [suffixInParentheses] the amount stands in parentheses.
 */
fun TextView.setValueMoneyText(
    value: BigDecimal?,
    textSize: Float?,
    textPrefix: String?,
    @ColorRes textColor: Int?,
    @ColorRes suffixTextColor: Int,
    suffixRatio: Float,
    suffixInParentheses: Boolean,
    @StringRes noSetText: Int?,
    suffixRatioSize: Float
) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize ?: 14f)
    // A null or 0 color resource leaves the view's current text color.
    textColor?.takeIf { it != 0 }?.let { setTextColor(ContextCompat.getColor(context, it)) }
    val builder = SpannableStringBuilder(textPrefix.orEmpty())
    if (value == null) {
        // With no value, a null or 0 string resource shows "--" after the prefix; no parentheses
        // or ¥ are added.
        builder.append(noSetText?.takeIf { it != 0 }?.let { context.getString(it) } ?: "--")
        text = builder
        return
    }
    if (suffixInParentheses) builder.append("(")
    builder.append("¥")
    // The span runs from length-1 to length, so it covers only the ¥ just appended.
    builder.setSpan(RelativeSizeSpan(suffixRatioSize), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val (integer, decimal) = splitMoney(value, true)
    builder.append(integer)
    // Marks where the decimals begin, so both decimal spans cover exactly them and stop before the
    // closing ")".
    val decimalStart = builder.length
    builder.append(decimal)
    builder.setSpan(RelativeSizeSpan(suffixRatio), decimalStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // A 0 color resource leaves the decimals in the view's own color; only their size changes.
    if (suffixTextColor != 0) {
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, suffixTextColor)),
            decimalStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    if (suffixInParentheses) builder.append(")")
    text = builder
}
