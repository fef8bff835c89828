/*
 * Shows a RecyclerView list of items waiting for price confirmation, and can also let the user
 * pick several of them at once. Each bind refills every view of a recycled row: the checkbox, the
 * text fields, the two price views and a warning area rebuilt from scratch. Selection state lives
 * in three shared fields. selectMap holds the checked items by itemNo, canSelectSet holds the
 * itemNos that may be picked, and selectNum is a counter moved by checkbox events.
 * initCanSelectSetMap has to run on the data first, or isAllSelect has nothing to compare against.
 * The checkbox UI appears only when onSelectChanged is given.
 */
package com.qualador.opt.pop.product.productlist.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.formatToHMCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.isNullOrEmpty
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.GlideLoader
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.model.confirmsale.StableSaleResult
import com.qualador.opt.net.model.pop.PopWaitConfirmResp
import com.qualador.opt.optpublic.confirmsale.ConfirmRiskTool
import com.qualador.opt.optpublic.confirmsale.SelfNormalMethod
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.widget.ProductPriceItemView
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.popenum.ProductStatusEnum
import kotlinx.android.synthetic.main.pop_product_statistics_confirm_item.view.*

/**
 * 优化器-物品确定价格列表-物品
 */

class ProductPopWaitListAdapterV2(
        private val onItemClick: ((PopWaitConfirmResp.Item, Int) -> Unit)? = null,
        private val onConfirmPriceClick: ((PopWaitConfirmResp.Item, Int) -> Unit)? = null,
        private val onSelectChanged: ((Boolean) -> Unit)? = null
) : ListAdapter<PopWaitConfirmResp.Item, ProductPopWaitListAdapterV2.ProductItemModelHolder>(COMPARATOR) {

    // Checkbox toggles move this counter up or down by one. clearAllSelect resets it to 0 and
    // whenSelectAllStatus sets it to canSelectSet.size. markSelect and markUnSelect do not change
    // it, so it is kept apart from selectMap.size.
    private var selectNum: Int = 0


    // Read from shared preferences under "pop_max_unsale_count" on first use, with 6 as the
    // default. It is used only to fill in the unsold warning text.
    private val popMaxUnSaleCount: Int by lazy {  SharedPreUtils.getPreference().getInt("pop_max_unsale_count", 6) }

    //已经选择的条目
    private val selectMap: LinkedHashMap<String, PopWaitConfirmResp.Item> = LinkedHashMap()
    //可以选择的条目
    private var canSelectSet: HashSet<String> = HashSet()


    // Empties the selection map and the counter but keeps canSelectSet. Nothing notifies the
    // adapter, so bound checkboxes show their old state until they are bound again.
    fun clearAllSelect() {
        selectMap.clear()
        selectNum = 0
    }

    // The LinkedHashMap keeps insertion order, so the numbers come back in the order the items
    // were first checked. markSelect already dereferences itemNo with !!, so every stored item has
    // one.
    fun getItemNos(): List<String> {
        return ArrayList<String>().apply { selectMap.values.forEach { add(it.itemNo!!) } }
    }

    /**
     * 初始化可以选择的集合
     */
    fun initCanSelectSetMap(data: List<PopWaitConfirmResp.Item>) {
        // Adds priced items and removes unpriced ones, and leaves untouched any itemNo not in
        // data. For example, [A price 10, B price 0] gives {A}; a later call with [A price 0]
        // empties the set.
        data.forEach { if (it.referencePrice > 0) canSelectSet.add(it.itemNo ?: "") else canSelectSet.remove(it.itemNo) }
    }

    /**
     * 标记选择
     */
    fun markSelect(item: PopWaitConfirmResp.Item): Boolean {
        // Items with no positive reference price are refused and return false. Selecting the same
        // itemNo again replaces the entry, so the map size does not grow; a null itemNo throws.
        if (item.referencePrice <= 0) return false
        selectMap[item.itemNo!!] = item
        return true
    }

    /**
     * 标记反选
     */
    fun markUnSelect(item: PopWaitConfirmResp.Item) {
        // Removing an itemNo that is not selected does nothing.
        selectMap.remove(item.itemNo)
    }

    override fun onBindViewHolder(holder: ProductItemModelHolder, position: Int) {
        // All binding goes through bindItemHolder, which looks up the row's views through the
        // holder's itemView.
        bindItemHolder(getItem(position), holder.itemView, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemModelHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pop_product_statistics_confirm_item, parent, false)
        return ProductItemModelHolder(view)
    }

    // Holds no fields of its own; views are looked up on itemView at each bind.
    inner class ProductItemModelHolder(
            view: View
    ) : RecyclerView.ViewHolder(view)

    // Recycled rows keep the state of earlier items, so each branch here sets both the shown and
    // the hidden case of every view.
    fun bindItemHolder(itemModel: PopWaitConfirmResp.Item, itemView: View, position: Int) {

        /**
         * Inside apply, `this` is the onSelectChanged callback, which is called later with each
         * new checked state.
         */
        onSelectChanged?.apply {
            itemView.findViewById<RelativeLayout>(R.id.select_area).visible()
            itemView.findViewById<View>(R.id.select_placeholder).visible()
            // The whole area toggles the checkbox, and that toggle fires the change listener set
            // below.
            itemView.select_area.setOnClickListener {
                itemView.SelectedCb.isChecked = !itemView.SelectedCb.isChecked
            }
            if (itemModel.referencePrice > 0) {

                itemView.SelectedCb.setBackgroundResource(R.drawable.bg_checkbox)
                // The listener is removed before isChecked is restored from selectMap. Otherwise
                // restoring a recycled row would fire it and change selectNum and selectMap.
                itemView.SelectedCb.setOnCheckedChangeListener(null)
                itemView.SelectedCb.isChecked = (selectMap[itemModel.itemNo] != null)
                //需要让 手动不可点击，通过点击selectarea实现
                itemView.SelectedCb.isClickable = false

                // Each real toggle moves selectNum by one, updates selectMap and then reports the
                // new state.
                itemView.SelectedCb.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        selectNum++
                        markSelect(itemModel)
                    } else {
                        selectNum--
                        markUnSelect(itemModel)
                    }
                    this.invoke(isChecked)
                }
            } else {
                // Unpriced rows show a toast from the area, and a click on the checkbox itself
                // goes to that toast and forces it back to unchecked. With no change listener,
                // nothing is recorded.
                itemView.SelectedCb.setBackgroundResource(R.drawable.checkbox_unclickable)
                itemView.select_area.setOnClickListener {
                    ToastUtils.showToast("无参考价，无法批量上拍")
                }
                itemView.SelectedCb.setOnCheckedChangeListener(null)
                itemView.SelectedCb.setOnClickListener {
                    itemView.select_area.callOnClick()
                    //主要取消勾选
                    itemView.SelectedCb.isChecked = false
                }

            }

        }
                ?: run {
                    itemView.findViewById<RelativeLayout>(R.id.select_area).gone()
                    itemView.findViewById<View>(R.id.select_placeholder).gone()
                }
        itemModel.itemNo?.apply {
            if (this.isNotBlank()) {
                itemView.tv_numbering.text = itemModel.itemNo
            }
        }

        if (!itemModel.confirmDesc.isNullOrBlank()) {
            itemView.tv_status.visible()
            itemView.tv_status.text = itemModel.confirmDesc
        } else {
            itemView.tv_status.gone()
        }
        /**
         * Returned items are shown in grey; every other status uses orange.
         */
        itemView.tv_status.setTextColor(if (itemModel.status == ProductStatusEnum.STATUS_HAD_RETURNED.status) Color.parseColor("#9E9E9E") else
            Color.parseColor("#FF9634"))

        /**
         * Cleared first so a blank picture does not leave the previous row's image on screen.
         */
        itemView.iv_icon.setImageDrawable(null)
        itemModel.picture?.apply {
            if (this.isNotBlank()) {
                GlideLoader.load(itemView.context, itemView.iv_icon, itemModel.picture)
            }
        }

        if (itemModel.imei.isNullOrEmpty()) {
            itemView.tv_imei_no.visibility = View.GONE
        } else {
            itemView.tv_imei_no.visibility = View.VISIBLE
            itemView.tv_imei_no.text = "IMEI：${itemModel.imei}"
        }

        itemView.tv_product_name.setSkuLevelAndProduct(itemModel.levelName, itemModel.productName
                ?: "")

        /**
         * Reset so a blank skuName does not show the text of the previous row.
         */
        itemView.tv_sku_name.text = ""
        itemModel.skuName?.apply {
            if (this.isNotBlank()) {
                itemView.tv_sku_name.text = itemModel.skuName
            }
        }

        /**
         * Joins the descriptions with two spaces and none after the last one. For example,
         * ["A","B","C"] becomes "A  B  C".
         */
        if (!itemModel.sellStatusDesc.isNullOrEmpty()) {
            itemView.rl_product_sale_status.visibility = View.VISIBLE
            val builder = StringBuilder()
            val size = itemModel.sellStatusDesc!!.size
            itemModel.sellStatusDesc?.forEachIndexed { index, s ->
                builder.append(s)
                if (index != (size - 1)) {
                    builder.append("  ")
                }
            }
            itemView.tv_product_sale_status.text = builder.toString()
        } else {
            itemView.rl_product_sale_status.visibility = View.GONE
        }

        /**
         * The !! requires the layout to contain both price views inside ll_bottom.
         */
        val todayReferencePriceView = itemView.ll_bottom.findViewById<ProductPriceItemView>(R.id.today_reference_price_view)!!
        todayReferencePriceView.visible()
        todayReferencePriceView.setValueMoneyText(itemModel.referencePrice, noSetText = R.string.none_price)

        val bidPriceView = itemView.ll_bottom.findViewById<ProductPriceItemView>(R.id.bid_price_view)!!
        bidPriceView.visible()
        /**
         * The label depends on isConfirming; the high-price flag depends on auctionWay being 2100.
         */
        bidPriceView.setDesc(if (itemModel.isConfirming) "历史上拍价" else "上拍价")
        bidPriceView.setValueAndMoneyText(
                itemModel.upAuctionPrice
                , isShowCanSetHighPrice = itemModel.auctionWay == 2100
        )

        itemView.tv_numbering.setOnClickListener {
            // Tapping the number copies itemNo to the clipboard when it is not null.
            itemModel.itemNo?.let { it1 -> it1.clipboard(it.context) }
        }

        itemView.tv_change_price.setOnClickListener {
            // Every tap is tracked with the button's text, but only the in-sale and
            // generation-delivery statuses go on to the confirm-price callback.
            SensorSet.track(it, itemView.tv_change_price.text.toString())
            if (itemModel.status == ProductStatusEnum.STATUS_IN_SALE.status) {
                onConfirmPriceClick?.invoke(itemModel, position)
            } else if (itemModel.status == ProductStatusEnum.STATUS_GENERATION_DELIVERY.status) {
                onConfirmPriceClick?.invoke(itemModel, position)
            }
        }
        //处理风险和稳拍的显示
        bindWarningArea(itemView, itemModel, position)
        itemView.ll_root.setOnClickListener {
            onItemClick?.invoke(itemModel, position)
        }


    }


    // Rebuilds the warning rows in a fixed order. First comes the guaranteed-sale countdown, and
    // only when not stable now, then the unsold warning, the prompt, and one row per risk result.
    // The tip container's visibility is worked out last.
    private fun bindWarningArea(
            itemView: View,
            itemModel: PopWaitConfirmResp.Item,
            position: Int
    ) {
        // Old rows from a recycled view are removed before new ones are added.
        itemView.findViewById<LinearLayout>(R.id.ll_confirm_risk)?.removeAllViews()
        itemView.findViewById<LinearLayout>(R.id.ll_confirm_risk)?.gone()

        // When stable now, the bar and arrow are shown and the tip opens the confirm-price
        // callback. Otherwise both are hidden and the click listener is detached.
        if (itemModel.guaranteedSaleResult == StableSaleResult.NOW_STABLE.type) {
            itemView.findViewById<LinearLayout>(R.id.ll_stable_sale_bar).visible()
            itemView.findViewById<ImageView>(R.id.iv_stable_sale_arrow).visible()
            itemView.findViewById<RelativeLayout>(R.id.rl_prompt_tip).setOnClickListener {
                onConfirmPriceClick?.invoke(itemModel, position)
            }

        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_stable_sale_bar).gone()
            itemView.findViewById<ImageView>(R.id.iv_stable_sale_arrow).gone()
            itemView.findViewById<RelativeLayout>(R.id.rl_prompt_tip).setOnClickListener(null)
            val affordDtTemp = itemModel.canGuaranteedSaleDtLeft
            //有保卖时间
            if (affordDtTemp > 0) {
                // Shown only while canGuaranteedSaleDtLeft is above zero, formatted as hours and
                // minutes.
                val desc = "${affordDtTemp.formatToHMCountDownTime("小时", "分")}"
                ConfirmRiskTool.addConfirmRisk(itemView.context as FragmentActivity, itemView.findViewById<LinearLayout>(R.id.ll_confirm_risk), "该物品可在 $desc 后享受保卖")
            }
        }

        if (itemModel.isUnSaleThree) {
            val unSaleDesc = itemView.context.getString(R.string.pop_item_product_item_unsale_number_day, popMaxUnSaleCount)
            // 提示文字前插入警告图标
            ConfirmRiskTool.addConfirmRisk(itemView.context as FragmentActivity, itemView.findViewById<LinearLayout>(R.id.ll_confirm_risk), SpannableStringBuilder().apply {
                // The first space is a placeholder that the ImageSpan over range 0 to 1 turns into
                // the icon. The second space keeps the icon apart from the text.
                append(" ")
                setSpan(ImageSpan(itemView.context, R.drawable.icon_warning), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(" ")
                append(unSaleDesc)
            })
        }

        if (itemModel.prompt.orEmpty().isNotBlank()) {
            ConfirmRiskTool.addConfirmRisk(itemView.context as FragmentActivity, itemView.findViewById<LinearLayout>(R.id.ll_confirm_risk), itemModel.prompt)
        }
        // Each risk result adds a row with its hint, a fixed title and its tips.
        itemModel.riskControlResults?.forEach { riskControlResult ->
            ConfirmRiskTool.addConfirmRisk(itemView.context as FragmentActivity, itemView.findViewById<LinearLayout>(R.id.ll_confirm_risk), riskControlResult.hint, "交易风险提示", riskControlResult.tips)
        }
        // iv_yun_tag is always hidden here.
        itemView.findViewById<ImageView>(R.id.iv_yun_tag).gone()
        if (itemModel.auctionWayCode == SelfNormalMethod.PAIPAI_STABLE_SALE.auctionWayCode) {
            itemView.findViewById<FrameLayout>(R.id.fl_paipai).visible()
        } else {
            itemView.findViewById<FrameLayout>(R.id.fl_paipai).gone()
        }

        // Comes after every row is added, so the container shows when the stable bar or the risk
        // list ended up visible.
        itemView.findViewById<RelativeLayout>(R.id.rl_prompt_tip).isVisible = itemView.findViewById<LinearLayout>(R.id.ll_stable_sale_bar).isVisible || itemView.findViewById<LinearLayout>(R.id.ll_confirm_risk).isVisible
    }

    fun getSelectCount(): Int {
        // Counts entries in selectMap, not the selectNum counter.
        return selectMap.size
    }

    fun isAllSelect(): Boolean {
        // Compares the toggle counter, not selectMap, with the number of items that can be
        // selected.
        if (selectNum == canSelectSet.size) {
            return true
        } else {
            return false
        }
    }

    fun whenSelectAllStatus() {
        // Changes only the counter and puts nothing into selectMap.
        selectNum = canSelectSet.size
    }

    companion object {
        /**
         * Rows count as the same item when itemNo matches, and as unchanged when Item.equals
         * holds.
         */
        internal val COMPARATOR = object : DiffUtil.ItemCallback<PopWaitConfirmResp.Item>() {
            override fun areItemsTheSame(oldItem: PopWaitConfirmResp.Item, newItem: PopWaitConfirmResp.Item): Boolean = oldItem.itemNo == newItem.itemNo
            override fun areContentsTheSame(oldItem: PopWaitConfirmResp.Item, newItem: PopWaitConfirmResp.Item): Boolean = oldItem == newItem
        }
    }
}
