/*
 * Base view holder that inflates the given layout into the parent without attaching it and leaves
 * bindData to subclasses. Its two helpers build a styled total line: the prefix, then a space and
 * the yuan sign slightly enlarged, then the amount at 4/3 size, with everything after the prefix
 * bold. showMoney drops trailing zero decimals while showMoneyWithZero always prints two, and both
 * print a dash for negative amounts.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat

abstract class BaseOrderSelectViewHolder<T : Any>(container: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(container.context).inflate(layoutId, container, false)) {

    abstract fun bindData(data: T)

    /**
     * 合计金额加粗放大显示
     */
    fun showMoney(prefix: String = "合计",d: Double): CharSequence {
        val priceText = "¥"
        val moneyContent = if (d < 0) {
            "-"
        } else {
            // Comma grouping with up to two decimals and trailing zeros dropped: 1234.5 becomes
            // "1,234.5".
            val df = DecimalFormat(",###.##")
            df.format(d.toDouble())
        }
        return SpannedString(SpannableStringBuilder().apply {
            append(prefix)
            val prefixEnd = length
            // Arguments are evaluated left to right, so the start reads length before append grows
            // the text: with prefix "合计" the sign span covers 2 to 4.
            setSpan(
                RelativeSizeSpan(0.875f * 4f / 3f),
                length,
                append(" ").append(priceText).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                RelativeSizeSpan(4f / 3f),
                length,
                append(moneyContent).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Bold starts at prefixEnd, so the prefix keeps normal weight and size.
            setSpan(StyleSpan(Typeface.BOLD), prefixEnd, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })
    }

    /**
     * 合计金额加粗放大显示，保留两位小数
     */
    fun showMoneyWithZero(prefix: String = "合计",d: Double): CharSequence {
        val priceText = "¥"
        val moneyContent = if (d < 0) {
            "-"
        } else {
            // Exactly two decimals: 1234.5 becomes "1,234.50".
            val df = DecimalFormat(",###.00")
            df.format(d.toDouble())
        }
        return SpannedString(SpannableStringBuilder().apply {
            append(prefix)
            val prefixEnd = length
            setSpan(
                RelativeSizeSpan(0.875f * 4f / 3f),
                length,
                append(" ").append(priceText).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                RelativeSizeSpan(4f / 3f),
                length,
                append(moneyContent).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(StyleSpan(Typeface.BOLD), prefixEnd, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })
    }

}
