/*
 * A RecyclerView adapter for a home-screen list that shows product rows, a novice hot-sell block
 * and an empty-state row, with one footer row appended after them. Items sit in a private mutable
 * list. Callers replace the list with refreshData, append pages with refreshDataInsertedList, and
 * edit or remove rows by goods number. To update the footer, set footerStatus and then call
 * refreshDataFooterView, which rebinds only the footer through a payload. Each row's view type
 * comes from its item's type field, and every position past the list maps to the footer sentinel
 * -10086. Taps go to the optional OnItemClickListener.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.luban.component.product.ProductItemView
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.model.pop.NoviceHotItemModel
import com.qualador.opt.net.model.pop.ProductItemModel
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.sublitDemical
import com.qualador.opt.optpublic.base.vh.FooterViewHolder
import com.qualador.opt.optpublic.databinding.LayoutEmptyHomeBinding
import com.qualador.opt.optpublic.databinding.LayoutHomeProductInfoBinding
import com.qualador.opt.optpublic.databinding.LayoutRecyclerHomeNoviceHotSellBinding
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MFixedPriceItem
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MFixedPriceNoData
import com.qualador.opt.optpublic.home.main.recyclerhome.data.MNoviceHotSellData
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.pjt.resource.extension.setMoneyTextValue

/**
 * description: 首页悬浮商品列表
 */
