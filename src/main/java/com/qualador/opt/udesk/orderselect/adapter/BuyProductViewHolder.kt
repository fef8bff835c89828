package com.qualador.opt.udesk.orderselect.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import viewfinder.find
import com.qualador.framelibrary.extension.clipboard
import com.qualador.luban.widget.span.showProductName
import com.qualador.luban.widget.span.showSkuName
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.BuyProductDocument
import com.qualador.opt.udesk.model.BuyProductStatus

class BuyProductViewHolder(container: ViewGroup, layoutId: Int) : BaseOrderSelectViewHolder<BuyProductDocument>(container, layoutId) {
    override fun bindData(data: BuyProductDocument) {
        // The label adds the "编号" prefix, but the copy action copies only productNo.
        find(itemView,R.id.tv_product_no,  TextView::class.java).text="编号 ${data.productNo}"
        find(itemView, R.id.iv_copy, ImageView::class.java).setOnClickListener {
            data.productNo.clipboard(it.context)
        }
        find(itemView,R.id.tv_status,  TextView::class.java).text=data.productStatusName
        find(itemView, R.id.tv_sku_name, TextView::class.java).showProductName(data.productName,data.levelName,data.mainTitle,data.qualityName)
        find(itemView, R.id.tv_sku_property, TextView::class.java)
            .showSkuName(
                data.mainTitle,
                data.viceTitle,
                data.skuName
            )

        // Uses showMoney's default "合计" prefix, so trailing zeros are dropped and negative totals
        // show "-".
        find(itemView, R.id.tv_price,TextView::class.java).text= showMoney(d = data.totalAmount.toDouble())
        // Both branches set the colour so that a recycled row never keeps the previous item's
        // status colour.
        when (data.statusEnum){
            BuyProductStatus.ALREADY_CANCELED ->{

                find(itemView, R.id.tv_status, TextView::class.java).setTextColor(Color.parseColor("#9E9E9E"))
            }
            else ->{

                find(itemView, R.id.tv_status, TextView::class.java).setTextColor(Color.parseColor("#FF9634"))
            }
        }

    }
}
