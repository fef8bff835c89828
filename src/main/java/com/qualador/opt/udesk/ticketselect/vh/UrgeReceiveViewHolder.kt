/*
 * Binds a sell-order TicketUIItem into item_udesk_document_help_sell_order. The row shows the
 * ticket number, which copies when either the label or the icon is tapped, plus the status, order
 * count, formatted submitted price and submit time. Apart from the number and status, all values
 * come from orderInfo.
 */
package com.qualador.opt.udesk.ticketselect.vh

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.orderselect.adapter.BaseOrderSelectViewHolder
import com.qualador.opt.udesk.ticketselect.TicketUIItem
import com.qualador.pjt.resource.extension.priceFormat

/**
 * 卖机订单的vh
 */
class UrgeReceiveViewHolder(container: ViewGroup) :
    BaseOrderSelectViewHolder<TicketUIItem>(container, R.layout.item_udesk_document_help_sell_order) {

    override fun bindData(data: TicketUIItem) {
        itemView.findViewById<TextView>(R.id.tv_order_no).text = "编号 ${data.ticketNo}"
        // The number label and the copy icon both copy ticketNo, and a null ticketNo makes the tap
        // do nothing.
        itemView.findViewById<TextView>(R.id.tv_order_no).setOnClickListener { data.ticketNo?.clipboard(itemView.context) }
        itemView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener { data.ticketNo?.clipboard(itemView.context) }
        itemView.findViewById<TextView>(R.id.tv_status).text = data.statusName
        itemView.findViewById<TextView>(R.id.tv_order_count).text = data.orderInfo?.orderCount.toString()
        (data.orderInfo?.submitPrice?.toDouble() ?: 0.0).priceFormat().let {
            itemView.findViewById<TextView>(R.id.tv_money_count).text = it
        }
        itemView.findViewById<TextView>(R.id.tv_order_time).text = "下单时间 ${data.orderInfo?.submitTime}"
    }
}
