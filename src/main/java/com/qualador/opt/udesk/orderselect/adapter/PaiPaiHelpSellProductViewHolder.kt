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
import com.qualador.opt.udesk.model.PaipaiHelpSellProductDocument
import com.qualador.opt.udesk.model.PpHelpSellProductStatus

/**
 * Binds one help-sell product row. Each view is set on every bind because holders are reused.
 */
class PaiPaiHelpSellProductViewHolder(container: ViewGroup, @LayoutRes layoutId: Int) :
    BaseOrderSelectViewHolder<PaipaiHelpSellProductDocument>(container, layoutId) {
    override fun bindData(data: PaipaiHelpSellProductDocument) {
        ViewFinder.find(itemView, R.id.tv_product_no, TextView::class.java).text = "编号 ${data.productNo}"
        ViewFinder.find(itemView, R.id.iv_copy, ImageView::class.java).setOnClickListener {
            data.productNo?.run { clipboard(this@run, it.context) }
        }
        ViewFinder.find(itemView, R.id.tv_status, TextView::class.java).apply {
            text = data.baseInfo?.statusDesc
        }
        ViewFinder.find(itemView, R.id.tv_sku_level, TextView::class.java).text = data.skuInfo?.levelName
        ViewFinder.find(itemView, R.id.tv_sku_name, TextView::class.java).text = data.skuInfo?.skuName

        // Returned products are greyed. The else branch restores orange on a reused view.
        if (data.statusEnum == PpHelpSellProductStatus.ALREADY_RETURN) {
            ViewFinder.find(itemView, R.id.tv_status, TextView::class.java).setTextColor(Color.parseColor("#9E9E9E"))
        } else {
            ViewFinder.find(itemView, R.id.tv_status, TextView::class.java).setTextColor(Color.parseColor("#FF9634"))
        }

        // The tips and the not-inspected block are mutually exclusive. IN_CHECK decides which one
        // of them shows.
        ViewFinder.find(itemView, R.id.tv_inspection_tips, TextView::class.java).visibility =
            if (data.statusEnum == PpHelpSellProductStatus.IN_CHECK) View.VISIBLE else View.GONE
        ViewFinder.find(itemView, R.id.ll_not_inspection, LinearLayoutCompat::class.java).visibility =
            if (data.statusEnum != PpHelpSellProductStatus.IN_CHECK) View.VISIBLE else View.GONE
        ViewFinder.find(itemView, R.id.iv_need_confirm, ImageView::class.java).visibility =
            if (data.baseInfo?.needConfirm == true) View.VISIBLE else View.GONE

        // Settle amount wins over sold amount, and 0.0 is used if both are absent. Example: settle
        // null, sold 80 gives 80.0.
        val amount: Double =
            (data.amountInfo?.settleAmount?.toDouble() ?: data.amountInfo?.soldAmount?.toDouble())
            ?: 0.0
        ViewFinder.find(itemView, R.id.tv_price, TextView::class.java).text = showMoney(money = amount)

        // Visibility here follows the raw status code, not statusEnum.
        ViewFinder.find(itemView, R.id.ll_price_area, LinearLayoutCompat::class.java).visibility =
            if (data.baseInfo?.status == 50) View.VISIBLE else View.GONE

    }
}
