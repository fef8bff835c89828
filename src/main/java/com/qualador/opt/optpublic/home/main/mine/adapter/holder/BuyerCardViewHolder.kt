/*
 * Binds the buyer card: it fills the nested rv_buyer list with the card's cells, shows a
 * self-pickup notice with two bold segments, sets the bottom padding and wires up the enquiry
 * area. The nested list's layout manager and adapter are created only when missing or of another
 * type, and are reused after that. The cells are submitted on every bind. A tap on the enquiry
 * area reaches onEnquiryClickListener only when interceptToLogin returns false.
 */
package com.qualador.opt.optpublic.home.main.mine.adapter.holder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.home.main.mine.interceptToLogin
import com.qualador.opt.optpublic.home.main.mine.adapter.MineAdapter
import com.qualador.opt.optpublic.home.main.mine.adapter.MineOrderCellLineAdapter
import com.qualador.opt.optpublic.home.main.mine.data.MineViewItem

class BuyerCardViewHolder(root: View) : MineAdapter.ViewHolder(root) {
    /**
     * Receives the bound card when an enquiry tap is not intercepted. While it is null, taps do
     * nothing.
     */
    var onEnquiryClickListener: ((MineViewItem.BuyerCard) -> Unit)? = null
    override fun bindView(item: MineViewItem, holder: MineAdapter.ViewHolder, position: Int, payloads: List<Any>?) {
        val data = item as MineViewItem.BuyerCard
        holder.itemView.findViewById<RecyclerView>(R.id.rv_buyer).let {
            // A new manager is created only on the first bind or when the current one has another
            // type, so a rebind keeps the existing manager.
            if (it.layoutManager == null || it.layoutManager !is LinearLayoutManager) {
                it.layoutManager = LinearLayoutManager(it.context)
            }
            if (it.adapter == null || it.adapter !is MineOrderCellLineAdapter) {
                it.adapter = MineOrderCellLineAdapter().apply {
                    // sensorPrefix is set only when the adapter is created, so a reused adapter
                    // keeps its prefix.
                    sensorPrefix = "购买"
                }
            }
            (it.adapter as MineOrderCellLineAdapter).submitList(data.cells)
        }
        val ssb = "当前有${data.selfPickPackageCount}个自提包裹，如有备件库包裹提货时需携带提货人的"
        val subSsb = ssb + "身份证原件、复印件（留库）、提货码"
        val selfPickPackageView = holder.itemView.findViewById<TextView>(R.id.tv_self_pick_package)
        // With a count of zero the notice is hidden, but its text is still built below.
        selfPickPackageView.visibility = if (data.selfPickPackageCount > 0) View.VISIBLE else View.GONE
        // 加粗 "身份证原件、复印件" 与 "、提货码"
        val primaryStartIndex = ssb.length
        // 6 + 3 counts the nine characters of 身份证原件、 and 复印件, so the first bold span ends just
        // before （留库）.
        val primary2StartIndex = primaryStartIndex + 6 + 3
        val subSsbSpannableString = SpannableString(subSsb).apply {
            setSpan(StyleSpan(Typeface.BOLD), primaryStartIndex, primary2StartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // This skips the four characters of （留库） and bolds the next four, 、提货码, so the span
            // ends exactly at subSsb.length. If the suffix wording changes, these counts must
            // change with it or setSpan can go out of range.
            setSpan(StyleSpan(Typeface.BOLD), primary2StartIndex + 4, primary2StartIndex + 4 + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        selfPickPackageView.text = subSsbSpannableString
        holder.itemView.findViewById<LinearLayoutCompat>(R.id.ll_arrow_up_tips).visibility =
            if (data.selfPickPackageCount > 0) View.VISIBLE else View.GONE
        //是否有自提包裹,控制底部内边距
        holder.itemView.findViewById<LinearLayoutCompat>(R.id.fl_self_pick_package).let {
            // The padding is 8dp when packages are shown and 12dp when they are not.
            val bottomPadding = if (data.selfPickPackageCount > 0) {
                8f.dp2px(holder.itemView.context)
            } else {
                12f.dp2px(holder.itemView.context)
            }
            // Only the bottom padding changes, and the float result of dp2px is truncated to whole
            // pixels.
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottomPadding.toInt())
        }
        holder.itemView.findViewById<LinearLayout>(R.id.ll_buyer_equiry).visibility=View.VISIBLE;
        holder.itemView.findViewById<LinearLayout>(R.id.ll_buyer_equiry).setOnClickListener {
            if (interceptToLogin()) {
                return@setOnClickListener

            }else{
                onEnquiryClickListener?.invoke(data)
            }
        }
    }
}
