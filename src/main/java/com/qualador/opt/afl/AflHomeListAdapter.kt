/*
 * RecyclerView adapter for a home list of RecyclerHomeData rows followed by one footer that always
 * takes the last position, so getItemCount is the data size plus one. Row types come from each
 * item's type field: fixed-price product items and a no-data placeholder get their own layouts,
 * -10086 marks the footer, and any other type becomes an empty View. refreshData replaces the
 * data, and refreshDataInsertedList appends to it. Callers set footerStatus and push it with
 * refreshDataFooterView. Buy clicks, item clicks and footer retry go to mClickListener.
 */
package com.qualador.opt.afl

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.gone
import com.qualador.opt.afl.model.AflHomeProductResp
import com.qualador.opt.afl.model.AflProductItem
import com.qualador.opt.optpublic.base.vh.FooterViewHolder
import com.qualador.opt.optpublic.databinding.LayoutEmptyHomeBinding
import com.qualador.opt.optpublic.databinding.LayoutSingleProductInfoBinding
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.FooterStatus

/**
 * @description 首页数据结构列表
 **/
class AflHomeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when the footer binds; setting it does not redraw anything, so call
     * refreshDataFooterView afterwards.
     */
    var footerStatus: FooterStatus = FooterStatus.EMPTY

    val data = mutableListOf<RecyclerHomeData>()

    /**
     * 列表末尾的 footer 使用类型 -10086
     */
    override fun getItemViewType(position: Int): Int {
        // Any position at or past data.size, which is the footer slot, reports -10086, matching
        // the footer case in onCreateViewHolder.
        return if (position < data.size) {
            val type = data[position].type
            type
        } else if (position == data.size) {
            -10086
        } else {
            -10086
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // A "footerStatus" payload rebinds only the footer status and leaves its retry listener as
        // it was. An empty payload list falls back to the full bind, and any other payload is
        // ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (payloads[0] == "footerStatus") {
                bindFooterViewHolder(holder as FooterViewHolder, false)
            }
        }
    }

    inner class ProductInfoHolder(view: View, var binding: LayoutSingleProductInfoBinding) :
        RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM.type -> {
                val bindView = LayoutSingleProductInfoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductInfoHolder(bindView.root, bindView)
            }

            RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NO_DATA.type -> {
                val bindView = LayoutEmptyHomeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductNoDataHolder(bindView.root, bindView)
            }

            -10086 -> {
                FooterViewHolder(parent)
            }

            else -> {
                EmptyHolder(View(parent.context))
            }
        }
    }

    /**
     * showEmpty, true in a full bind, also installs the retry handler that passes the footer's
     * view to onLoadFailed.
     */
    private fun bindFooterViewHolder(holder: FooterViewHolder, showEmpty: Boolean = true) {
        holder.changeStatus(footerStatus)
        if (showEmpty) {
            holder.onFooterErrorClickListener = {
                mClickListener?.onLoadFailed(holder.itemView)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size + 1
    }

    interface OnItemClickListener {
        fun onBuyClick(dataBean: AflHomeProductResp, position: Int)

        fun onItemClick(dataBean: AflHomeProductResp, position: Int)

        fun onLoadFailed(view: View)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(dataList: List<RecyclerHomeData>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * 只刷新FooterView
     */
    fun refreshDataFooterView() {
        // The footer sits at index data.size; with no data the call does nothing.
        if (data.size > 0) {
            notifyItemChanged(data.size, "footerStatus")
        }
    }

    /**
     * 刷新商品列表
     */
    fun refreshDataInsertedList(list: List<RecyclerHomeData>) {
        // New rows go after the existing ones and before the footer, so the inserted range starts
        // at the old size; e.g. 5 rows plus 3 new notifies positions 5 to 7.
        val positionStart = data.size
        if (positionStart > 0) {
            data.addAll(positionStart, list)
            notifyItemRangeInserted(positionStart, list.size) //notify更新RecyclerView
        } else {
            data.addAll(list)
            notifyItemRangeInserted(positionStart, list.size)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // With no data even the footer is not bound, so its status and retry handler stay unset.
        if (data.isEmpty()) {
            return
        }
        if (position < 0) {
            return
        }
        if (position < data.size) {
            val bean = data[position]
            val type = getItemViewType(position)
            when (type) {
                RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM.type -> {
                    // The casts rely on onCreateViewHolder having built this holder for the same
                    // type, and on FIXED_PRICE_ZONE_ITEM rows being AflProductItem; a mismatch
                    // throws ClassCastException.
                    bindProductInfoHolder(holder as ProductInfoHolder, bean as AflProductItem, position)
                }

                RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NO_DATA.type -> {
                    val binding = (holder as ProductNoDataHolder).binding
                    binding.tvEmpty.text = "没有相关数据"
                    val findGoods = binding.findGoods
                    findGoods.gone()
                }

                else -> {}
            }
        } else {
            // Only the footer position reaches here, and onCreateViewHolder built it as a
            // FooterViewHolder.
            bindFooterViewHolder(holder as FooterViewHolder)
        }
    }

    var mClickListener: OnItemClickListener? = null

    private fun bindProductInfoHolder(holder: ProductInfoHolder, item: AflProductItem, position: Int) {
        val product: AflHomeProductResp = item.item
        holder.binding.productItemView.binding.tvSkuName.setLineSpacing(dp2px(6f), 1f)
        val productItemView = holder.binding.productItemView
        productItemView.showProductListItem(
            mainTitle = product.mainTitle,
            viceTitle = null,
            minPrice = product.totalPrice.toDouble(),
            symbolSize = 14F,
            priceSize = 18F,
            onBuyClick = {
                if (mClickListener != null) {
                    mClickListener!!.onBuyClick(product, position)
                }
            },
            onClick = {
                if (mClickListener != null) {
                    mClickListener!!.onItemClick(product, position)
                }
            })
        // Builds e.g. "¥12/kg  5kg" for unitStartPrice 12, unitName kg and specificationQuantity
        // 5. The spans below size the one-character ¥ at 14dp, the start price at 20dp and the
        // unit suffix at 14dp.
        val prePrice = "¥${product.unitStartPrice}"
        val end = "/${product.unitName}  ${product.specificationQuantity}${product.unitName}"
        val text = prePrice + end
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(20, true),
            1,
            prePrice.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(14, true),
            prePrice.length,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        holder.binding.productItemView.binding.tvPrice.text = spannableString
        holder.binding.productItemView.binding.tvPrice.setTextColor(Color.parseColor("#2d2d32"))

    }

    /**
     * Holds a bare View for unknown row types; onBindViewHolder never writes to it.
     */
    inner class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ProductNoDataHolder(view: View, var binding: LayoutEmptyHomeBinding) :
        RecyclerView.ViewHolder(view)


}
