/*
 * Binds one help-sell product document into a list row: product number with a copy button, status
 * text and color, SKU level and name, inspection hints, a needs-confirmation badge and a price.
 * Visibility is decided per field from statusEnum, baseInfo.needConfirm and the raw
 * baseInfo.status.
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
import com.qualador.opt.udesk.model.PaipaiHelpSellProductDocument
import com.qualador.opt.udesk.model.PpHelpSellProductStatus

class PaiPaiHelpSellProductViewHolder(container: ViewGroup, @LayoutRes layoutId: Int) :
    BaseOrderSelectViewHolder<PaipaiHelpSellProductDocument>(container, layoutId) {
    override fun bindData(data: PaipaiHelpSellProductDocument) {
        itemView.findViewById<TextView>(R.id.tv_product_no).text = "编号 ${data.productNo}"
        itemView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener {
            // A null product number makes the copy click do nothing; the clicked view supplies the
            // context.
            data.productNo?.run { this@run.clipboard(it.context) }
        }
        itemView.findViewById<TextView>(R.id.tv_status).apply {
            text = data.baseInfo?.statusDesc
        }
        itemView.findViewById<TextView>(R.id.tv_sku_level).text = data.skuInfo?.levelName
        itemView.findViewById<TextView>(R.id.tv_sku_name).text = data.skuInfo?.skuName

        // ALREADY_RETURN gets one text color and every other status gets the other.
        if (data.statusEnum == PpHelpSellProductStatus.ALREADY_RETURN) {
            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#9E9E9E"))
        } else {
            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#FF9634"))
        }

        // The tip and ll_not_inspection use opposite conditions on IN_CHECK, so exactly one of
        // them is visible.
        itemView.findViewById<TextView>(R.id.tv_inspection_tips).visibility =
            if (data.statusEnum == PpHelpSellProductStatus.IN_CHECK) View.VISIBLE else View.GONE
        itemView.findViewById<LinearLayoutCompat>(R.id.ll_not_inspection).visibility =
            if (data.statusEnum != PpHelpSellProductStatus.IN_CHECK) View.VISIBLE else View.GONE
        // Both a null and a false needConfirm hide the badge.
        itemView.findViewById<ImageView>(R.id.iv_need_confirm).visibility =
            if (data.baseInfo?.needConfirm == true) View.VISIBLE else View.GONE

        // settleAmount wins over soldAmount, and 0.0 is used when both are missing. For example,
        // settle null and sold 80 give 80.0; both null give 0.0, which showMoney still formats.
        val amount: Double =
            (data.amountInfo?.settleAmount?.toDouble() ?: data.amountInfo?.soldAmount?.toDouble())
            ?: 0.0
        itemView.findViewById<TextView>(R.id.tv_price).text = showMoney(d = amount)

        // This test uses the raw baseInfo.status, not statusEnum. A null baseInfo hides the price
        // area.
        itemView.findViewById<LinearLayoutCompat>(R.id.ll_price_area).visibility =
            if (data.baseInfo?.status == 50) View.VISIBLE else View.GONE

    }
}
