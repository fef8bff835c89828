/*
 * Binds one product row in the order-select list from the item's uiData. It fills in the product
 * number, the status text with its colour, the level and the SKU name. The copy icon sends the
 * product number to the clipboard extension. The price area is hidden on every bind, whatever the
 * data holds.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.qualador.framelibrary.extension.clipboard
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.delegate.IProductDocumentUIItem

class PpHelpSellProductViewHolder<T : IProductDocumentUIItem>(container: ViewGroup) : BaseOrderSelectViewHolder<T>(
    container,
    R.layout.recycler_item_order_select_product_pp
) {
    /**
     * The copy listener reads productNo when the icon is tapped, not when the row is bound. A tap
     * does nothing while the number is null.
     */
    override fun bindData(data: T) {
        data.let {
            //1.product no
            itemView.findViewById<TextView>(R.id.tv_product_no).text = "编号 ${it.uiData.productNo}"
            //2.copy
            itemView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener { v ->
                data.uiData.productNo?.let { productNo -> productNo.clipboard(v.context) }
            }
            //3.status
            itemView.findViewById<TextView>(R.id.tv_status).text = it.uiData.statusName
            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(it.uiData.statusColor)

            //4.level
            itemView.findViewById<TextView>(R.id.tv_sku_level).text = it.uiData.levelName

            //6.sku_name
            itemView.findViewById<TextView>(R.id.tv_sku_name).text = it.uiData.skuName

            //7.price
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_price_area).visibility = View.GONE
        }
    }
}
