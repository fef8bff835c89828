/*
 * Builds the order summary text as one immutable string in which the counts are bold.
 */
package com.qualador.luban.component.packageview

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan

/**
 *
 * @param orderNo 订单数量
 * @param productNo 件物品
 */
object PackageStyleHelper {


    /**
     * A null count is read as 0. For (3, 5) the result is "共 3 笔订单 5 件物品", with " 3 " and " 5 "
     * bold. For (3, 0) or (3, null) the item part is left out. The order part always appears, even
     * as "共 0 笔订单".
     */
    fun orderStatistics(orderNo: Int?, productNo: Int?): CharSequence {
        val builder = SpannableStringBuilder()
        val orderNum = orderNo ?: 0
        val productNum = productNo ?: 0
        builder.append("共")
        // Each bold range starts at the length recorded before the append, so it covers only the
        // number and its surrounding spaces.
        var span: StyleSpan = StyleSpan(Typeface.BOLD)
        var last: Int = builder.length
        builder.append(" $orderNum ")
        builder.setSpan(span, last, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("笔订单")

        if (productNum > 0) {
            span = StyleSpan(Typeface.BOLD)
            last = builder.length
            builder.append(" $productNum ")
            builder.setSpan(span, last, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append("件物品")
        }
        // Copying into SpannedString keeps the spans but makes the returned text unmodifiable.
        return SpannedString(builder)
    }


}
