/*
 * Builds a spannable price label: an optional prefix from a string resource and a separator, then
 * the price formatted to two decimals through the format_price resource. The prefix and the text
 * after the first '.' are scaled by bigTextSize / smallTextSize, and the price part can be made
 * bold.
 */
package com.qualador.opt.buyer.orderproduct

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.qualador.framelibrary.extension.numberFormat
import com.qualador.opt.buyer.R
import java.math.BigDecimal

/**
 * @param prefixId 前缀字符串资源，如清单结算中出现的实际/意向 字样，为0时不显示前缀
 * @param price 显示的价格，如：555.5555  小数点前正常大小，小数点后是小字号的
 */
fun moneyTextUtils(
        context: Context,
        prefixId : Int,
        price : BigDecimal,
        bigTextSize : Int = 10,
        smallTextSize : Int = 12,
        isFirstBold : Boolean = true,
        isAppendDoubleSpace : Boolean = true
) : SpannableStringBuilder{
    val sb = SpannableStringBuilder()
    val prefix = if(prefixId == 0) "" else context.getString(prefixId)
    val space = if(isAppendDoubleSpace) "  " else ""
    if(prefix.isNotEmpty()){
        sb.append(prefix)
        sb.append(space)
    }
    val str = context.getString(R.string.format_price,price.numberFormat(2))
    sb.append(str)
    if(prefix.isNotEmpty()){
        sb.setSpan(RelativeSizeSpan(bigTextSize.toFloat() / smallTextSize),0,prefix.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // With the defaults the ratio is 10 / 12 ≈ 0.83. The search for '.' covers the prefix too. If
    // there is no '.', indexOf gives -1, so the span starts at 0 and scales the whole text.
    sb.setSpan(RelativeSizeSpan(bigTextSize.toFloat() / smallTextSize),sb.indexOf(".")+1,sb.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if(isFirstBold)
        // Bold skips the prefix plus the separator that follows it, so
        // only the price is bold.
        sb.setSpan(
            StyleSpan(Typeface.BOLD),
            if(prefix.isNotEmpty()) (prefix.length+space.length) else 0,
            sb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    return sb
}
