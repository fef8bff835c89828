/*
 * Binds a TicketUIItem into the recycler_item_order_select_product_pp row, showing the ticket
 * number with a copy icon, the status in a fixed colour, and the SKU level and name, with the
 * price area always hidden.
 */
package com.qualador.opt.udesk.ticketselect.vh

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.orderselect.adapter.BaseOrderSelectViewHolder
import com.qualador.opt.udesk.ticketselect.TicketUIItem

class DmViewHolder(container: ViewGroup) :
    BaseOrderSelectViewHolder<TicketUIItem>(container, R.layout.recycler_item_order_select_product_pp) {

    override fun bindData(data: TicketUIItem) {
        itemView.findViewById<TextView>(R.id.tv_product_no).text = "编号 ${data.ticketNo}"
        // The icon copies only the ticket number. When ticketNo is null, the safe call skips
        // clipboard, so tapping does nothing.
        itemView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener { data.ticketNo?.clipboard(it.context) }
        itemView.findViewById<TextView>(R.id.tv_status).text = data.statusName
        // The status colour comes from a fixed hex string on every bind, whatever the status value
        // is.
        itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#FF9634"))
        // If productInfo is null, both SKU text views are set to null and show empty.
        itemView.findViewById<TextView>(R.id.tv_sku_level).text = data.productInfo?.skuLevel
        itemView.findViewById<TextView>(R.id.tv_sku_name).text = data.productInfo?.skuName
        // DM 工单不展示价格区域
        itemView.findViewById<LinearLayoutCompat>(R.id.ll_price_area).isVisible = false
    }
}
