/*
 * Shows fixed-price product rows in a RecyclerView with a load-state footer after the data rows.
 * Rows come from `data`: refreshData replaces them, and refreshDataInsertedList appends pages.
 * Each row's type selects its holder, and the footer holder is chosen for the position just past
 * the rows. Item, buy and retry-on-failure events go to mClickListener. refreshDataFooterView
 * redraws only the footer through a payload bind that reads footerStatus, so set footerStatus
 * before calling it.
 */
package com.qualador.opt.afl.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.gone
import com.qualador.opt.afl.model.AflOncePriceProductItem
import com.qualador.opt.afl.model.AflOnceProductResp
import com.qualador.opt.optpublic.base.vh.FooterViewHolder
import com.qualador.opt.optpublic.databinding.LayoutEmptyHomeBinding
import com.qualador.opt.optpublic.databinding.LayoutSingleProductInfoBinding
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.FooterStatus

class AflOncePriceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks to the host; every call is skipped while mClickListener is null.
     */
    interface OnItemClickListener {
        /**
         * item 点击事件
         */
        fun onItemClick(item: AflOnceProductResp, position: Int)

        /**
         * Called when the footer's error state is clicked, with the footer's itemView.
         */
        fun onLoadFailed(itemView: View)

        /**
         * 立即购买回调
         */
        fun onBuyClick(item: AflOnceProductResp, position: Int)
    }

    /**
     * Rows in display order; each row's type value becomes its view type.
     */
    val data: MutableList<RecyclerHomeData> = ArrayList()
    var mClickListener: OnItemClickListener? = null

    // 底部布局默认状态
    var footerStatus = FooterStatus.EMPTY


    /**
     * Swaps in a new row list and redraws everything, footer included.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(dataList: List<RecyclerHomeData>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * The footer sits at index data.size, so this targets it; with no rows nothing is notified.
     */
    fun refreshDataFooterView() {
        val size = data.size
        if (size > 0) {
            notifyItemChanged(size, "footerStatus")
        }
    }

    /**
     * Both branches append at the end. With 5 rows and 3 new ones, rows land at 5..7 and the
     * footer moves from 5 to 8.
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

    /**
     * The extra slot is the footer, present even when data is empty.
     */
    override fun getItemCount(): Int = data.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position < data.size) {
            data[position].type
        } else {
            -10086 // FOOTER 类型
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {

            RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM.type -> {
                val binding = LayoutSingleProductInfoBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ProductInfoHolder(binding.root, binding)
            }
            RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NO_DATA.type -> {
                val binding = LayoutEmptyHomeBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                ProductNoDataHolder(binding.root, binding)
            }

            -10086 -> FooterViewHolder(viewGroup)
            else -> EmptyHolder(View(viewGroup.context))
        }
    }

    /**
     * A non-empty payload is a partial update. Only the first payload is checked, and
     * "footerStatus" implies the footer position, so the cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val datas = payloads[0]
            if (datas == "footerStatus") {
                bindFooterViewHolder(holder as FooterViewHolder, false)
            }
        }
    }

    inner class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ProductInfoHolder(view: View, var binding: LayoutSingleProductInfoBinding) :
        RecyclerView.ViewHolder(view)

    inner class ProductNoDataHolder(view: View, var binding: LayoutEmptyHomeBinding) : RecyclerView.ViewHolder(view)


    /**
     * Full bind. With no rows nothing is bound, not even the footer at position 0; indexes past
     * the rows are the footer.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        if (data.isNotEmpty() && index >= 0) {
            if (index < data.size) {
                val homeData = data[index]
                when (getItemViewType(index)) {
                    RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM_ONE_PRICE.type -> {

                        bindProductInfoHolder(viewHolder as ProductInfoHolder, homeData as AflOncePriceProductItem, index)
                    }
                    RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NO_DATA.type -> {
                        val binding = (viewHolder as ProductNoDataHolder).binding
                        binding.tvEmpty.text = "没有相关数据"
                        binding.findGoods.gone()
                    }
                    else -> {

                    }
                }
            } else {
                // 底部刷新布局
                bindFooterViewHolder(viewHolder as FooterViewHolder)
            }
        }
    }



    /**
     * Reads only the first entry of details, so details must be non-empty.
     */
    private fun bindProductInfoHolder(viewHolder: ProductInfoHolder, item: AflOncePriceProductItem, position: Int) {
        val basicModal = item.item
        // Adds 6dp of extra line spacing with a multiplier of 1.0.
        viewHolder.binding.productItemView.binding.tvSkuName.setLineSpacing((6f.dp2px()).toFloat(), 1.0f)
        viewHolder.binding.productItemView.showProductListItem(
            basicModal.details[0].name,
            viceTitle = null,
            minPrice = basicModal.details[0].startingPrice,
            symbolSize = 14f,
            priceSize = 18f,
            onBuyClick = {
                mClickListener?.onBuyClick(item = basicModal, position)
            },
            onClick = {
                mClickListener?.onItemClick(basicModal, position)
            }
        )

        // The "¥" prefix is a single character, which the first span below relies on.
        val showScoreString = "¥" + basicModal.details[0].startingPrice

        // The unit is "吨" when stockKeepingUnit is 2, otherwise "千克"; it labels both the price and
        // the stock.
        var unit = if (basicModal.details[0].stockKeepingUnit == 2) {
            "吨"
        } else {
            "千克"
        }

        // With startingPrice 12.5, unit "千克" and stock 100, the full text is "¥12.5/千克 100千克".
        val recoveryString = "/" + unit + " " + basicModal.details[0].stock + unit
        // 设置价格样式
        val score = SpannableString(showScoreString + recoveryString);
        // Sizes are in dp. Traced: "¥" spans 0..1 at 14, "12.5" spans 1..5 at 20, and the suffix
        // from 5 to the end is 14.
        score.setSpan(
            AbsoluteSizeSpan(14, true),
            0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        score.setSpan(
            AbsoluteSizeSpan(20, true),
            1, showScoreString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        score.setSpan(
            AbsoluteSizeSpan(14, true),
            showScoreString.length, showScoreString.length + recoveryString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewHolder.binding.productItemView.binding.tvPrice.text = score
        // The color is set on every bind, so it replaces whatever the item view set.
        viewHolder.binding.productItemView.binding.tvPrice.setTextColor(Color.parseColor("#2d2d32"))
    }

    /**
     * 绑定刷新状态 holder
     */
    private fun bindFooterViewHolder(footerViewHolder: FooterViewHolder, shouldSetClickListener: Boolean = true) {
        // 刷新底部加载状态
        footerViewHolder.changeStatus(footerStatus)
        // The retry listener is attached only on full binds; payload rebinds keep the one already
        // set.
        if (shouldSetClickListener) {
            // 异常状态点击事件初始化
            footerViewHolder.onFooterErrorClickListener = {
                mClickListener?.onLoadFailed(footerViewHolder.itemView)
            }
        }
    }
}
