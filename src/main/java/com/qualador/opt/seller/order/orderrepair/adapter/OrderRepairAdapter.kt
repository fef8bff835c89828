/*
 * Shows an order-repair list that mixes a banner, title rows, product rows and tip text in one
 * RecyclerView. Each item's type field is used as the view type: onCreateViewHolder maps it to a
 * view-binding holder, or to a blank EmptyHolder if the type is unknown, and onBindViewHolder
 * casts the item to the model class that matches that holder. The data list is shared state.
 * refreshData replaces it, refreshDataInserted adds one item, and product rows change their repair
 * event's count in place, redraw that row and then call onItemTotal so the host can recompute. An
 * item whose type does not match its class throws ClassCastException when it is bound.
 */
package com.qualador.opt.seller.order.orderrepair.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.firstObject
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.banner.OptBannerAdapter
import com.qualador.opt.optpublic.widget.banner.RectangleIndicator
import com.qualador.opt.seller.R
import com.qualador.opt.seller.databinding.ItemOrderRepairBannerBinding
import com.qualador.opt.seller.databinding.ItemOrderRepairBinding
import com.qualador.opt.seller.databinding.ItemOrderRepairTipsBinding
import com.qualador.opt.seller.databinding.ItemOrderRepairTitleBinding
import com.qualador.opt.seller.order.orderrepair.model.ORBannerList
import com.qualador.opt.seller.order.orderrepair.model.ORProduct
import com.qualador.opt.seller.order.orderrepair.model.ORTips
import com.qualador.opt.seller.order.orderrepair.model.ORTitle
import com.qualador.opt.seller.order.orderrepair.model.OrderRepairData
import com.qualador.opt.seller.order.orderrepair.model.OrderRepairDataTypeEnum
import com.qualador.pjt.resource.extension.setMoneyTextValue
import com.youth.banner.Banner
import java.math.BigDecimal

class OrderRepairAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by every adapter callback; changing it directly is not shown until one of
     * the notify methods runs.
     */
    var data: MutableList<OrderRepairData> = mutableListOf()

    var mClickListener: OnItemClickListener? = null

    /**
     * onItemTotal is called after each accepted plus or minus tap on a product row.
     */
    interface OnItemClickListener {
        fun onItemClick(product: ORProduct)
        fun onItemTotal()
    }

    override fun getItemCount(): Int = data.size
    /**
     * The type int comes straight from the item, so it must equal one of the enum's type values to
     * get a real holder.
     */
    override fun getItemViewType(position: Int) = data[position].type

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other value falls to the else branch: a bare View with no binding, which
        // onBindViewHolder skips because no branch of its when matches.
        return when {
            viewType == OrderRepairDataTypeEnum.PRODUCT_BANNER.type -> {
                ProductBannerHolder(ItemOrderRepairBannerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            }
            viewType == OrderRepairDataTypeEnum.PRODUCT_TITLE.type -> {
                ProductTitleHolder(ItemOrderRepairTitleBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            }
            viewType == OrderRepairDataTypeEnum.PRODUCT.type -> {
                ProductInfoHolder(ItemOrderRepairBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            }
            viewType == OrderRepairDataTypeEnum.PRODUCT_TIPS.type -> {
                ProductTipsHolder(ItemOrderRepairTipsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
            }
            else -> EmptyHolder(View(viewGroup.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is skipped when the list is empty or the position is negative.
        if (data.isNotEmpty() && position >= 0) {
            val info: OrderRepairData = data[position]
            when (holder) {
                is ProductBannerHolder -> holder.bindViewHolderHolder(info as ORBannerList, position)
                is ProductTitleHolder -> holder.bindViewHolderHolder(info as ORTitle, position)
                is ProductInfoHolder -> holder.bindViewHolderHolder(info as ORProduct, position)
                is ProductTipsHolder -> holder.bindViewHolderHolder(info as ORTips, position)
            }
        }
    }

    /**
     * 更新data数据--notifyDataSetChanged()全部更新--删除--新增
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(dataList: List<OrderRepairData>) {
        data.clear() //清空里面元素,避免重复数据
        data.addAll(dataList) //添加新的元素
        notifyDataSetChanged() //更新
    }

    /**
     * 单个Item插入
     */
    fun refreshDataInserted(position: Int, bean: OrderRepairData) {
        // The position must be in 0..size, or add throws IndexOutOfBoundsException.
        data.add(position, bean)
        //通知集合中添加了一个元素
        notifyItemInserted(position)
        // Rows after the insert point are rebound because their click handlers captured their old
        // positions. For example, inserting at 2 into 5 items gives itemCount 6, so 4 rows (2 to
        // 5) are rebound.
        notifyItemRangeChanged(position, itemCount - position)
    }

    /**
     * 单个Item更新
     */
    fun refreshDataItem(position: Int) {
        notifyItemChanged(position)
    }

    inner class ProductInfoHolder(val binding: ItemOrderRepairBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindViewHolderHolder(itemData: ORProduct, position: Int) {
            binding.apply {
                //套餐名称、选中价格、维修次数
                val item = itemData.repairEvents.firstObject()
                item?.let {
                    binding.tvName.text = it.repairEventName
                    // Negative amounts are shown as zero: -5.0 becomes BigDecimal(0.0).
                    binding.tvPrice.setMoneyTextValue(
                        BigDecimal(if (it.amount >= 0) it.amount else 0.0), 18f, color = R.color.color_ff542a,
                        scale = .6f, showDecimal = false, emptyTextRes = R.string.none_price, bold = false,
                    )
                    binding.tvCount.text = it.count.toString()
                    // The count is capped at 99, so a tap at 99 does nothing. Rebinding the row
                    // through refreshDataItem gives the new text and a fresh listener.
                    binding.ivAdd.setOnClickListener { _ ->
                        if (it.count < 99) {
                            it.count++
                            refreshDataItem(position)
                            mClickListener?.onItemTotal()
                        }
                    }
                    // The count never goes below 0, so a tap at 0 is ignored and onItemTotal is
                    // not called.
                    binding.ivCut.setOnClickListener { _ ->
                        if (it.count > 0) {
                            it.count--
                            refreshDataItem(position)
                            mClickListener?.onItemTotal()
                        }
                    }
                }


            }
        }
    }

    inner class ProductTitleHolder(val binding: ItemOrderRepairTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindViewHolderHolder(itemData: ORTitle, position: Int) {
            binding.apply {
                // A title row shows only the product name.
                binding.tvName.text = itemData.productName
            }
        }
    }


    inner class ProductTipsHolder(val binding: ItemOrderRepairTipsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindViewHolderHolder(itemData: ORTips, position: Int) {
            binding.apply {
                binding.tvTips.text = itemData.tips
            }
        }
    }

    inner class ProductBannerHolder(val binding: ItemOrderRepairBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindViewHolderHolder(itemData: ORBannerList, position: Int) {
            binding.apply {
                (binding.banner as Banner<String, OptBannerAdapter>).apply {
                    val itemList = itemData.adList
                    setIndicator(RectangleIndicator(itemView.context))
                    setAdapter(OptBannerAdapter(scaleType = ImageView.ScaleType.CENTER_CROP))
                    setDatas(itemList.map { item -> item.image })
                    // With exactly one ad, its link is used for any position. Otherwise the
                    // clicked position picks the ad, and an out-of-range position gives null. For
                    // example, with 3 ads, position 3 opens nothing.
                    setOnBannerListener { _, position ->
                        (if (itemList.size == 1) {
                            itemList[0].link
                        } else {
                            if (position < itemList.size) {
                                itemList[position].link
                            } else null
                        })?.let {
                            // Blank links are not launched. asUri may return null, in which case
                            // launch is skipped.
                            if (it.isNotBlank())
                                it.asUri()?.launch()
                        }
                        //传入Page页面和事件名称
                        if (itemView.context is BaseActivity) {
                            val activity = itemView.context as BaseActivity
                            SensorsDataTrackUtils2.trackCustomDefinedClick(
                                activity.window.decorView,
                                activity.screenUrl,
                                arrayOf(), clickName = "顶部banner"
                            )
                        }
                    }
                    // start is called after the data is set, on every bind.
                    start()
                }

            }
        }
    }

    /**
     * Holder for unknown view types; it is never bound.
     */
    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
