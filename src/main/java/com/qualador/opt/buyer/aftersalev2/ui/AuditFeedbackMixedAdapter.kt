/*
 * Binds the child rows of one Reason: two description texts and an optional detail link with its
 * own click listener.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualador.opt.buyer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class AuditFeedbackMixedAdapter(list: List<Reason.ReasonDetailItem>) : BaseQuickAdapter<Reason.ReasonDetailItem, BaseViewHolder>(
    R.layout.audit_feedback_mixed_child_item,
    list
) {

    override fun convert(helper: BaseViewHolder, item: Reason.ReasonDetailItem) {
        helper.getView<TextView>(R.id.desc_tv).apply {
            text = item.desc
            // Null or blank text hides its view, so a row can show either description line, both,
            // or neither.
            visibility = if (item.desc.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        helper.getView<TextView>(R.id.desc_reason_tv).apply {
            text = item.descReason
            visibility = if (item.descReason.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        helper.getView<View>(R.id.show_detail_layout).apply {
            // Same rule as the parent row: an empty detailTitle hides the link, yet its listener
            // and icon are still bound.
            visibility = if (item.detailTitle.isNotEmpty()) View.VISIBLE else View.GONE
            setOnClickListener(item.detailOnClickListener)
        }.also {
            helper.getView<TextView>(R.id.detail_tv).text = item.detailTitle
            helper.getView<ImageView>(R.id.detail_tag_imgv).setImageResource(item.detailTag)
        }
    }
}
