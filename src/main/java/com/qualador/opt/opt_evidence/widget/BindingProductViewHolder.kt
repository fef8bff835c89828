/*
 * Renders one product row as its item number followed by its remarks in grey.
 */
package com.qualador.opt.opt_evidence.widget

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.opt_evidence.R

class BindingProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvContent by lazy { itemView.findViewById<TextView>(R.id.tv_content) }

    fun bind(info: ProductRemarkData) {
        val itemNo = info.itemNo
        // Produces something like "（x、y）". An empty stampList still yields "（）", because the
        // prefix and postfix are always added.
        val tags = info.stampList.joinToString("、", "（", "）")
        val builder = SpannableStringBuilder()
        builder.append(itemNo)
        builder.append(tags)
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#ff9e9e9e"))
        // The grey span starts where the item number ends. For itemNo "A1" that is index 2, and
        // the span runs to the end, so only the bracketed remarks are grey.
        builder.setSpan(
            foregroundColorSpan,
            itemNo.length,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvContent.text = builder
    }
}
