/*
 * Binds one HelpSellProductDocument into a help-sell product row: the serial number with a copy
 * button, the status, the level and product name, the SKU text and a price area. statusEnum drives
 * the status colour and decides which of the inspection tip, the non-inspection block and the
 * price area are visible. needConfirm alone drives the confirm icon.
 */
package com.qualador.opt.udesk.orderselect.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.qualador.framelibrary.extension.clipboard
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.HelpSellProductDocument
import com.qualador.opt.udesk.model.HelpSellProductStatus

class HelpSellProductViewHolder(
    container: ViewGroup,
    layoutId: Int
) : BaseOrderSelectViewHolder<HelpSellProductDocument>(container, layoutId) {

    override fun bindData(data: HelpSellProductDocument) {
        itemView.findViewById<TextView>(R.id.tv_product_no).text = "编号 ${data.productSerialNo}"

        itemView.findViewById<ImageView>(R.id.iv_copy).setOnClickListener {
            data.productSerialNo.clipboard(it.context)
        }

        itemView.findViewById<TextView>(R.id.tv_status).text = data.statusName

        itemView.findViewById<TextView>(R.id.tv_sku_name).setSkuLevelAndProduct(
            data.levelName,
            data.productName
        )

        itemView.findViewById<TextView>(R.id.tv_sku_property).text = data.skuName

        // Only ALREADY_RETURN uses the first colour; any other status value falls to the second.
        if (data.statusEnum == HelpSellProductStatus.ALREADY_RETURN) {
            itemView.findViewById<TextView>(R.id.tv_status)
                .setTextColor(Color.parseColor("#9E9E9E"))
        } else {
            itemView.findViewById<TextView>(R.id.tv_status)
                .setTextColor(Color.parseColor("#FF9634"))
        }

        // These two views are exclusive: IN_INSPECTION shows the tip and hides the block, and any
        // other status does the reverse.
        itemView.findViewById<TextView>(R.id.tv_inspection_tips).isVisible =
            data.statusEnum == HelpSellProductStatus.IN_INSPECTION

        itemView.findViewById<LinearLayoutCompat>(R.id.ll_not_inspection).isVisible =
            data.statusEnum != HelpSellProductStatus.IN_INSPECTION

        itemView.findViewById<ImageView>(R.id.iv_need_confirm).isVisible =
            data.needConfirm

        itemView.findViewById<TextView>(R.id.tv_price).text =
            showMoney(d = data.soldPrice)

        //仅在等待买家付款、等待买家确认、已结算时显示价格区域
        val status = data.statusEnum
        // The negated chain of != is true only when status equals one of the three values. For
        // example, WAIT_BUYER_PAY gives !(false && …) = true, while IN_INSPECTION gives !(true &&
        // true && true) = false and hides the area. The price text above is set regardless.
        itemView.findViewById<LinearLayoutCompat>(R.id.ll_price_area).isVisible =
            !(status != HelpSellProductStatus.WAIT_BUYER_PAY
                    && status != HelpSellProductStatus.WAIT_BUYER_CONFIRM
                    && status != HelpSellProductStatus.ALREADY_SETTLE_UP)
    }

}
