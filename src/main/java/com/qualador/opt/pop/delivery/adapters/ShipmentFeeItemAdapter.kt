/*
 * Binds a fixed list of shipment fee items, one row each, with a title, an optional struck-through
 * original amount, an optional remark and the amount charged. Both amounts go through
 * setMoneyTextValue, and a null amount shows the p_delivery_zero text. The original amount is
 * shown smaller and in grey under the main amount.
 */
package com.qualador.opt.pop.delivery.adapters

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.opt.net.model.popdelivery.ShipmentFeeItem
import com.qualador.opt.pop.R
import com.qualador.pjt.resource.extension.setMoneyTextValue

import kotlinx.android.synthetic.main.item_shipment_item.view.*

class ShipmentFeeItemAdapter(val items: List<ShipmentFeeItem>) : RecyclerView.Adapter<ShipmentFeeItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shipment_item, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        with(holder) {
            itemView.tv_fee_item_title.text = item.title

            // Assigning flags replaces all existing paint flags with these two, so anti-aliasing
            // has to be set again here.
            itemView.tv_fee_item_original_fee.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG // 中间划线
            // The original amount shows only when it exists and amountEquals() is false. For
            // example, a discounted fee shows the old price struck through.
            itemView.tv_fee_item_original_fee.visibility = if (item.originalAmount == null || item.amountEquals()) View.GONE else View.VISIBLE
            itemView.tv_fee_item_original_fee.setMoneyTextValue(item.originalAmount, 12f, color = R.color.color_999999, valueColor = R.color.color_999999, scale = 1f, bold = false, emptyTextRes = R.string.p_delivery_zero)

            // The remark is wrapped in full-width parentheses; a null remark gives the text
            // "（null）", but the next line keeps that row hidden.
            itemView.tv_fee_item_original_remark.text = "（${item.remark}）"
            // The remark shows only for billType 10 with a non-blank remark.
            itemView.tv_fee_item_original_remark.visibility = if (item.billType == 10 && !item.remark.isNullOrBlank()) View.VISIBLE else View.GONE

            // The charged amount uses 14f in a darker color, against 12f for the struck-through
            // original.
            itemView.tv_fee_item_fee.setMoneyTextValue(item.amount, 14f, color = R.color.black3, valueColor = R.color.black3, scale = 1f, bold = false, emptyTextRes = R.string.p_delivery_zero)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
