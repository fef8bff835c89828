/*
 * Binds one POP product document into a list row: item number with a copy button, status name, SKU
 * level with product name, SKU property, a confirming badge and a price. Status controls the text
 * color and whether the price area shows. Unlike the help-sell holder, the amounts and the
 * isConfirming flag are read directly from the document.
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
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.PopProductDocument
import com.qualador.opt.udesk.model.PopProductStatus

class PopProductViewHolder(container: ViewGroup, @LayoutRes layoutId: Int) :
    BaseOrderSelectViewHolder<PopProductDocument>(container, layoutId) {
    override fun bindData(data: PopProductDocument) {
        itemView.findViewById<TextView>(R.id.tv_product_no).text = "编号 ${data.itemNo}"
        itemView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener {
            // A null item number makes the copy click do nothing; the clicked view supplies the
            // context.
            data.itemNo?.run { this@run.clipboard(it.context) }
        }
        itemView.findViewById<TextView>(R.id.tv_status).apply {
            text = data.statusName
        }

        // A null product name is passed as an empty string, while levelName is passed as it is.
        itemView.findViewById<TextView>(R.id.tv_sku_name).setSkuLevelAndProduct(
            data.levelName,
            data.productName ?: ""
        )
        itemView.findViewById<TextView>(R.id.tv_sku_property).text = data.skuName

        // ALREADY_RETURN and OFF_THE_SHELF share one text color, and every other status gets the
        // other.
        if(data.statusEnum == PopProductStatus.ALREADY_RETURN ||
            data.statusEnum == PopProductStatus.OFF_THE_SHELF
        ) {
            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#9E9E9E"))
        } else {
            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#FF9634"))
        }

        itemView.findViewById<ImageView>(R.id.iv_need_confirm).visibility =
            if (data.isConfirming) View.VISIBLE else View.GONE

        // settledAmount is preferred, then soldAmount, then 0.0. For example, settled null and
        // sold 35.5 show 35.5.
        val amount: Double =
            (data.settledAmount ?: data.soldAmount) ?: 0.0
        itemView.findViewById<TextView>(R.id.tv_price).text = showMoney(d = amount)

        val status = data.statusEnum
        // Only these five statuses show the price area; any other value, including OFF_THE_SHELF,
        // hides it.
        itemView.findViewById<LinearLayoutCompat>(R.id.ll_price_area).visibility = when(status) {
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
