/*
 * Binds a shopping cart's mixed list to a RecyclerView with swipe-to-reveal rows, using four row
 * kinds: valid products, invalid products, and a header and footer around the invalid ones. Each
 * entry's `type` picks the view type, `onCreateViewHolder` maps it to a holder, and
 * `onBindViewHolder` casts the entry to the matching model. Taps are handed to the optional
 * `OnItemClickListener`. Callers either swap the whole list through `refreshData` or redraw one
 * row through `refreshDataItem` with a payload string, which takes a partial bind path.
 */
package com.qualador.opt.buyer.shoppingcar.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.databinding.ItemShoppingCarBinding
import com.qualador.opt.buyer.databinding.ItemShoppingCarInvalidBinding
import com.qualador.opt.buyer.databinding.ItemShoppingCarInvalidFootBinding
import com.qualador.opt.buyer.databinding.ItemShoppingCarInvalidHeadBinding
import com.qualador.opt.buyer.shoppingcar.model.SCProduct
import com.qualador.opt.buyer.shoppingcar.model.SCProductInvalid
import com.qualador.opt.buyer.shoppingcar.model.SCProductInvalidFoot
import com.qualador.opt.buyer.shoppingcar.model.SCProductInvalidHead
import com.qualador.opt.buyer.shoppingcar.model.ShoppCarData
import com.qualador.opt.buyer.shoppingcar.model.ShoppCarDataTypeEnum
import com.qualador.pjt.resource.extension.setMoneyTextValue
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import java.math.BigDecimal

/**
 * Extends the swipe library's RecyclerSwipeAdapter, which tracks open SwipeLayouts by the id that
 * `getSwipeLayoutResourceId` returns.
 */
class ShoppingCarAdapter : RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {

    /**
     * Every callback is invoked with `?.`, so while this is null, taps still update rows and close
     * swipes but notify no one.
     */
    var mClickListener:OnItemClickListener? = null
        set(value) {
            field = value
        }

    /**
     * Entries are read by position and cast by their `type`, so an entry's class must match its
     * `type` value or binding throws ClassCastException.
     */
    var data:MutableList<ShoppCarData> = mutableListOf()

