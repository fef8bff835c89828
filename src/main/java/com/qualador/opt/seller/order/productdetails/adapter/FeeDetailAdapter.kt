/*
 * Renders a list of return-fee items in a RecyclerView, where each item's itemType picks either a
 * fee row or a section-title row. getItemViewType passes itemType to onCreateViewHolder, which
 * inflates the matching layout, and onBindViewHolder fills the holder according to its class. A
 * fee row shows its amount only when positive, a struck-through original amount when the fee is
 * deducted, and an extra-fee badge when moreFee is positive. SpacesItemDecoration adds a top gap
 * between rows.
 */
package com.qualador.opt.seller.order.productdetails.adapter

import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.opt.net.model.supplyorder.ReturnFeeCountItem
import com.qualador.opt.seller.R
import com.qualador.pjt.resource.extension.setMoneyTextValue
import java.math.BigDecimal

/**
 * data is read by index on every bind and count, so any change to the list needs a matching notify
 * call before the next layout.
 */
class FeeDetailAdapter(val data: MutableList<ReturnFeeCountItem>, val opt: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is ReturnFeeItemHolder) {
            holder.feeName.text = item.feeName
            holder.feeCount.setMoneyTextValue(item.feeCount, 14f, item.prefix, R.color.color_666666, scale = 1f, bold = true, emptyTextRes = item.defValue ?: 0, decimalTextSize = 12f, showUnit = true)
            // A null or non-positive fee hides the amount. For example, feeCount 0.00 compares
            // equal to BigDecimal.ZERO, so the view is GONE.
            holder.feeCount.visibility = if ((item.feeCount?:BigDecimal.ZERO) > BigDecimal.ZERO) View.VISIBLE else View.GONE
            // The original amount is visible only when it is present and the item is flagged as
            // deducted. Otherwise it is hidden even though its text is still set below.
            holder.originalFeeCount.visibility = if (item.originAmount!=null && item.isDeducted) View.VISIBLE else View.GONE
            holder.originalFeeCount.setMoneyTextValue(item.originAmount, 12f, color = R.color.color_999999, bold = true, emptyTextRes = item.defValue ?: 0, decimalTextSize = 10f, showUnit = true)
            // Assigning the flags replaces any existing paint flags. Every fee row therefore gets
            // exactly strikethrough plus anti-aliasing.
            holder.originalFeeCount.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // Both branches set visibility explicitly, so a recycled holder does not keep a badge
            // from a previously bound item.
            if (item.moreFee != null && item.moreFee!! > BigDecimal.ZERO) {
                holder.moreFeeLayout.visible()
                holder.moreFeeTitleTv.text = item.childPriceTitle
                holder.moreFee.setMoneyTextValue(item.moreFee, 9f, "", R.color.white, scale = 1f, bold = false, decimalTextSize = 9f, showUnit = false)
            } else {
                holder.moreFeeLayout.gone()
            }
        } else if (holder is ReturnFeeItemTitleHolder) {
            holder.titleTv.text = item.feeName
        }
    }

    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only itemType 1 produces a fee row. Any other value falls through to the title layout.
        if (viewType == 1) {
            val itemView = LayoutInflater.from(view.context).inflate(R.layout.product_detail_priceitem3, view, false)
            return ReturnFeeItemHolder(itemView)
        }
        val itemView = LayoutInflater.from(view.context).inflate(R.layout.layout_bidding_detail_title, view, false)
        return ReturnFeeItemTitleHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each item decides its own row type, so title and fee items can be mixed in any order within
     * data.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].itemType
    }

    inner class ReturnFeeItemTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTv: TextView = itemView.findViewById(R.id.tv_bidding_title)
    }

    inner class ReturnFeeItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val feeName: TextView = itemView.findViewById(R.id.tv_fee_name)
        val feeCount: TextView = itemView.findViewById(R.id.tv_fee_count)
        val originalFeeCount: TextView = itemView.findViewById(R.id.tv_ori_fee_count)
        val moreFeeLayout = itemView.findViewById<View>(R.id.more_fee_layout)
        val moreFeeTitleTv: TextView = itemView.findViewById(R.id.more_profit_title_tv)
        val moreFee: TextView = itemView.findViewById(R.id.more_profit_tv)
    }

    class SpacesItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The child at position 0 gets no top offset, so the space appears only between rows
            // and never above the first one.
            if (parent.getChildPosition(view) != 0)
                outRect.top = space
        }
    }

}
