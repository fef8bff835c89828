/*
 * Binds one HelpSellOrderDocument into a help-sell order row: the order number with a copy button,
 * the status, a time line, the quantity and the total price. The layout id comes from the adapter,
 * and statusEnum picks between the cancelled presentation and the one used for every other status.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.HelpSellOrderDocument
import com.qualador.opt.udesk.model.HelpSellOrderStatus
import com.qualador.pjt.resource.extension.priceFormat

class HelpSellOrderViewHolder(
    container: ViewGroup,
    layoutId: Int
) : BaseOrderSelectViewHolder<HelpSellOrderDocument>(container, layoutId) {

    override fun bindData(data: HelpSellOrderDocument) {

        itemView.findViewById<TextView>(R.id.tv_order_no).text = "编号 ${data.supplyOrderNo}"

        itemView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener {
            data.supplyOrderNo.clipboard(it.context)
        }

        itemView.findViewById<TextView>(R.id.tv_status).text = data.statusName

        // Cancelled orders get their own status colour and show cancelDt. Every other status
        // shares the second colour and shows createDt. Both branches set the same two views, so a
        // recycled row is fully overwritten.
        when(data.statusEnum){
            HelpSellOrderStatus.ALREADY_CANCEL -> {
                itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#9E9E9E"))
                itemView.findViewById<TextView>(R.id.tv_order_time).text = "取消时间 " + data.cancelDt
            }
            else -> {
                itemView.findViewById<TextView>(R.id.tv_status)
                    .setTextColor(Color.parseColor("#FF9634"))
                itemView.findViewById<TextView>(R.id.tv_order_time).text = "下单时间 " + data.createDt

            }
        }

        itemView.findViewById<TextView>(R.id.tv_order_count).text = data.totalQuantity.toString()

        // The sum row is hidden only for cancelled orders; the amount text below is still written
        // in every case.
        itemView.findViewById<LinearLayoutCompat>(R.id.ll_sum_amount).isVisible =
            data.statusEnum != HelpSellOrderStatus.ALREADY_CANCEL


        itemView.findViewById<TextView>(R.id.tv_money_count).text =
            data.totalPrice.toDouble().priceFormat(showSymbol = true)

    }
}
