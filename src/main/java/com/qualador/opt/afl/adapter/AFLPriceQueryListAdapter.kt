/*
 * Shows price query results in a RecyclerView list whose last row is always a load-more footer.
 * Rows come from the data list. getItemViewType maps each row to a layout by its type field, and
 * onBindViewHolder then fills a product row, the no-data hint row or the footer. Callers replace
 * rows with refreshData and append pages with refreshDataInsertedList. After setting footerStatus
 * they call refreshDataFooterView, which redraws only the footer through the "footerStatus"
 * payload. Taps on a product row and on the footer's error state are passed to mClickListener.
 */
package com.qualador.opt.afl.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.afl.model.AFLPriceQueryItem
import com.qualador.opt.afl.model.AFLPriceSkuQueryResp
import com.qualador.opt.optpublic.base.vh.FooterViewHolder
import com.qualador.opt.optpublic.databinding.ItemRecyclerAflEmptyBinding
import com.qualador.opt.optpublic.databinding.ItemRecyclerAflPriceBinding
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.FooterStatus

class AFLPriceQueryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; the footer is not stored here but sits at index data.size.
     */
    val data: MutableList<RecyclerHomeData> = mutableListOf()

    var mClickListener: OnItemClickListener? = null

    /**
     * Read whenever the footer is bound; set it before calling refreshDataFooterView so the
     * payload bind shows the new state.
     */
    var footerStatus: FooterStatus = FooterStatus.EMPTY

    interface OnItemClickListener {
        fun onLoadFailed(view: View)
        fun onItemClick(item: AFLPriceSkuQueryResp, position: Int)
    }

    /**
     * One extra slot for the footer: with 3 rows the count is 4 and the footer is at position 3.
     */
    override fun getItemCount(): Int {
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // -10086 marks the footer view type
        return if (position < data.size) data[position].type else -10086
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM.type -> {
                val binding = ItemRecyclerAflPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductInfoHolder(binding.root, binding)
            }
            RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NO_DATA.type -> {
                val binding = ItemRecyclerAflEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductNoDataHolder(binding.root, binding)
            }
            -10086 -> FooterViewHolder(
                parent
            )
            else -> EmptyHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no rows nothing is bound, not even the footer, so the footer keeps whatever state
        // it was created with.
        if (data.isEmpty() || position < 0) {
            return
        }

        if (position < data.size) {
            val item = data[position]
            when (getItemViewType(position)) {
                RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM_ONE_PRICE.type -> {
                    bindProductInfoHolder(holder as ProductInfoHolder, item as AFLPriceQueryItem, position)
                }
                RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NO_DATA.type -> {
                    holder as ProductNoDataHolder
                    holder.binding.tvEmpty.text = "请筛选 \"品类\"、\"城市\" 获取价格\n查询次数有限，请慎重查询"
                }
            }
        } else {
            holder as FooterViewHolder
            bindFooterViewHolder(holder)
        }
    }

    private fun bindProductInfoHolder(holder: ProductInfoHolder, item: AFLPriceQueryItem, position: Int) {
        val aflPriceSkuQueryResp = item.item
        holder.binding.run {
            // The listener captures the position at bind time and reports it with the row's
            // response object.
            clItemContainer.setOnClickListener {
                mClickListener?.onItemClick(aflPriceSkuQueryResp, position)
            }

            // A null or blank category clears the view's text; city and SKU name
            // below follow the same rule.
            tvCategoryName.text = ""
            aflPriceSkuQueryResp.categoryName?.let {
                if (it.isNotBlank()) {
                    tvCategoryName.setLineSpacing(6f.dp2px(), 1f)
                    tvCategoryName.text = aflPriceSkuQueryResp.categoryName
                }
            }
            tvCity.text = ""
            aflPriceSkuQueryResp.cityName?.let {
                if (it.isNotBlank()) {
                    tvCity.text = it
                }
            }
            tvSkuName.text = ""
            aflPriceSkuQueryResp.skuName?.let {
                if (it.isNotBlank()) {
                    tvSkuName.text = it
                }
            }

            // The "¥" at index 0 gets 14dp and the rest gets 20dp (the true flag makes the sizes
            // dp), e.g. an avgUnitPrice of 12.5 gives "¥12.5" with spans 0..1 and 1..5.
            val lowestUnitPriceCurrencyString = "¥${aflPriceSkuQueryResp.avgUnitPrice}"
            tvAvgUnitPrice.text = SpannableString(lowestUnitPriceCurrencyString).apply {
                setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                setSpan(
                    AbsoluteSizeSpan(20, true),
                    1,
                    lowestUnitPriceCurrencyString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Same two-size layout as the average price above.
            val recommendPriceString = "¥${aflPriceSkuQueryResp.newUnitPrice}"
            tvNewUnitPrice.text = SpannableString(recommendPriceString).apply {
                setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                setSpan(
                    AbsoluteSizeSpan(20, true),
                    1,
                    recommendPriceString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * A full bind passes payLoad true and sets the retry listener; the payload bind passes false,
     * updating only the status and keeping the listener from the last full bind.
     */
    private fun bindFooterViewHolder(holder: FooterViewHolder, payLoad: Boolean = true) {
        holder.changeStatus(footerStatus)
        if (payLoad) {
            holder.onFooterErrorClickListener = {
                mClickListener?.onLoadFailed(holder.itemView)
            }
        }
    }

    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ProductInfoHolder(itemView: View, var binding: ItemRecyclerAflPriceBinding) :
        RecyclerView.ViewHolder(itemView)

    inner class ProductNoDataHolder(
        itemView: View,
        var binding: ItemRecyclerAflEmptyBinding
    ) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Empty payloads fall through to a full bind via the two-argument overload; a first payload of
     * "footerStatus" refreshes only the footer, and any other payload leaves the row unchanged.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (payloads[0] == "footerStatus") {
                holder as FooterViewHolder
                bindFooterViewHolder(holder, false)
            }
        }
    }

    /**
     * Replaces all rows and redraws the whole list, footer included.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(dataList: List<RecyclerHomeData>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Both branches append to the end and report the insert starting at the old size, e.g. 10 rows
     * plus 5 new reports inserts at 10 through 14, and the footer moves to 15.
     */
    fun refreshDataInsertedList(list: List<RecyclerHomeData>) {
        val size = data.size
        if (size > 0) {
            data.addAll(size, list)
            notifyItemRangeInserted(size, list.size)
        } else {
            data.addAll(list)
            notifyItemRangeInserted(0, list.size)
        }
    }

    fun refreshDataFooterView() {
        if (data.isNotEmpty()) {
            // data.size is the footer's position; skipped when there are no rows, matching the
            // full bind, which also does nothing on an empty list.
            notifyItemChanged(data.size, "footerStatus")
        }
    }
}
