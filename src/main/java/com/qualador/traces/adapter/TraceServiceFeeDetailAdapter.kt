/*
 * Renders service fee rows, each driven by one DeliveryServiceFee: a name, an optional current
 * price, an optional struck-through original price and an optional sign icon. Data comes in
 * through updateData, and the visible rows are limited both by the list and by the count from
 * updateCount. Each bind sets every view's visibility in both directions because a recycled holder
 * keeps whatever the previous row left.
 */
package com.qualador.traces.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.pjt.resource.extension.setMoneyTextValue
import com.qualador.traces.R
import com.qualador.traces.TraceViewModel
import com.qualador.traces.databinding.LayoutTraceServiceItemFeeDetailBinding
import java.math.BigDecimal

/**
 * The row count comes from itemCount, which is set through updateCount, capped at data.size.
 * updateData replaces the list without touching that count.
 */
@SuppressLint("NotifyDataSetChanged")
class TraceServiceFeeDetailAdapter(
    private val data: MutableList<TraceViewModel.DeliveryServiceFee>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemCount: Int = data.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val binding = holder.binding
            val item = data[position]

            binding.tvFeeName.text = item.feeName.toString()

            // Negative prices are clamped to 0.0 for display, so a feePrice of -3.0 shows as zero,
            // while a null feePrice hides the view instead of showing zero.
            val price = item.feePrice?.takeIf { it >= 0 } ?: 0.0

            if (item.feePrice == null) {
                binding.tvFeePrice.visibility = View.GONE
            } else {
                binding.tvFeePrice.visibility = View.VISIBLE
                binding.tvFeePrice.setMoneyTextValue(
                    value = BigDecimal(price),
                    textSize = 14f,
                    color = R.color.black6,
                    scale = 1.0f,
                    emptyTextRes = R.string.none_price,
                    showDecimal = true
                )
            }

            val priceOriginal = item.feeOriginalPrice
            // The comparison is on the raw nullable values. A null feePrice with an original of
            // 10.0 still shows the original, while -3.0 against -3.0 hides it, even though both
            // would display as zero.
            if (priceOriginal != null && item.feePrice != priceOriginal) {
                binding.tvFeeOriginalPrice.visibility = View.VISIBLE
                binding.tvFeeOriginalPrice.setMoneyTextValue(
                    value = BigDecimal(priceOriginal.takeIf { it >= 0 } ?: 0.0),
                    textSize = 12f,
                    color = R.color.black9,
                    scale = 1.0f,
                    emptyTextRes = R.string.none_price,
                    showDecimal = true
                )
                // Assigning flags replaces the paint's whole flag set with strike-through, which
                // drops anti-aliasing, so the next line turns it back on.
                binding.tvFeeOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                binding.tvFeeOriginalPrice.paint.isAntiAlias = true
            } else {
                binding.tvFeeOriginalPrice.visibility = View.GONE
            }

            if (item.isShowSign_i.not()) {
                binding.ivFeeNameSign.visibility = View.GONE
            } else {
                binding.ivFeeNameSign.visibility = View.VISIBLE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            LayoutTraceServiceItemFeeDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemViewHolder(binding)
    }


    fun updateCount(itemCount: Int) {
        this.itemCount = itemCount
        notifyDataSetChanged()
    }

    fun updateData(dataList: List<TraceViewModel.DeliveryServiceFee>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, a count of 5 over 3 fees gives 3 rows, and a count of 2 over 3 fees gives
        // 2.
        return minOf(itemCount, data.size)
    }

    inner class ItemViewHolder(val binding: LayoutTraceServiceItemFeeDetailBinding) :
        RecyclerView.ViewHolder(binding.root)
}
