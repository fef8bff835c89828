/*
 * Shows child return reasons as single-select tags. A click stores the reason in selected, tells
 * onSelectedListener, and rebinds every row so that only the matching row keeps the highlight.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.qualador.opt.buyer.R
import com.qualador.opt.net.model.aftersale.ChildReason
import com.chad.library.adapter.base.BaseQuickAdapter

class ChildReasonAdapter(list: List<ChildReason>) : BaseQuickAdapter<ChildReason, ChildReasonViewHolder>(
    R.layout.child_return_reason_item,
    list
) {
    /**
     * Starts as null and changes only through a row click; it is compared with == below, so the
     * match follows ChildReason's equals.
     */
    var selected: ChildReason? = null
        private set

    var onSelectedListener: ((ChildReason?) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: ChildReasonViewHolder, reason: ChildReason?) {
        helper.itemView.findViewById<TextView>(R.id.tv_sort_name).text = reason?.reasonName
        helper.itemView.setOnClickListener {
            selected = reason
            onSelectedListener?.invoke(reason)
            // A full refresh is needed because the row that was selected before must also rebind
            // to drop its highlight.
            notifyDataSetChanged()
        }

        //选中效果
        if (selected == reason) {
            helper.itemView.setBackgroundResource(R.drawable.bg_common_tag_sort_item_selected);
            helper.itemView.findViewById<TextView>(R.id.tv_sort_name)?.apply {
                setTextColor(Color.parseColor("#FF542A"))
            }?.typeface = Typeface.DEFAULT_BOLD
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_common_tag_sort_item_color2);
            //字体颜色及粗细
            helper.itemView.findViewById<TextView>(R.id.tv_sort_name)?.apply {
                setTextColor(Color.parseColor("#333333"))
            }?.typeface = Typeface.DEFAULT
        }
    }
}
