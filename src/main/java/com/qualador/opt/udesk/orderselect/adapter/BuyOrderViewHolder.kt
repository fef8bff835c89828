/*
 * Fills one purchase-order row from a BuyOrderDocument: order number with a copy button, status
 * text and colour, amount, quantity, a time line and the sale type. Cancelled orders
 * (ALREADY_CANCEL) get the muted status colour, a hidden total block and the cancel time; all
 * others get the highlight colour, a visible total and the creation time. Views are looked up on
 * every bind, and each branch sets both visibility and colour, so a recycled row carries no
 * display state from its previous order.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.BuyOrderDocument
import com.qualador.opt.udesk.model.BuyOrderStatus
import com.qualador.pjt.resource.extension.priceFormat

class BuyOrderViewHolder(container: ViewGroup, layoutId: Int) : BaseOrderSelectViewHolder<BuyOrderDocument>(container, layoutId) {
    override fun bindData(data: BuyOrderDocument) {
        itemView.findViewById<TextView>(R.id.tv_order_no).text=data.recyclerOrderNo
        // The listener is replaced on each bind, so the copy button uses this row's order number.
        itemView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener {
            data.recyclerOrderNo.clipboard(it.context)
        }
        itemView.findViewById<TextView>(R.id.tv_status)
            .text = data.recyclerOrderStatusName
        when (data.statusEnum){
            BuyOrderStatus.ALREADY_CANCEL ->{
                itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#9E9E9E"))
                itemView.findViewById<LinearLayoutCompat>(R.id.ll_sum_amount).visibility = View.GONE
            }
            else ->{
                itemView.findViewById<LinearLayoutCompat>(R.id.ll_sum_amount).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#FF9634"))
            }
        }
        // Status 10 shows saleAmount and 20 shows payAmount; any other status code leaves the
        // amount at 0.0.
        var moneyCount = 0.0
        when (data.recyclerOrderStatus) {
            10 -> {
                moneyCount = data.saleAmount
            }
            20 -> {
                moneyCount = data.payAmount
            }
        }

        itemView.findViewById<TextView>(R.id.tv_money_count).text= moneyCount.priceFormat(14f, 14f, true)
        itemView.findViewById<TextView>(R.id.tv_order_count).text= data.saleQuantity.toString()
        itemView.findViewById<TextView>(R.id.tv_order_time).text=if (data.statusEnum == BuyOrderStatus.ALREADY_CANCEL) {
            "取消时间 ${TimeUtils.getTimeFormat(data.cancelDt)}"
        } else {
            "下单时间 ${TimeUtils.getTimeFormat(data.createDt)}"
        }

        itemView.findViewById<TextView>(R.id.tv_order_type).text=data.saleType
    }
}
