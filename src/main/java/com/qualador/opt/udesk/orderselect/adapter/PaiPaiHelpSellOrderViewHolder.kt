/*
 * Binds one help-sell order document into a row of the order-selection list: order number with a
 * copy button, sub-status text, a price summary, publish count and a timestamp. The order's
 * statusEnum drives most of the row. Canceled orders hide the sum-amount row and show the cancel
 * time. Complete orders show the sold amount. Every other status shows a low-to-high reference
 * price range and the creation time.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.LinearLayoutCompat


import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.PaipaiHelpSellOrderDocument
import com.qualador.opt.udesk.model.PpHelpSellOrderStatus
import com.qualador.pjt.resource.extension.price2text

class PaiPaiHelpSellOrderViewHolder(container: ViewGroup, @LayoutRes layoutId: Int) :
    BaseOrderSelectViewHolder<PaipaiHelpSellOrderDocument>(container, layoutId) {

    override fun bindData(data: PaipaiHelpSellOrderDocument) {
        itemView.findViewById<TextView>(R.id.tv_order_no).text = data.orderNo
        itemView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener {
            // The order number is read when the button is clicked, and a null number makes the
            // click do nothing; `it` is the clicked view, whose context is handed to clipboard.
            data.orderNo?.run { this@run.clipboard(it.context) }
        }
        itemView.findViewById<TextView>(R.id.tv_status).apply {
            text = data.briefInfo?.subStatusDesc
        }

        // Text color and ll_sum_amount visibility are set in both branches, so neither depends on
        // what the views held before this bind.
        when (data.statusEnum) {
            PpHelpSellOrderStatus.CANCELED -> {
                itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#9E9E9E"))
                itemView.findViewById<LinearLayoutCompat>(R.id.ll_sum_amount).visibility = View.GONE
            }
            else -> {
                itemView.findViewById<LinearLayoutCompat>(R.id.ll_sum_amount).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#FF9634"))
            }
        }
        when(data.statusEnum) {
            // No price text is written for canceled orders, so tv_price_title and tv_money_count
            // keep whatever text they already had.
            PpHelpSellOrderStatus.CANCELED -> {

            }
            PpHelpSellOrderStatus.COMPLETE -> {
                // If amountStatistics or soldAmount is null, amount is null and the money text is
                // just "¥".
                val amount = data.amountStatistics?.soldAmount?.toDouble()

                itemView.findViewById<TextView>(R.id.tv_price_title).text = "总结算价"
                itemView.findViewById<TextView>(R.id.tv_money_count).text = "¥${amount?.price2text() ?: ""}"
            }
            else -> {
                itemView.findViewById<TextView>(R.id.tv_price_title).text = "总提交价"
                // Each end is formatted on its own, e.g. low 100 and high 200 give "¥" +
                // price2text(100.0) + "~¥" + price2text(200.0); a null end leaves only "¥" on that
                // side.
                val min = data.amountStatistics?.publishReferenceLowPrice?.toDouble()
                val max = data.amountStatistics?.publishReferenceHighPrice?.toDouble()
                itemView.findViewById<TextView>(R.id.tv_money_count).text = "¥${min?.price2text() ?: ""}~¥${max?.price2text() ?: ""}"
            }
        }

        // A missing publish count leaves the field empty rather than showing a number.
        itemView.findViewById<TextView>(R.id.tv_order_count).text = data.countStatistics?.publishCount?.toString() ?: ""

        // Canceled orders show the cancel time and every other status shows the creation time,
        // under different prefixes.
        if (data.statusEnum == PpHelpSellOrderStatus.CANCELED) {
            itemView.findViewById<TextView>(R.id.tv_order_time).text = "取消时间 ${data.timeNode?.cancelDt}"
        } else {
            itemView.findViewById<TextView>(R.id.tv_order_time).text = "下单时间 ${data.timeNode?.createDt}"
        }
    }
}
