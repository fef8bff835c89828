/*
 * Fills the common order-select product row for a ticket. The row shows the ticket number, which
 * copies on a tap of either the label or the icon, plus the status, a combined SKU level and
 * product name line, the SKU property text, an optional return-reason tip and an optional total
 * price. Each optional block is shown or hidden in both branches, so a row reused for another
 * ticket never keeps the previous ticket's visibility. The copy listeners get their Context from
 * the context property at click time.
 */
package com.qualador.opt.udesk.ticketselect.vh

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.qualador.framelibrary.extension.clipboard
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.optpublic.widget.PjtDivider
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.orderselect.adapter.BaseOrderSelectViewHolder
import com.qualador.opt.udesk.ticketselect.TicketUIItem
import com.google.android.material.textview.MaterialTextView

/**
 * 工单
 */
class TicketProductViewHolder(container: ViewGroup) :
    BaseOrderSelectViewHolder<TicketUIItem>(container, R.layout.recycler_item_order_select_product_common) {

    override fun bindData(data: TicketUIItem) {
        itemView.findViewById<TextView>(R.id.tv_product_no).text = "编号 ${data.ticketNo}"
        itemView.findViewById<TextView>(R.id.tv_product_no).setOnClickListener { data.ticketNo?.clipboard(context) }
        itemView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener { data.ticketNo?.clipboard(context) }
        itemView.findViewById<TextView>(R.id.tv_status).text = data.statusName

        // A missing productInfo or field becomes an empty string before it is passed to
        // setSkuLevelAndProduct.
        val skuLevel = data.productInfo?.skuLevel ?: ""
        val productName = data.productInfo?.productName ?: ""

        itemView.findViewById<TextView>(R.id.tv_sku_level_name).setSkuLevelAndProduct(skuLevel, productName)
        itemView.findViewById<TextView>(R.id.tv_sku_property).text = data.productInfo?.skuName

        // The tip block appears only when productInfo exists and returnReason is neither null nor
        // empty. For example, an empty returnReason hides both the divider and the tip row.
        if (data.productInfo == null || data.productInfo?.returnReason.isNullOrEmpty()) {
            itemView.findViewById<PjtDivider>(R.id.divider_above_tips_1).isVisible = false
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_bottom_tips_1).isVisible = false
        } else {
            itemView.findViewById<PjtDivider>(R.id.divider_above_tips_1).isVisible = true
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_bottom_tips_1).isVisible = true
            // The title is a fixed label, and only the content line carries the ticket's own
            // return reason.
            itemView.findViewById<MaterialTextView>(R.id.tv_bottom_tips_1_title).text = "退货原因"
            itemView.findViewById<MaterialTextView>(R.id.tv_bottom_tips_1_content).text = data.productInfo?.returnReason
        }

        if (data.sumPrice == null) {
            itemView.findViewById<View>(R.id.divider).isVisible = false
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_bottom_price).isVisible = false
            // The price text is cleared as well as hidden, so a reused row does not hold the
            // previous ticket's amount.
            itemView.findViewById<TextView>(R.id.tv_price).text = null
        } else {
            itemView.findViewById<View>(R.id.divider).isVisible = true
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_bottom_price).isVisible = true
            // The !! is reached only in the branch where sumPrice has just been checked as
            // non-null.
            itemView.findViewById<TextView>(R.id.tv_price).text = showMoneyWithZero(d = data.sumPrice!!.toDouble())
        }
    }

    /**
     * The context is read from itemView on each access, so the click listeners use whatever
     * context the view has when tapped.
     */
    val context: Context
        get() = itemView.context
}