    /**
     * Bound to the main looper so row notifications run on the UI thread whatever thread asks for
     * them.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {}

    interface OnItemClickListener {
        fun onItemClick(itemData:SCProduct)
        fun onItemCheckedAll()
        fun onItemDelete(itemData:SCProduct)
        fun onItemClickInvalidEmptyAll()
        fun onItemClickFindSimilarities(itemData:SCProductInvalid)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(dataList:List<ShoppCarData>){
        data.clear()
        data.addAll(dataList)
        // The list is replaced and announced at once, so no layout pass sees it unnotified and the
        // caller's totals read the new list.
        notifyDataSetChanged()
    }

    /**
     * Posting lets callers on any thread request a redraw; the notify runs on a later main-loop
     * turn, not at once.
     */
    fun refreshDataItem(position:Int,payload:String){
        mainHandler.post {
            notifyItemChanged(position,payload)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position:Int):Int {
        return data[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Compared in order against the enum's type values; the entries' `type` must use these
        // same numbers.
        if (viewType == ShoppCarDataTypeEnum.PRODUCT.type) {
            return ShoppingCarHolder(ItemShoppingCarBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }else if (viewType == ShoppCarDataTypeEnum.PRODUCT_INVALID.type) {
            return ShoppingCarInvalidHolder(ItemShoppingCarInvalidBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }else if (viewType == ShoppCarDataTypeEnum.PRODUCT_INVALID_HEAD.type) {
            return ShoppingCarInvalidHeadHolder(ItemShoppingCarInvalidHeadBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }else if (viewType == ShoppCarDataTypeEnum.PRODUCT_INVALID_FOOT.type) {
            return ShoppingCarInvalidFootHolder(ItemShoppingCarInvalidFootBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        }
        // An unknown type gets a bare View, and neither bind path has a branch for EmptyHolder, so
        // that row stays blank.
        return EmptyHolder(View(parent.context))
    }

    /**
     * Only the first payload is examined. A recognised payload on a ShoppingCarHolder returns
     * early; any other payload or holder falls through to super, which in RecyclerView.Adapter
     * does the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads:MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val itemData = data[position]
            // For example, `refreshDataItem(3, "isChecked")` reaches this point with "isChecked"
            // and only resets row 3's checkbox.
            val payload = payloads[0]
            when (payload) {
                "selectQuantity" -> {
                    if (holder is ShoppingCarHolder) {
                        holder.bindViewHolderSelectQuantity(itemData as SCProduct, position)
                        return
                    }
                }
                "isChecked" -> {
                    if (holder is ShoppingCarHolder) {
                        holder.bindViewHolderIsChecked(itemData as SCProduct, position)
                        return
                    }
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against binding into an empty list; a position past the end would still throw.
        if (data.isNotEmpty() && position >= 0) {
            val itemData = data[position]
            when (holder) {
                is ShoppingCarHolder -> {
                    holder.bindViewHolder(itemData as SCProduct, position)
                }
                is ShoppingCarInvalidHolder -> {
                    holder.bindViewHolder(itemData as SCProductInvalid, position)
                }
                is ShoppingCarInvalidHeadHolder -> {
                    holder.bindViewHolder(itemData as SCProductInvalidHead, position)
                }
                is ShoppingCarInvalidFootHolder -> {
                    holder.bindViewHolder(itemData as SCProductInvalidFoot, position)
                }
            }
        }
    }

    /**
     * Every row kind returns the same id, so only layouts holding a view with `swipe_layout` can
     * be swiped.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout
    }

    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    inner class ShoppingCarInvalidHeadHolder(val binding: ItemShoppingCarInvalidHeadBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindViewHolder(itemData: SCProductInvalidHead, position: Int) {
            // Writes the count of invalid items into the header text.
            binding.tvInvalidTotal.text = "已失效 (${itemData.invalidTotal}）"
        }
    }

    inner class ShoppingCarInvalidHolder(val binding: ItemShoppingCarInvalidBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindViewHolder(itemData: SCProductInvalid, position: Int) {
            // A 4dp corner radius is converted to pixels for the current screen, and the default
            // image is shown if loading fails.
            binding.ivIcon.loadRoundCornerImage(itemData.imgUrl, ScreenUtils.dip2px(4f),error = R.drawable.default_small_img)
            binding.tvName.setSkuLevelAndProduct(itemData.levelName, itemData.productName.toString())
            binding.tvSkuName.text = itemData.skuName.toString()
            binding.tvInvalidReason.text = itemData.invalidExplain.toString()
            // The listener is set again on each bind, so a recycled holder reports the item it now
            // shows, not an earlier one.
            binding.tvFindSimilarities.setOnClickListener {
                mClickListener?.onItemClickFindSimilarities(itemData)
            }

        }
    }

    inner class ShoppingCarHolder(val binding: ItemShoppingCarBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindViewHolder(itemData: SCProduct, position: Int) {
            binding.ivIcon.loadRoundCornerImage(itemData.imgUrl, ScreenUtils.dip2px(4f),error = R.drawable.default_small_img)
            // Negative prices are clamped, so -5.0 is shown as 0; the Double goes to the
            // BigDecimal(Double) constructor.
            binding.tvPrice.setMoneyTextValue(value = BigDecimal(if (itemData.price >= 0.0) itemData.price else 0.0), textSize = 14f, valueColor = R.color.color_ff542a, emptyTextRes =R.string.none_price, scale = 0.75f)
            binding.tvName.setSkuLevelAndProduct(itemData.levelName, itemData.productName.toString())
            binding.tvSkuName.text = itemData.skuName.toString()
            // Stock is the item's `quantity` joined into a fixed string with no formatting.
            binding.tvStock.text = "库存" + itemData.quantity + "台"
            binding.cbSelect.isChecked = itemData.isChecked
            binding.cbSelect.setOnClickListener {
                // The checkbox's new state is written into the model before the listener runs,
                // because `onItemCheckedAll` receives no item and can see the change only through
                // `data`.
                itemData.isChecked = binding.cbSelect.isChecked
                mClickListener?.onItemCheckedAll()
                // Closing the swipe after each action keeps the row from staying open over its
                // content.
                binding.swipeLayout.close()
            }


            binding.viewTop.setOnClickListener {
                mClickListener?.onItemClick(itemData)
                binding.swipeLayout.close()
            }
            // The content background tracks the swipe: it switches to the "open" shape as soon as
            // opening starts and switches back only once the row is fully closed.
            binding.swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onClose(layout: SwipeLayout?) {
                    binding.clContent.setBackgroundResource(R.drawable.shap_shopping_card_item)
                }
                override fun onStartOpen(layout: SwipeLayout?) {
                    binding.clContent.setBackgroundResource(R.drawable.shap_shopping_card_item_open)
                }
                override fun onStartClose(layout: SwipeLayout?) {

                }
                override fun onOpen(layout: SwipeLayout?) {

                }
                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {

                }
                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {

                }
            })
            // Deletion is left to the listener; this adapter does not remove the entry from
            // `data`.
            binding.tvDelete.setOnClickListener {
                mClickListener?.onItemDelete(itemData)
                binding.swipeLayout.close()
            }
        }

        fun bindViewHolderSelectQuantity(itemData: SCProduct, position: Int) {
        }

        /**
         * The partial "isChecked" bind resets only the checkbox, so the image and text are not
         * reloaded.
         */
        fun bindViewHolderIsChecked(itemData: SCProduct, position: Int) {
            binding.cbSelect.isChecked = itemData.isChecked
        }
    }

    inner class ShoppingCarInvalidFootHolder(val binding: ItemShoppingCarInvalidFootBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindViewHolder(itemData: SCProductInvalidFoot, position: Int) {
            // The footer row's tap asks the listener to empty all invalid items, with no item
            // passed.
            binding.clContent.setOnClickListener {
                    mClickListener?.onItemClickInvalidEmptyAll()
            }
        }
    }
}
