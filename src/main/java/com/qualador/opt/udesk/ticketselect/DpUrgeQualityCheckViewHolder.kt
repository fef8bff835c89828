/*
 * Binds one urge-quality-check ticket row. It shows the ticket number and status name, plus a
 * fixed notice instead of item details. Tapping either the number text or the copy icon copies the
 * ticket number to the clipboard.
 */
package com.qualador.opt.udesk.ticketselect

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.orderselect.adapter.BaseOrderSelectViewHolder

import kotlinx.android.synthetic.main.item_udesk_ticket_urge_dpqualitycheck.view.*

class DpUrgeQualityCheckViewHolder(
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    container: ViewGroup
) : BaseOrderSelectViewHolder<TicketUIItem>(container, R.layout.item_udesk_ticket_urge_dpqualitycheck) {

    // Listeners are set again on every bind, so each click acts on the ticket currently bound to
    // this row.
    override fun bindData(data: TicketUIItem) {
        itemView.tv_product_no.text = "编号 ${data.ticketNo}"
        //复制编号
        itemView.tv_product_no.setOnClickListener {
            // Copies only when ticketNo is non-null; otherwise the tap does nothing.
            data.ticketNo?.run { this.clipboard(itemView.context) }
        }
        itemView.iv_copy.setOnClickListener {
            data.ticketNo?.run { this.clipboard(itemView.context) }
        }
        itemView.tv_status.text = data.statusName
        // Tells the user the goods are still being checked and to view the item information after
        // the check.
        itemView.tv_sku_name.text = "正在验货中，请在验货后查看物品信息"
    }

}
