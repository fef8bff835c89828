package com.qualador.opt.udesk.orderselect.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.LinearLayoutCompat

import views.ViewFinder

import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.PaipaiHelpSellOrderDocument
import com.qualador.opt.udesk.model.PpHelpSellOrderStatus
import com.qualador.pjt.resource.extension.price2text

/**
 * Binds one help-sell order row. Holders are reused, so every colour, visibility and text set for
 * one status must be reset by the other branches.
 */
class PaiPaiHelpSellOrderViewHolder(container: ViewGroup, @LayoutRes layoutId: Int) :
    BaseOrderSelectViewHolder<PaipaiHelpSellOrderDocument>(container, layoutId) {

    override fun bindData(data: PaipaiHelpSellOrderDocument) {
        ViewFinder.find(itemView, R.id.tv_order_no, TextView::class.java).text = data.orderNo
        ViewFinder.find(itemView, R.id.iv_copy, ImageView::class.java).setOnClickListener {
            // A null order number makes the copy icon do nothing.
            data.orderNo?.run { clipboard(this@run, it.context) }
        }
        ViewFinder.find(itemView, R.id.tv_status, TextView::class.java).apply {
            text = data.briefInfo?.subStatusDesc
        }

        // Cancelled orders get a grey status and a hidden sum row. Other statuses restore the row
        // and the orange colour a reused view may still lack.
        when (data.statusEnum) {
            PpHelpSellOrderStatus.CANCELED -> {
                ViewFinder.find(itemView, R.id.tv_status, TextView::class.java).setTextColor(Color.parseColor("#9E9E9E"))
                ViewFinder.find(itemView, R.id.ll_sum_amount, LinearLayoutCompat::class.java).visibility = View.GONE
            }
            else -> {
                ViewFinder.find(itemView, R.id.ll_sum_amount, LinearLayoutCompat::class.java).visibility = View.VISIBLE
                ViewFinder.find(itemView, R.id.tv_status, TextView::class.java).setTextColor(Color.parseColor("#FF9634"))
            }
        }
        when(data.statusEnum) {
            // Price texts are left unchanged here because the sum row that holds them is hidden
            // above.
            PpHelpSellOrderStatus.CANCELED -> {

            }
            PpHelpSellOrderStatus.COMPLETE -> {
                val amount = data.amountStatistics?.soldAmount?.toDouble()

                ViewFinder.find(itemView, R.id.tv_price_title, TextView::class.java).text = "总结算价"
                ViewFinder.find(itemView, R.id.tv_money_count, TextView::class.java).text = "¥${amount?.price2text()}"
            }
            else -> {
                ViewFinder.find(itemView, R.id.tv_price_title, TextView::class.java).text = "总提交价"
                val min = data.amountStatistics?.publishReferenceLowPrice?.toDouble()
                val max = data.amountStatistics?.publishReferenceHighPrice?.toDouble()
                ViewFinder.find(itemView, R.id.tv_money_count, TextView::class.java).text = "¥${min?.price2text()}~¥${max?.price2text()}"
            }
        }

        ViewFinder.find(itemView, R.id.tv_order_count, TextView::class.java).text = data.countStatistics?.publishCount.toString()

        // Cancelled orders show the cancel time and all others show the creation time.
        if (data.statusEnum == PpHelpSellOrderStatus.CANCELED) {
            ViewFinder.find(itemView, R.id.tv_order_time, TextView::class.java).text = "取消时间 ${data.timeNode?.cancelDt}"
        } else {
            ViewFinder.find(itemView, R.id.tv_order_time, TextView::class.java).text = "下单时间 ${data.timeNode?.createDt}"
        }
    }
}