class HomeFloatListAdapter(val isBeauty: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * List indexes match adapter positions for content rows, so the footer's position is always
     * data.size.
     */
    private val data: MutableList<RecyclerHomeData> = mutableListOf()
    /**
     * This is read only when the footer is bound. Assigning a new value changes nothing on screen
     * until refreshDataFooterView or a full refresh runs.
     */
    var footerStatus = FooterStatus.EMPTY

    /**
     * When this is null, every tap handler below does nothing.
     */
    var mClickListener: OnItemClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(dataList: List<RecyclerHomeData>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }


    /**
     * The footer sits at position data.size. The "footerStatus" payload sends it to the partial
     * bind, which changes only the status. With no items nothing is notified, so the footer at
     * position 0 is not refreshed here.
     */
    fun refreshDataFooterView() {
        val childCount = this.data.size
        if (childCount > 0) {
            //刷新脚部
            notifyItemChanged(childCount, "footerStatus")
        }
    }

    /**
     * Both branches insert at the old size, which is 0 in the else branch. For example, with 10
     * items, appending 5 notifies positions 10 to 14 and the footer moves to 15.
     */
    fun refreshDataInsertedList(list: List<RecyclerHomeData>) {
        val childCount = this.data.size
        if (childCount > 0) {
            //追加到已有数据之后
            this.data.addAll(childCount, list)
            notifyItemRangeInserted(childCount, list.size)
        } else {
            this.data.addAll(list)
            notifyItemRangeInserted(0, list.size)
        }
    }

    /**
     * removeAt throws for an index outside the list. The later range-change rebinds every row from
     * position to the end, footer included. itemCount is already the new count, so with 5 items,
     * removing index 2 rebinds 3 rows (positions 2 to 4).
     */
    fun refreshDataRemoved(position: Int) {
        this.data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount - position)
    }

    //根据商品编号移除第一个匹配的条目
    fun removeFixedPriceItem(goodsNo: String) {
        // return@forEachIndexed only skips to the next element, not out of the loop. The remove
        // flag makes later matches be ignored, so only the first matching row is removed.
        var remove = false
        var removePosition = -1
        this.data.forEachIndexed { index, fixedPriceData ->
            if (!remove && fixedPriceData is MFixedPriceItem) {
                if (fixedPriceData.item.saleGoodsNo == goodsNo) {
                    remove = true
                    removePosition = index
                    return@forEachIndexed
                }
            }
        }
        if (remove) {
            refreshDataRemoved(removePosition)
        }
    }

    /**
     * The new quantity is written into every item with a matching goods number. containPosition
     * ends at the last match, and only that row is rebound.
     */
    fun updateFixedPriceItem(goodsNo: String, quantity: Int) {
        var contain = false
        var containPosition = -1
        this.data.forEachIndexed { index, fixedPriceData ->
            if (fixedPriceData is MFixedPriceItem) {
                if (fixedPriceData.item.saleGoodsNo == goodsNo) {
                    contain = true
                    containPosition = index
                    fixedPriceData.item.quantity = quantity
                }
            }
        }
        if (contain) {
            refreshDataItem(containPosition)
        }
    }

    fun refreshDataItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Inserting at 0 shifts every position, so the whole list is refreshed.
     */
    fun addHeader(head: RecyclerHomeData) {
        data.add(0, head)
        notifyDataSetChanged()
    }

    /**
     * -10086 must equal the value onCreateViewHolder checks to build the FooterViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // 最后一项是Footer
        return if (position < this.data.size) this.data[position].type else -10086
    }

    /**
     * With no payload this falls through to the full bind. A "footerStatus" payload rebinds only
     * the footer status and keeps its existing error-click handler. Any other payload is ignored.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        when {
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            payloads[0] == "footerStatus" -> {
                bindFooterViewHolder(
                    holder as FooterViewHolder,
                    position,
                    updateBtnClickListener = false
                )
            }
            else -> {}
        }
    }

    /**
     * Unknown view types get an EmptyHolder wrapping a bare View. The full bind has no branch for
     * them, so those rows stay blank.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when {
            viewType == RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NOVICE.type -> {
                val binding = LayoutRecyclerHomeNoviceHotSellBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                NoviceHotSellHolder(binding.root, binding)
            }
            viewType == RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM.type -> {
                val binding = LayoutHomeProductInfoBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ProductInfoHolder(binding.root, binding)
            }
            viewType == RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NO_DATA.type -> {
                val binding = LayoutEmptyHomeBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                ProductNoDataHolder(binding.root, binding)
            }
            viewType == -10086 -> FooterViewHolder(viewGroup)
            else -> EmptyHolder(View(viewGroup.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no items this returns early, so the footer at position 0 is not bound here.
        if (data.isNullOrEmpty() || position < 0) return
        if (position < this.data.size) {
            val item = this.data[position]
            val type = getItemViewType(position)
            when {
                type == RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM.type -> {
                    bindProductInfoHolder(holder as ProductInfoHolder, item as MFixedPriceItem, position)
                }
                type == RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NOVICE.type -> {
                    bindNoviceHotSellHolder(holder as NoviceHotSellHolder, item as MNoviceHotSellData, position)
                }
                type == RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NO_DATA.type -> {
                    val binding = (holder as ProductNoDataHolder).binding
                    // 无数据, 可以继续查看搜索市场
                    val noDataDesc = item as MFixedPriceNoData
                    // The link text and the find-goods button are shown only when all three
                    // conditions hold. Otherwise the generic text is shown and the button is
                    // hidden, so a recycled holder does not keep a stale button.
                    if (noDataDesc.searchHelperGoods != null && noDataDesc.canSearchMore && noDataDesc.showGrade != null) {
                        binding.tvEmpty.text =
                            "尊敬的${noDataDesc.showGrade}买家，当前场次暂时没有您要找的货。\n已为您在其他场次中寻找到类似物品，\n点击下方链接可快速进场挑选~"
                        binding.findGoods.visible()
                        // The handler builds a deep link from searchHelperGoods. When asUri yields
                        // null, nothing is launched.
                        binding.findGoods.setOnClickListener {
                            (DeepLinkContract.reactNativeSearchHelper(noDataDesc.searchHelperGoods)).asUri()?.let { deepLink ->
                                deepLink.launch()
                            }
                        }
                    } else {
                        binding.tvEmpty.text = "没有相关数据"
                        binding.findGoods.gone()
                    }
                }
            }
        } else bindFooterViewHolder(holder as FooterViewHolder, position)
    }

    private fun bindNoviceHotSellHolder(
        viewHolder: NoviceHotSellHolder,
        data: MNoviceHotSellData,
        position: Int
    ) {
        // Holders are recycled, so the old child views must be cleared. Without this, rows from
        // earlier binds would pile up in the container.
        viewHolder.binding.llNoviceHotSellProduct.removeAllViews()
        data.data.forEach {
            // Each product gets its own inflated row, created without a parent and then added to
            // the container below.
            val view = LayoutInflater.from(viewHolder.itemView.context).inflate(
                R.layout.layout_single_product_info, null
            )
            val mProductItemView = view.findViewById<ProductItemView>(R.id.productItemView)
            val title = it.mainTitle
            val tagNameList = it.finenessName
            val minSalePrice = it.minSalesPrice
            val marketReferencePrice = it.maxSalesPrice
            // The price text uses 18F and the currency symbol uses 14F.
            val titlePrice = 18F
            mProductItemView.showProductListItem(
                mainTitle = title,
                viceTitle = null,
                minPrice = minSalePrice.toDouble(),
                maxPrice = marketReferencePrice.toDouble(),
                symbolSize = 14F,
                priceSize = titlePrice,
                qualityName = tagNameList
            ) {
                // on click
                mClickListener?.onNoviceHotClick(it)
            }
            viewHolder.binding.llNoviceHotSellProduct.addView(view)
        }
        // A tap on the block itself opens the first product. An empty list ignores the tap.
        viewHolder.binding.llNoviceHotSell.setOnClickListener {
            if (data.data.isEmpty()) return@setOnClickListener
            mClickListener?.onNoviceHotClick(data.data.first())
        }
    }

    private fun bindProductInfoHolder(
        viewHolder: ProductInfoHolder,
        item: MFixedPriceItem, position: Int
    ) {
        // The position argument is not read. Every product row gets the same background.
        updateVestBag(viewHolder.binding, position)
        val productInfo = item.item

        viewHolder.binding.run {
            // When there is no level name, the quality name is shown with the extra argument 2.
            // Otherwise the level name is shown in its place.
            if (productInfo.levelName.isNullOrEmpty()) {
                tvProduct.setSkuLevelAndProduct(
                    productInfo.qualityName,
                    productInfo.mainTitle ?: "",
                    2
                )
            } else {
                tvProduct.setSkuLevelAndProduct(
                    productInfo.levelName,
                    productInfo.mainTitle ?: ""
                )
            }
            tvSku.text = productInfo.viceTitle
            tvPrice.setMoneyTextValue(
                value = productInfo.discountAfterStartPrice.toBigDecimal(),
                textSize = 18F,
                scale = 0.66F,
            )
            // novicePriceType 1 gives "新客价" and 2 gives "券后价". Any other value gives an empty
            // label, and the label is then hidden.
            val priceType =
                (
                    when (productInfo.novicePriceType) {
                        1 -> {
                            "新客价"
                        }
                        2 -> {
                            "券后价"
                        }
                        else -> {
                            ""
                        }
                    }
                    ).toString()
            tvPriceType.text = priceType
            tvPriceType.visibility = if (priceType.isEmpty()) View.GONE else View.VISIBLE
            // A null retail reference price counts as 0, which suppresses the price part. For
            // example, a price of 0 with soldCount "12" shows only "已售 12". A price above 0 with
            // no sold count shows only the reference price.
            val marketReferencePrice = (productInfo.retailReferencePrice ?: 0)
            val saledCount = (productInfo.soldCount)
            when {
                marketReferencePrice.toDouble() > 0.0 && !saledCount.isNullOrEmpty() -> {
                    tvPriceDesc.text =
                        "零售参考价 ￥${marketReferencePrice.formatMoney().sublitDemical()} | 已售 ${productInfo.soldCount}"
                }
                marketReferencePrice.toDouble() > 0.0 -> {
                    tvPriceDesc.text =
                        "零售参考价 ￥${marketReferencePrice.formatMoney().sublitDemical()}"
                }
                !saledCount.isNullOrEmpty() -> {
                    tvPriceDesc.text = "已售 ${productInfo.soldCount}"
                }
                else -> {
                    // The text is cleared so a recycled row does not keep the previous item's
                    // description.
                    tvPriceDesc.text = null
                }
            }

            // The listeners are set again on every bind so they capture this row's current
            // productInfo, not the item a recycled view showed before.
            root.setOnClickListener {
                mClickListener?.onItemClick(productInfo)
            }

            btnConfirm.setOnClickListener {
                mClickListener?.onBuyClick(productInfo)
            }

        }
    }

    private fun updateVestBag(binding: LayoutHomeProductInfoBinding, position: Int) {
        binding.root.setBackgroundResource(R.drawable.bg_product_list_item)
    }


    /**
     * Full binds pass true and install the error-click handler. The payload path passes false and
     * keeps the handler already set.
     */
    private fun bindFooterViewHolder(
        holder: FooterViewHolder,
        position: Int,
        updateBtnClickListener: Boolean = true,
    ) {
        holder.changeStatus(footerStatus)
        if (updateBtnClickListener) {
            holder.onFooterErrorClickListener = {
                mClickListener?.onLoadFailed(holder.itemView)
            }
        }
    }

    override fun getItemCount(): Int {
        // Exactly one extra row is counted for the footer, even when there are no items.
        return this.data.size + 1//多一个footer
    }

    /**
     * Holds the product-row binding, so binds reach the views without findViewById.
     */
    inner class ProductInfoHolder(
        root: View,
        var binding: LayoutHomeProductInfoBinding,
    ) : RecyclerView.ViewHolder(root)

    inner class NoviceHotSellHolder(
        root: View,
        var binding: LayoutRecyclerHomeNoviceHotSellBinding,
    ) : RecyclerView.ViewHolder(root)

    /**
     * Shown for view types the adapter does not recognise. Its plain View is never bound.
     */
    inner class EmptyHolder(root: View) : RecyclerView.ViewHolder(root)

    inner class ProductNoDataHolder(
        root: View,
        var binding: LayoutEmptyHomeBinding,
    ) : RecyclerView.ViewHolder(root)

    /**
     * Callbacks for taps on a product row, its buy button, a novice hot-sell product, and the
     * footer's error state.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ProductItemModel)
        fun onBuyClick(item: ProductItemModel)
        fun onNoviceHotClick(item: NoviceHotItemModel)
        fun onLoadFailed(view: View)
    }
}
