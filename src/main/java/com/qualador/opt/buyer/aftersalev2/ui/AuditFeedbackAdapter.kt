/*
 * Binds each Reason as a row with a title, an optional detail link and a nested list of detail
 * items that AuditFeedbackMixedAdapter draws.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.buyer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *
 *   desc   : 售后审核反馈原因adapter
 */


internal class AuditFeedbackAdapter(list: List<Reason>) : BaseQuickAdapter<Reason, BaseViewHolder>(
    R.layout.audit_feedback_mixed_item,
    list
) {
    override fun convert(helper: BaseViewHolder, item: Reason) {
        bindMixedViewHolder(helper, item)
    }

    fun bindMixedViewHolder(helper: BaseViewHolder, item: Reason) {
        helper.getView<TextView>(R.id.title_tv).text = item.title

        helper.getView<View>(R.id.show_detail_layout).apply {
            // An empty detailTitle hides the detail link, but its listener, text and icon are
            // still set on every bind.
            visibility = if (item.detailTitle.isNotEmpty()) View.VISIBLE else View.GONE
            setOnClickListener(item.detailOnClickListener)
        }.also {
            helper.getView<TextView>(R.id.detail_tv).text = item.detailTitle
            helper.getView<ImageView>(R.id.detail_tag_imgv).setImageResource(item.detailTag)
        }

        // A new layout manager and child adapter are made on every bind, so a recycled row shows
        // the current item's children, built from a copy of item.items.
        helper.getView<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(helper.itemView.context)
            adapter = AuditFeedbackMixedAdapter(item.items.toList())
        }
    }

}
