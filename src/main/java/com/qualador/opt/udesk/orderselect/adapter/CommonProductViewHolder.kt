/*
 * Fills the common product row of the order-select list from an IProductDocumentUIItem, reading
 * every value from its uiData. Each bind writes the number and copy action, the status text and
 * colour, and the name and SKU lines through span helpers. It then toggles the price block and the
 * first bottom tip. Optional blocks are set in both branches, either shown and filled or hidden
 * and cleared, so a recycled holder keeps nothing from its previous item.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.qualador.framelibrary.extension.clipboard
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName
import com.qualador.opt.optpublic.widget.PjtDivider
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.delegate.IProductDocumentUIItem
import com.google.android.material.textview.MaterialTextView

class CommonProductViewHolder<T : IProductDocumentUIItem>(
    container: ViewGroup
) : BaseOrderSelectViewHolder<T>(container, R.layout.recycler_item_order_select_product_common) {


    override fun bindData(data: T) {

        itemView.findViewById<TextView>(R.id.tv_product_no).text =
            "编号 ${data.uiData.productNo}"

        // The listener is replaced on every bind, so a tap copies the number of the item currently
        // bound. When productNo is null the run block is skipped and nothing is copied.
        itemView.findViewById<ImageView>(R.id.iv_copy)
            .setOnClickListener { v ->
                data.uiData.productNo?.run {
                    this.clipboard(v.context)
                }
            }

        itemView.findViewById<TextView>(R.id.tv_status).text =
            data.uiData.statusName

        itemView.findViewById<TextView>(R.id.tv_status)
            .setTextColor(data.uiData.statusColor)

        itemView.findViewById<TextView>(R.id.tv_sku_level_name)
            .showProductName(
                data.uiData.levelName,
                data.uiData.productName,
                data.uiData.mainTitle,
                data.uiData.qualityName
            )

        itemView.findViewById<TextView>(R.id.tv_sku_property)
            .showSkuName(
                data.uiData.mainTitle,
                data.uiData.viceTitle,
                data.uiData.skuName
            )

        // The price row and its divider are shown or hidden together, and the price text is nulled
        // when they are hidden. A null sumPrice is passed as 0.0, so showMoney never receives null
        // here.
        if (data.uiData.showPrice) {
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_bottom_price).isVisible = true
            itemView.findViewById<View>(R.id.divider).isVisible = true
            itemView.findViewById<TextView>(R.id.tv_price).text =
                showMoney(d = data.uiData.sumPrice?.toDouble() ?: 0.0)
        } else {
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_bottom_price).isVisible = false
            itemView.findViewById<View>(R.id.divider).isVisible = false
            itemView.findViewById<TextView>(R.id.tv_price).text = null
        }
//      底部tips1
        if (data.uiData.bottomTip1 != null) {
            itemView.findViewById<PjtDivider>(R.id.divider_above_tips_1).isVisible = true
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_bottom_tips_1).isVisible = true
            itemView.findViewById<MaterialTextView>(R.id.tv_bottom_tips_1_title).text =
                data.uiData.bottomTip1?.title
            itemView.findViewById<MaterialTextView>(R.id.tv_bottom_tips_1_content).text =
                data.uiData.bottomTip1?.content
        } else {
            itemView.findViewById<PjtDivider>(R.id.divider_above_tips_1).isVisible = false
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_bottom_tips_1).isVisible = false
            itemView.findViewById<MaterialTextView>(R.id.tv_bottom_tips_1_title).text = null
            itemView.findViewById<MaterialTextView>(R.id.tv_bottom_tips_1_content).text = null
        }
//      设置底部tips是否可点击，因为可复用，所以每次都设置
        if (data.uiData.bottomTip1 != null && data.uiData.bottomTip1?.canClick == true) {
            itemView.findViewById<MaterialTextView>(R.id.tv_bottom_tips_1_content)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_right_grey_16, 0
                )
        } else {
            itemView.findViewById<MaterialTextView>(R.id.tv_bottom_tips_1_content)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, 0, 0
                )
        }
    }
}
