/*
 * Formats nullable BigDecimal prices as text and resizes the last two digits of a TextView's
 * price. formatPrice keeps at most two fraction digits with US symbols, then passes the text
 * through sublitDemical. formatPriceWithZero always shows two fraction digits and uses the default
 * locale. Both return defaultValue for null.
 */
package com.qualador.opt.optpublic.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.qualador.opt.optpublic.sublitDemical
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun formatPrice(decimal: BigDecimal?, defaultValue: String = "0"): String {
    return if (decimal == null) {
        defaultValue
    } else {
        DecimalFormat("#,###.##", DecimalFormatSymbols(Locale.US)).format(decimal).sublitDemical()
    }
}

fun formatPriceWithZero(decimal: BigDecimal?, defaultValue: String = "0"): String {
    return if (decimal == null) {
        defaultValue
    } else {
        DecimalFormat("#,##0.00").format(decimal)
    }
}

fun TextView?.fuckPrice(sizeSp: Float) {
    this?.text?.let {
        if (it.length > 2) {
            // Only text whose dot is third from the end gets the span on its last two characters;
            // for example, 12.50 has length 5 and its dot at index 2.
            if (it.indexOf('.') == it.length - 3) {
                val spannableStringBuilder = SpannableStringBuilder(it)
                val count = spannableStringBuilder.length
                val absoluteSizeSpan = AbsoluteSizeSpan(sizeSp.sp2px().toInt())
                spannableStringBuilder.setSpan(
                    absoluteSizeSpan,
                    count - 2,
                    count,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                text = spannableStringBuilder
            }
        }
    }
}

fun BigDecimal?.isNullOrZero() = this == null || this.toDouble() == 0.0
