/*
 * Fills one purchased-product row from a BuyProductDocument: product number with a copy button,
 * status name, product and SKU text, and the total amount. The status colour is set in both
 * branches, muted for ALREADY_CANCELED and highlighted otherwise, so a recycled row never keeps an
 * old colour.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.BuyProductDocument
import com.qualador.opt.udesk.model.BuyProductStatus

class BuyProductViewHolder(container: ViewGroup, layoutId: Int) : BaseOrderSelectViewHolder<BuyProductDocument>(container, layoutId) {
    override fun bindData(data: BuyProductDocument) {
        itemView.findViewById<TextView>(R.id.tv_product_no).text="编号 ${data.productNo}"
        itemView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener {
            data.productNo.clipboard(it.context)
        }
        itemView.findViewById<TextView>(R.id.tv_status).text=data.productStatusName
        itemView.findViewById<TextView>(R.id.tv_sku_name).showProductName(data.productName,data.levelName,data.mainTitle,data.qualityName)
        itemView.findViewById<TextView>(R.id.tv_sku_property)
            .showSkuName(
                data.mainTitle,
                data.viceTitle,
                data.skuName
            )

        // Uses the base helper with its default prefix, so the total shows as prefix, yuan sign
        // and amount with up to two decimals, or a dash when negative.
        itemView.findViewById<TextView>(R.id.tv_price).text= showMoney(d = data.totalAmount.toDouble())
        when (data.statusEnum){
            BuyProductStatus.ALREADY_CANCELED ->{

                itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#9E9E9E"))
            }
            else ->{

                itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#FF9634"))
            }
        }

    }
}
