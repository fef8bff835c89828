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
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.PopProductDocument
import com.qualador.opt.udesk.model.PopProductStatus

class PopProductViewHolder(container: ViewGroup, @LayoutRes layoutId: Int) :
    BaseOrderSelectViewHolder<PopProductDocument>(container, layoutId) {
    override fun bindData(data: PopProductDocument) {
        ViewFinder.find(itemView, R.id.tv_product_no, TextView::class.java).text = "编号 ${data.itemNo}"
        ViewFinder.find(itemView, R.id.iv_copy, ImageView::class.java).setOnClickListener {
            data.itemNo?.run { clipboard(this@run, it.context) }
        }
        ViewFinder.find(itemView, R.id.tv_status, TextView::class.java).apply {
            text = data.statusName
        }

        // A null product name is passed as an empty string. The level name goes through as is.
        ViewFinder.find(itemView, R.id.tv_sku_name, TextView::class.java).setSkuLevelAndProduct(
            data.levelName,
            data.productName ?: ""
        )
        ViewFinder.find(itemView, R.id.tv_sku_property, TextView::class.java).text = data.skuName

        // Returned and off-shelf items are grey and all others orange. Both branches set a colour,
        // so reused views never keep the old one.
        if(data.statusEnum == PopProductStatus.ALREADY_RETURN ||
            data.statusEnum == PopProductStatus.OFF_THE_SHELF
        ) {
            ViewFinder.find(itemView, R.id.tv_status, TextView::class.java).setTextColor(Color.parseColor("#9E9E9E"))
        } else {
            ViewFinder.find(itemView, R.id.tv_status, TextView::class.java).setTextColor(Color.parseColor("#FF9634"))
        }

        ViewFinder.find(itemView, R.id.iv_need_confirm, ImageView::class.java).visibility =
            if (data.isConfirming) View.VISIBLE else View.GONE

        // Settled amount wins over sold amount, then 0.0. Example: settled null, sold 59.9 gives
        // 59.9.
        val amount: Double =
            (data.settledAmount ?: data.soldAmount) ?: 0.0
        ViewFinder.find(itemView, R.id.tv_price, TextView::class.java).text = showMoney(money = amount)

        val status = data.statusEnum
        // The price area shows only for the five listed statuses. Any other value hides it.
        ViewFinder.find(itemView, R.id.ll_price_area, LinearLayoutCompat::class.java).visibility = when(status) {
            PopProductStatus.WAIT_BUYER_PAY,
            PopProductStatus.WAIT_DELIVERY,
            PopProductStatus.ALREADY_SETTLE_UP,
            PopProductStatus.ALREADY_RETURN,
            PopProductStatus.ALREADY_DELIVERY -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }

    }
}
