/*
 * Shows priced supply products in a RecyclerView, with one extra footer row after the data. Each
 * row's type field picks its view holder. The position just past the list gets type -10086 and a
 * FooterViewHolder that shows footerStatus. Callers replace the list with refreshData or append to
 * it with refreshDataInsertedList, then set footerStatus and call refreshDataFooterView to rebind
 * only the footer through the "footerStatus" payload. Product and buy-button clicks are tracked,
 * and they, like a footer error click, are passed to mClickListener.
 */
package com.qualador.opt.afl.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.gone
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.luban.widget.span.DecimalFormatFactory
import com.qualador.opt.afl.model.AflOncePriceProductItem
import com.qualador.opt.afl.model.AflOnceProductResp
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.vh.FooterViewHolder
import com.qualador.opt.optpublic.databinding.ItemRecyclerAflSupplyBinding
import com.qualador.opt.optpublic.databinding.LayoutEmptyHomeBinding
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataTypeEnum
import com.qualador.opt.optpublic.home.main.recyclerhome.data.RecyclerHomeData
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.FooterStatus

class AFLSupplyListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Callbacks for the host. onLoadFailed gets the footer's itemView when its error state is
     * clicked. The other two get the product and the adapter position captured at bind time.
     */
    interface OnItemClickListener {
        fun onLoadFailed(view: View)
        fun onBuyClick(item: AflOnceProductResp, position: Int)
        fun onItemClick(item: AflOnceProductResp, position: Int)
    }

    //状态
    var footerStatus = FooterStatus.EMPTY

    /**
     * The footer is not stored here; it sits at index data.size. The private setter blocks
     * reassignment, while refreshData and refreshDataInsertedList change the contents and send the
     * matching notifications.
     */
    var data: MutableList<RecyclerHomeData> = mutableListOf()
        private set

    /**
     * When this is null, clicks are still tracked but nothing else happens.
     */
    var mClickListener: OnItemClickListener? = null

    /**
     * Since getItemCount is data.size + 1, the only position past the data is data.size, which
     * maps to -10086, the footer type that onCreateViewHolder checks for.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < this.data.size) {
            this.data[position].type
        } else {
            -10086
        }
    }
    /**
     * With no payloads the full bind runs. Otherwise only the first payload is checked, and
     * "footerStatus" updates the footer's status without reassigning its error listener. Any other
     * payload changes nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int,payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position,payloads)
        } else {
            val payload = payloads[0]
            when (payload) {
                "footerStatus" ->{
                    bindFooterViewHolder(holder as FooterViewHolder,needListener = false)
                }
            }
        }
    }
    /**
     * Types not listed here get an EmptyHolder wrapping a blank View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM.type -> {
                val binding = ItemRecyclerAflSupplyBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductInfoHolder(binding.root, binding)
            }
            RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NO_DATA.type -> {
                val binding = LayoutEmptyHomeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProductNoDataHolder(binding.root, binding)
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
     * Replaces every row and redraws the whole list, footer included.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(inputList: List<RecyclerHomeData>) {
        this.data.clear()
        this.data.addAll(inputList)
        notifyDataSetChanged()
    }

    /**
     * Sends the payload to the footer at index data.size. With an empty list nothing is sent, and
     * the full bind also skips the footer in that case, so it keeps its previous status.
     */
    fun refreshDataFooterView() {
        val orgSize = data.size
        if (orgSize > 0){
            notifyItemChanged(orgSize,"footerStatus")
        }
    }

    /**
     * Both branches append at the end. For example, with 10 rows and 5 new ones, items 10..14 are
     * inserted and the footer moves from 10 to 15.
     */
    fun refreshDataInsertedList(inputList: List<RecyclerHomeData>) {
        val orgSize = data.size
        if (orgSize > 0){
            this.data.addAll(orgSize,inputList)
            notifyItemRangeInserted(orgSize,inputList.size)
        }else{
            this.data.addAll(inputList)
            notifyItemRangeInserted(0,inputList.size)
        }
    }
    
    /**
     * Returns early when there are no rows, which leaves even the footer unbound. Row types other
     * than the two handled below keep whatever their holder shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (this.data.isEmpty() || position < 0) return
        when {
            position >= this.data.size -> {
                //底部状态
                bindFooterViewHolder(holder as FooterViewHolder)
            }
            position < this.data.size -> {
                //上面的数据
                val item = this.data[position]
                when (getItemViewType(position)) {
                    // Casts the holder to ProductInfoHolder and the item to
                    // AflOncePriceProductItem, so a row of this type must carry that class.
                    RecyclerDataTypeEnum.FIXED_PRICE_ZONE_ITEM_ONE_PRICE.type -> {
                        val itemViewHolder = holder as ProductInfoHolder
                        bindProductInfoHolder(itemViewHolder,item as AflOncePriceProductItem,position)
                    }
                    RecyclerDataTypeEnum.FIXED_PRICE_ZONE_NO_DATA.type -> {
                        (holder as ProductNoDataHolder).binding.apply {
                            // The empty state shows a fixed message and hides findGoods.
                            tvEmpty.text = "没有相关数据"
                            findGoods.gone()
                        }
                    }
                }

            }
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the footer, so an empty list still reports one item.
        return this.data.size + 1
    }

    /**
     * needListener is false on payload rebinds, which keeps the listener set by the earlier full
     * bind.
     */
    private fun bindFooterViewHolder(footerHolder: FooterViewHolder, needListener: Boolean = true) {
        footerHolder.changeStatus(footerStatus)
        if (needListener) {
            footerHolder.onFooterErrorClickListener = {
                mClickListener?.onLoadFailed(footerHolder.itemView)
            }
        }
    }

    inner  class ProductInfoHolder(view: View, var binding: ItemRecyclerAflSupplyBinding) : RecyclerView.ViewHolder(view)
    inner  class ProductNoDataHolder(view: View, var binding: LayoutEmptyHomeBinding) : RecyclerView.ViewHolder(view)
    inner class  EmptyHolder(view: View):RecyclerView.ViewHolder(view)
    @SuppressLint("SetTextI18n")
    private fun bindProductInfoHolder(
        holder: ProductInfoHolder,
        item: AflOncePriceProductItem,
        position: Int,
    ){
        val product=item.item
        holder.binding.tvSkuName.setLineSpacing(dp2px(6f),1f)
        /**
         * The listeners capture this position and product at bind time. Both clicks send a
         * tracking event with index and goods_no before calling back.
         */
        holder.binding.btnBuy.setOnClickListener {
            with(SensorsDataTrackUtils2) {
                trackCustomDefinedClick(
                    holder.binding.btnBuy,
                    "优先供货页",
                    arrayOf("index" to position,
                    "goods_no" to product.code),//商品code
                    clickName = "点击购买按钮"
                )
            }
            mClickListener?.onBuyClick(product,position)
        }
        holder.binding.clItemContainer.setOnClickListener {
            with(SensorsDataTrackUtils2) {
                trackCustomDefinedClick(
                    holder.binding.btnBuy,
                    "优先供货页",
                    arrayOf("index" to position,
                    "goods_no" to product.code),//商品code
                    clickName = "点击商品卡片"
                )
            }
            mClickListener?.onItemClick(product,position)
        }

        /**
         * Only the first details entry is shown. With none, the name, price, unit and image are
         * left cleared.
         */
        holder.binding.tvSkuName.text = ""
        holder.binding.tvPrice.text = ""
        holder.binding.tvProductNumber.text = ""
        holder.binding.ivSkuImg.setImageResource(R.drawable.bg_image_place)
        if(product.details.isNotEmpty()){
            holder.binding.tvSkuName.text=product.details[0].name
            val str = "¥ ${DecimalFormatFactory.zeroDecimalFormat.format(product.details[0].startingPrice)}"
            val ssb = SpannableString(str)
            // Index 0 is the "¥" at 14dp, and the rest, including the space, is 20dp. For example,
            // "¥ 1,200" gets 0..1 and 1..7.
            ssb.setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(AbsoluteSizeSpan(20, true), 1, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.binding.tvPrice.text = ssb
            // A stockKeepingUnit of 2 shows 吨 after the slash; any other value shows 千克.
            val stockKeepingUnit = if(product.details[0].stockKeepingUnit==2) "吨" else "千克"
            holder.binding.tvProductNumber.text="/$stockKeepingUnit"
            // Each attachment with sourceType 21 and a non-empty URL is loaded in turn into the
            // same ImageView. If none match, the placeholder set above stays.
            for ( attachment in product.details[0].attachments){
                if(21==attachment.sourceType && !TextUtils.isEmpty(attachment.attachmentUrl))
                    holder. binding.ivSkuImg.loadRoundCornerImage(attachment.attachmentUrl,dp2px(4f).toInt(),placeholder=R.drawable.bg_image_place)
            }
        }

    }

}
