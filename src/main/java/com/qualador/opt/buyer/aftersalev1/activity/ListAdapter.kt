/*
 * Binds the after-sale reason list in two row layouts, picking the layout by item type. Type-2
 * rows are bound as a no-reason return when resp.reasonType is 2 and as a no-worry return
 * otherwise. Each bind sets the row's click listener and text color again. Clicks go to the
 * optional ItemClickListener as the row's current adapter position.
 */
package com.qualador.opt.buyer.aftersalev1.activity

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersalev2.ui.AfterSaleUIHelper
import com.qualador.pjt.resource.extension.formatSpannableString
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ListAdapter(private val reasons: List<AfterSaleReason>,
                  private val itemClickListener: ItemClickListener?) :
        BaseMultiItemQuickAdapter<AfterSaleReason, BaseViewHolder>(reasons) {

    init {
        // 2: no-reason / no-worry return item, 1: ordinary reason item
        addItemType(2, R.layout.apply_aftersale_no_reason_return_bottom_item)
        addItemType(1, R.layout.apply_aftersale_bottom_item)
    }

    /**
     * Receives row taps. onItemClick fires for ordinary and no-reason rows, and
     * onClickNoReasonReturn only for no-worry rows that still have quota left.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
        fun onClickNoReasonReturn(position: Int)
    }

    /**
     * Counts just the entries of the adapter's own data list.
     */
    override fun getItemCount(): Int = data.size

    /**
     * Inside this method the parameter `data` is the single row's item and hides the adapter's
     * list of the same name.
     */
    override fun convert(holder: BaseViewHolder, data: AfterSaleReason) {
        when (holder.itemViewType) {
            2 -> {
                if (data.resp.reasonType == 2) {
                    onBindNoReasonReturnGoodsViewHolder(holder, data)
                    holder.getView<TextView>(R.id.tv_item).apply {
                        setTextColor(if (data.isSelected) Color.parseColor("#FF542A") else Color.parseColor(
                            "#333333"))
                    }
                } else {
                    // In the no-worry case the color checks run in order. A row that cannot be
                    // returned, or has left <= 0, stays grey even when isSelected is true, so
                    // selection only shows on rows that can still be used.
                    onBindNoWorryReturnGoodsViewHolder(holder, data)
                    holder.getView<TextView>(R.id.tv_item).apply {
                        setTextColor(
                            when {
                                !data.canNoReasonReturnGoods -> {
                                    ContextCompat.getColor(holder.itemView.context, R.color.color_9e9e9e)
                                }
                                data.left <= 0 -> {
                                    ContextCompat.getColor(holder.itemView.context, R.color.color_9e9e9e)
                                }
                                data.isSelected -> {
                                    Color.parseColor("#FF542A")
                                }
                                else -> {
                                    Color.parseColor("#333333")
                                }
                            })
                    }
                }
            }
            1 -> {
                // The listener is set again on every bind because holders are recycled, so a
                // reused row must not keep the previous item's listener.
                holder.getView<View>(R.id.ll_item).setOnClickListener {
                    // -1 is the no-position value a holder reports once it is no longer bound, and
                    // such taps are dropped.
                    if (holder.bindingAdapterPosition != -1) {
                        itemClickListener?.onItemClick(holder.bindingAdapterPosition)
                    }
                }
                holder.getView<TextView>(R.id.tv_item).text = data.resp?.reasonName
                holder.getView<TextView>(R.id.tv_item).setTextColor(
                    if (data.isSelected) Color.parseColor("#FF542A") else Color.parseColor("#333333")
                )
            }
        }
    }

    private fun onBindNoReasonReturnGoodsViewHolder(holder: BaseViewHolder,
                                                    data: AfterSaleReason) {
        // Same tap handling as ordinary rows: the position goes to onItemClick.
        holder.getView<View>(R.id.ll_item).setOnClickListener {
            if (holder.bindingAdapterPosition != -1) {
                itemClickListener?.onItemClick(holder.bindingAdapterPosition)
            }
        }
        holder.getView<TextView>(R.id.tv_item).text = data.resp.reasonName
        holder.getView<TextView>(R.id.no_reason_num_desc).text =
            data.resp.reasonRemark?.title
        holder.getView<View>(R.id.no_reason_explain).setOnClickListener {
            // Falls back to an empty string when reasonRemark or its content is null, so the rules
            // popup still opens.
            val reasonRemark = data.resp.reasonRemark?.content ?: ""
            AfterSaleUIHelper.showNoReasonRules(it, reasonRemark)
        }
    }

    private fun onBindNoWorryReturnGoodsViewHolder(holder: BaseViewHolder,
                                                   data: AfterSaleReason) {
        holder.getView<View>(R.id.ll_item).setOnClickListener {
            if (holder.bindingAdapterPosition != -1) {
                // The tap checks only the remaining quota. With left > 0 the listener is notified;
                // otherwise a toast says the monthly no-worry quota is used up and nothing is
                // selected.
                if (data.left > 0) {
                    itemClickListener?.onClickNoReasonReturn(holder.bindingAdapterPosition)
                } else {
                    ToastUtils.showToast("您本月无忧退货额度已用\n完，请选择其他售后原因")
                }
            }
        }
        holder.getView<TextView>(R.id.tv_item).text = data.resp?.reasonName

        // For left = 3 and total = 5 the text is "本月剩余：3件(共5件)". The two spans go to
        // formatSpannableString together with the substrings "3件" and "3件(共5件)".
        val noReasonText = formatSpannableString("本月剩余：${data.left}件(共${data.total}件)",
            arrayOf<Any>(ForegroundColorSpan(ContextCompat.getColor(holder.itemView.context, R.color.stress_text)),
            StyleSpan(Typeface.BOLD)),
            listOf("${data.left}件", "${data.left}件(共${data.total}件)"))
        holder.getView<TextView>(R.id.no_reason_num_desc).text = noReasonText
        holder.getView<View>(R.id.no_reason_explain).setOnClickListener {
            AfterSaleUIHelper.showNoWorryRules(holder.itemView.context)
        }

        // A negative total hides the quota line and the rules link.
        if (data.total < 0) {
            holder.getView<View>(R.id.no_reason_num_desc).invisible()
            holder.getView<View>(R.id.no_reason_explain).invisible()
        } else {
            // Visibility is set back explicitly because a recycled holder may have been hidden by
            // an earlier negative-total item.
            holder.getView<View>(R.id.no_reason_num_desc).visibility = View.VISIBLE
            holder.getView<View>(R.id.no_reason_explain).visibility = View.VISIBLE
        }
    }

    companion object
}
