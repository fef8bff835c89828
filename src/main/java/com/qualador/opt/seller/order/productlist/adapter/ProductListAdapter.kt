/*
 * Binds a seller's supply-order products into a RecyclerView with three row kinds: a regular
 * product row, a price-match row (used when supportMatchInfo is on and the item carries
 * matchInfo), and one order-summary footer added when an order detail model is present.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder sends each position to bindItemHolder, bindMatchHolder or bindFooterViewHolder.
 * A regular row is first reset to a default look, then filled by a fixed sequence of sub-binders,
 * then adjusted per delivery status and handed to the operation-button logic. Batch-selection
 * state (selectMap, canSelectSet, selectNum) lives in the adapter and is refreshed by its own data
 * observer. Countdowns for price-match rows share one Counting instance, which registCountingDown
 * starts and release cancels.
 */
package com.qualador.opt.seller.order.productlist.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.formatToDate
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.isVisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.net.enums.OrderStatusEnum
import com.qualador.opt.net.model.pop.EMatchStatus
import com.qualador.opt.net.model.pop.EnumProductOperate
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.SupplyOrderDetail
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.common.Counting
import com.qualador.opt.optpublic.confirmsale.ConfirmRiskTool
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.jdx.JdxSubAccountManager
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.OperateButton
import com.qualador.opt.optpublic.widget.ProductItemContainer
import com.qualador.opt.optpublic.widget.ProductPriceItemView
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.appeal.ui.ProductAppealDetailActivity
import com.qualador.opt.seller.order.productdetails.ui.ProductDetailActivity
import com.qualador.opt.seller.order.returngoods.applyreturn.model.ReturnStatusEnum
import com.qualador.opt.seller.order.returngoods.changemethod.ChangeReturnMethodActivity
import com.qualador.opt.seller.order.returngoods.returndetail.ReturnDetailActivity
import com.qualador.opt.seller.order.sellerenum.ProductStatusEnum
import com.qualador.pjt.bubbleview.tips.BubbleTips
import com.qualador.pjt.bubbleview.tips.Builder
import com.google.android.material.textview.MaterialTextView
import com.rensalia.button.widget.buttongroup.OptButtonGroup

/**
 * The adapter holds data by reference and never copies it, so changes to the list only show after
 * a notify call. A non-null checkedParam turns on the per-row checkbox area used for batch
 * selection. showStatus can hide the status text even when the parser would show it.
 */
class ProductListAdapter constructor(
    private val data: List<ProductItem>,
    orderDetailModel: SupplyOrderDetail?,
    private val supportMatchInfo: Boolean = false,
    private val showStatus: Boolean = true,
    val checkedParam: CheckedParam? = null //是否选择商品
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, or from the row in bindItemHolder when that runs
     * first. Used in clipboard and string lookups inside click lambdas and binders; reading it
     * before either assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Controls whether a footer exists (see getItemCount) and how the bid price rule works in
     * bindPriceArea. resetDetailMode replaces it without notifying.
     */
    private var orderDetailModel: SupplyOrderDetail? = null

    /**
     * setHasStableIds must run here, before the later init block registers the adapter's own
     * observer: RecyclerView rejects a stable-id change once the adapter has observers, so moving
     * it after that registration would throw IllegalStateException.
     */
    init {
        this.orderDetailModel = orderDetailModel
        setHasStableIds(true)
    }

    /**
     * Listeners are read at bind time and copied into the per-row button logic in bindItemHolder,
     * so assign them before rows are bound or notify afterwards.
     */
    var productDeleteListener: ProductDeleteListener? = null
    var productOperateListener: ProductOperateListener? = null
    var sellImmediatelyListener: SellImmediatelyListener? = null
    /**
     * Used only by price-match rows; bindDefaultListener does not set it.
     */
    var matchClickListener: ProductClickListener? = null

    var hasAppointmentExpress = false

    /**
     * notifyDataSetChanged rebinds every row and, through the registered observer, also rebuilds
     * canSelectSet.
     */
    fun updateAppointmentExpress(hasAppointmentExpress: Boolean) {
        this.hasAppointmentExpress = hasAppointmentExpress
        notifyDataSetChanged()
    }

    /**
     * Callbacks for per-item actions; the adapter does not call these itself but passes
     * productOperateListener on to ProductListAdapterOperationButtonsLogic for each row.
     */
    interface ProductOperateListener {
        fun applyReturns(item: ProductItem)
        fun modifyStartPrice(item: ProductItem)
        fun confirmSell(item: ProductItem)
        fun applyAppeal(item: ProductItem)
        fun cancelReturns(item: ProductItem)
    }

    /**
     * position is the adapter position captured when the row was bound, not re-read at click time.
     */
    interface ProductDeleteListener {
        fun deleteProduct(item: ProductItem, position: Int)
    }

    interface SellImmediatelyListener {
        fun sellProductByInstantly(item: ProductItem)
    }

    /**
     * Callbacks for price-match rows: row taps, accept and refuse.
     */
    interface ProductClickListener {
        /**
         * 点击item事件
         */
        fun onItemClick(item: ProductItem, position: Int)

        /**
         * 点击接受事件
         */
        fun onMatchClick(item: ProductItem)

        /**
         * 点击拒绝事件
         */
        fun onRefuseClick(item: ProductItem)
    }

    /**
     * 绑定默认监听
     */
    fun bindDefaultListener(listener: DefaultProductOperationListener) {
        // The same listener object is stored in all three slots, so
        // DefaultProductOperationListener must implement ProductDeleteListener,
        // ProductOperateListener and SellImmediatelyListener. matchClickListener is left as it
        // was.
        productDeleteListener = listener
        productOperateListener = listener
        sellImmediatelyListener = listener
    }

    /**
     * IDs follow the slot rather than the item: the footer gets data.size, and after a deletion
     * every later row's ID shifts by one.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * One extra slot is added for the footer only when an order detail model exists; e.g. 5 items
     * with a detail model give 6, and the footer sits at position 5.
     */
    override fun getItemCount(): Int {
        var footerCount = 0
        if (orderDetailModel != null) footerCount = 1
        return data.size + footerCount
    }

    /**
     * The footer check comes first because the footer position equals data.size, where
     * data[position] would be out of range.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OptDetailFooterViewHolder -> // 绑定底部的holder
                bindFooterViewHolder(orderDetailModel, holder.itemView)
            is PriceMatchViewHolder -> {
                // 绑定议价Item
                bindMatchHolder(data[position], holder.itemView, position)
            }
            else -> {
                bindItemHolder(data[position], holder.itemView, position)
            }
        }
    }

    /**
     * Captures context from the parent so binders and click lambdas can use it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        context = parent.context
        // Integer.MIN_VALUE marks the footer, -2 a price-match row and -1 a regular row, matching
        // getItemViewType. -2 falls through to the regular layout when supportMatchInfo is off.
        return if (viewType == Integer.MIN_VALUE) {
            val footerView = inflater.inflate(R.layout.layout_order_detail_info, parent, false)
            OptDetailFooterViewHolder(footerView)
        } else if (viewType == -2 && supportMatchInfo) {
            val matchView =
                inflater.inflate(R.layout.price_match_product_unconfirmed_item, parent, false)
            PriceMatchViewHolder(matchView)
        } else {
            ProductItemModelHolder(
                inflater.inflate(
                    R.layout.item_product_item_v3,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * 设置选中状态变化监听
     */
    var onSelectChanged: ((selected: Boolean) -> Unit)? = null
    /**
     * Counter of checked rows, kept apart from selectMap: the checkbox listener adds or subtracts
     * one per toggle, clearAllSelect zeroes it and whenSelectAllStatus sets it to the selectable
     * count.
     */
    private var selectNum = 0
    /**
     * Compares the counter to the number of selectable serials; with 3 selectable items and all
     * three ticked, 3 == 3 gives true. With no selectable items and nothing ticked, 0 == 0 also
     * gives true.
     */
    val isAllSelect get() = selectNum == canSelectSet.size
    /**
     * Keyed by productSerialNo, so two items with the same serial share one entry. LinkedHashMap
     * keeps insertion order, so itemNos lists serials in the order they were checked.
     */
    private val selectMap = LinkedHashMap<String, ProductItem>()
    /**
     * Serials whose referencePrice is positive; maintained by initCanSelectSetMap.
     */
    private val canSelectSet = HashSet<String>()

    /**
     * Items with referencePrice zero or below are refused and false is returned; the map is
     * unchanged in that case.
     */
    fun markSelect(item: ProductItem): Boolean {
        if (item.referencePrice <= 0.0) return false
        selectMap[item.productSerialNo] = item
        return true
    }

    fun markUnSelect(item: ProductItem) {
        selectMap.remove(item.productSerialNo)
    }

    /**
     * Clears the map and the counter but does not notify, so checkboxes already on screen keep
     * their ticks until the rows are rebound.
     */
    fun clearAllSelect() {
        selectMap.clear()
        selectNum = 0
    }

    /**
     * Only the counter changes; selectMap is untouched, so selectCount and itemNos reflect items
     * only after they are added through markSelect.
     */
    fun whenSelectAllStatus() {
        selectNum = canSelectSet.size
    }

    val selectCount get() = selectMap.size

    /**
     * Serial numbers of the checked items, in check order.
     */
    val itemNos
        get() = selectMap.values.map { it.productSerialNo }

    /**
     * onChanged fires only for notifyDataSetChanged, not for range or item notifications, so only
     * full refreshes rebuild canSelectSet.
     */
    val observer: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            initCanSelectSetMap(data)
        }
    }

    /**
     * Paired with release, which unregisters the same observer.
     */
    init {
        registerAdapterDataObserver(observer)
    }

    /**
     * Adds or removes each serial present in the given list according to its referencePrice; e.g.
     * an item at 10.0 is added, and if a later refresh shows it at 0.0 it is removed. Serials
     * absent from the list are left as they were.
     */
    fun initCanSelectSetMap(data: List<ProductItem>) {
        data.forEach {
            if (it.referencePrice > 0.0) {
                canSelectSet.add(it.productSerialNo)
            } else {
                canSelectSet.remove(it.productSerialNo)
            }
        }
    }

    /**
     * The slot just past the last item is the footer; getItemCount only includes it when a detail
     * model exists, so with 3 items and no model position 3 is never asked for.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == data.size) {
            Integer.MIN_VALUE
        } else if (data[position].matchInfo != null && supportMatchInfo) -2
        else -1
    }

    /**
     * 绑定商品的交付状态
     */
    private fun bindStatus(
        parser: ProductItemParser,
        item: ProductItem,
        itemView: View,
        position: Int
    ) {
        // With a serial, the status bar shows the numbered label, and both the label and the copy
        // icon put the serial on the clipboard.
        if (item.productSerialNo.isNotEmpty()) {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).productStatusBar.visible()
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvNumbering.text =
                "编号 ${item.productSerialNo}"
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvNumbering.setOnClickListener {
                item.productSerialNo.clipboard(context = context)
            }
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivCopy.setOnClickListener {
                item.productSerialNo.clipboard(context = context)
            }
        } else {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).productStatusBar.gone()
        }
        // Status text needs both the parser's rule and the adapter-wide showStatus switch; the
        // colour below is set either way.
        if (parser.needShowStatusText() && showStatus) {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvStatus.visible()
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvStatus.text =
                parser.getStatusName()
        } else {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvStatus.gone()
        }
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvStatus.setTextColor(parser.getStatusTextColor())
        // The sale bar needs both a non-empty sellStatusDesc and isInstantly. The entries are
        // joined with two spaces and no trailing separator; ["a","b","c"] becomes "a  b  c".
        if (item.sellStatusDesc.isNotEmpty() && item.isInstantly) {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).productSaleBar.visible()
            val str = StringBuilder()
            item.sellStatusDesc.forEachIndexed { index, s ->
                str.append(s)
                if (index != item.sellStatusDesc.size - 1) str.append("  ")
            }
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvProductSaleStatus.text =
                str.toString()
        } else {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).productSaleBar.gone()
        }
        val returnState = item.returnStatus
        // The return badge is considered only for these four return statuses; within them
        // returnType 1, 2 or 3 picks the label and any other value hides it.
        if (returnState == ReturnStatusEnum.PENDINGRETURNREVIEW.status
            || returnState == ReturnStatusEnum.WAIT_RETURN.status
            || returnState == ReturnStatusEnum.RETURNING.status
            || returnState == ReturnStatusEnum.HAD_RETURN.status
        ) {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvReturnStatus.visible()
            when (item.returnType) {
                1 -> {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvReturnStatus.text =
                        "主动"
                }
                2 -> {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvReturnStatus.text =
                        "强退"
                }
                3 -> {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvReturnStatus.text =
                        "有责"
                }
                else -> {
                    // Text is cleared as well as hidden, so a recycled row does not keep the
                    // previous item's label.
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvReturnStatus.apply {
                        text = null
                        gone()
                    }

                }
            }
        } else {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvReturnStatus.apply {
                gone()
                text = null
            }
        }
    }

    /**
     * 绑定商品和SKU信息
     */
    private fun bindSkuAndProductInfo(
        parser: ProductItemParser,
        item: ProductItem,
        itemView: View,
        position: Int
    ) {
        // Title joins the level name and product name through setSkuLevelAndProduct.
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvTitle.setSkuLevelAndProduct(
            item.levelName, item.productName
        )
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvSkuName.text =
            item.skuName
        if (!item.imei.isNullOrBlank()) {
            // A categoryId of 1 formats the value with imei_string; any other category uses
            // serial_string with the same value.
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).productImeiTv.text =
                if (item.categoryId == 1) itemView.context.getString(
                    R.string.imei_string,
                    item.imei
                ) else itemView.context.getString(R.string.serial_string, item.imei)
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).productImeiTv.visible()
        } else itemView.findViewById<ProductItemContainer>(R.id.productContainer).productImeiTv.gone()
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvItemTransitionHint.apply {
            // sourceSystemCode 3 shows the pop2opt string resource and 4 shows fixed text; every
            // other code hides the hint. The in-inspection branch of bindItemHolder repeats this
            // mapping for its own hint view.
            when (item.sourceSystemCode) {
                3 -> {
                    visibility = View.VISIBLE
                    text = this@ProductListAdapter.context.getString(R.string.pop2opt)
                }
                4 -> {
                    visibility = View.VISIBLE
                    text = "批量求购转代拍"
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }
        // The top row appears only with a non-blank product name, and its joinVendorFlag then
        // follows isExemptionInspection; with a blank name the whole top row is hidden.
        if (!item.productName.isNullOrBlank()) {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).llTop.visible()
            if (item.isExemptionInspection) {
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).joinVendorFlag.visible()
            } else {
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).joinVendorFlag.gone()
            }
        } else {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).llTop.gone()
        }
        // Overrides the default hide done in bindItemHolder; the returned and returning branches
        // there later force it visible again.
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvSkuName.visibility =
            if (item.skuName.isNullOrBlank()) View.GONE else View.VISIBLE
        // joinVendorFlag1 follows isExemptionInspection whatever the product name.
        if (item.isExemptionInspection) {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).joinVendorFlag1.visible()
        } else {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).joinVendorFlag1.gone()
        }
        // 显示云签标签
        if (item.inspectionType == 1) {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivYunTag.visible()
        } else {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivYunTag.gone()
        }
    }

    /**
     * 绑定商品的各种售价
     */
    private fun bindPriceArea(
        parser: ProductItemParser,
        item: ProductItem,
        itemView: View,
        position: Int
    ) {
        // Every price view starts hidden so a recycled row begins clean; each branch below reveals
        // only the views it fills.
        itemView.findViewById<ProductPriceItemView>(R.id.today_reference_price_view).gone()
        itemView.findViewById<ProductPriceItemView>(R.id.deal_price_view).gone()
        itemView.findViewById<ProductPriceItemView>(R.id.bid_price_view).gone()
        val immediatelyLl = itemView.findViewById<View>(R.id.immediately_sale_price_layout)
        immediatelyLl.gone()
        itemView.findViewById<ProductPriceItemView>(R.id.immediately_sale_price_view).gone()
        itemView.findViewById<ProductPriceItemView>(R.id.pay_price_view).gone()
        // When the parser hides the price area, both the showcase and the sell-immediately entry
        // are hidden and nothing else is bound.
        if (parser.priceAreaVisible()) {
            // Safe call, so a layout without R.id.line is tolerated.
            itemView.findViewById<View>(R.id.line)?.gone()
            itemView.findViewById<View>(R.id.price_showcase).visible()
            val todayPriceView =
                itemView.findViewById<ProductPriceItemView>(R.id.today_reference_price_view)
            val topPriceVisible = parser.topPriceVisible() // 今日参考价
            if (topPriceVisible) {
                todayPriceView.visibility = View.VISIBLE
                todayPriceView.setDesc("今日参考价")
                // A price of zero or below is passed as null so the view falls back to the
                // none_price text.
                todayPriceView.setValueAndMoneyText(
                    if (item.referencePrice <= 0.0) null else item.referencePrice,
                    noSetText = R.string.none_price
                )
            }
            val upAuctionPriceView =
                itemView.findViewById<ProductPriceItemView>(R.id.bid_price_view)// 上拍价或者上次上拍
            // With an order detail model the parser is bypassed: the bid price shows only for
            // in-stock or in-trading items with upAuctionPrice above zero. An in-stock item with
            // upAuctionPrice 0.0 therefore shows no bid price in this mode.
            val bottomPriceVisible = if (orderDetailModel != null) {
                (item.status == ProductStatusEnum.STATUS_IN_STOCK.status ||
                        item.status == ProductStatusEnum.STATUS_IN_TRADING.status) && item.upAuctionPrice > 0.0
            } else {
                parser.bottomPriceVisible()
            }
            if (bottomPriceVisible) {
                upAuctionPriceView.visibility = View.VISIBLE
                var descStringColor = R.color.color_9e9e9e
                var desc = ""
                var valueColor = R.color.color_333333
                // needConfirm with in-stock status gives the history label in grey. Otherwise
                // isRecentChangePrice decides: true gives the latest label with label and value in
                // orange, while false or null gives the plain label in grey with a dark value.
                if (item.needConfirm && item.status == ProductStatusEnum.STATUS_IN_STOCK.status) {
                    desc = "历史上拍价"
                } else {
                    if (item.isRecentChangePrice == true) {
                        descStringColor = R.color.color_ff633c
                        desc = "最新上拍价"
                        valueColor = descStringColor
                    } else {
                        descStringColor = R.color.color_9e9e9e
                        valueColor = R.color.color_333333
                        desc = "上拍价"
                    }
                }
                upAuctionPriceView.setDesc(desc)
                upAuctionPriceView.setDescColor(
                    ContextCompat.getColor(
                        itemView.context,
                        descStringColor
                    )
                )
                // Zero or negative bid prices become null, giving the view's default empty text.
                upAuctionPriceView.setValueAndMoneyText(
                    if (item.upAuctionPrice <= 0.0) null else item.upAuctionPrice,
                    textColor = valueColor,
                    suffixTextColor = valueColor
                )
            }
            val finalPriceView =
                itemView.findViewById<ProductPriceItemView>(R.id.deal_price_view) // 成交价
            if (parser.finalPriceVisible()) {
                finalPriceView.visibility = View.VISIBLE
                finalPriceView.setDesc(itemView.context.getString(R.string.final_price))
                // The premium rate is passed along with the sold price; a sold price of zero or
                // below becomes null.
                finalPriceView.setValueAndMoneyText(
                    if (item.soldPrice <= 0.0) null else item.soldPrice,
                    premiumRate = item.premiumRate
                )
            }
            val finalSettleAmountView =
                itemView.findViewById<ProductPriceItemView>(R.id.pay_price_view)
            if (parser.soldPriceVisible()) {
                finalSettleAmountView.visibility = View.VISIBLE
                finalSettleAmountView.setDesc("结算金额")
                // Settle amounts of zero or below show as empty rather than 0.
                val amount = if (item.settleAmount <= 0.0) null else item.settleAmount
                finalSettleAmountView.setValueAndMoneyText(
                    amount
                )
            }
            // 强退且已退货
            val selfReturn =
                item.returnType == 2 && item.returnStatus == ReturnStatusEnum.HAD_RETURN.status
            // 即时卖价
            if (parser.sellImmediatelyPriceVisible()) {
                // When the guaranteed-sale price shows, the reference, deal and bid price views
                // are hidden again, so this block must run after them to override them; only the
                // settle amount stays, aligned right. instantlyPrice of zero or below becomes
                // null, otherwise it is converted to Double.
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).sellImmediatelyTag.visible()
                immediatelyLl.visible()
                val instantVisible =
                    itemView.findViewById<ProductPriceItemView>(R.id.immediately_sale_price_view)
                instantVisible.visible()
                instantVisible.setDesc("保卖价")
                instantVisible.setValueAndMoneyText(
                    if (item.instantlyPrice <= 0) null else item.instantlyPrice.toDouble()
                )
                todayPriceView.gone()
                finalPriceView.gone()
                upAuctionPriceView.gone()
                finalSettleAmountView.gravity = Gravity.RIGHT
            } else {
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).sellImmediatelyTag.gone()
            }
            // 保卖或者马上卖访问区域
            itemView.findViewById<LinearLayout>(R.id.ll_sell_immediate).apply {
                // The entry shows only when the parser allows it and the item is not in the
                // forced-return, already-returned state.
                visibility =
                    if (parser.sellImmediatelyVisible() && !selfReturn) View.VISIBLE else View.GONE
            }
            // A positive p11Price is shown through formatMoney with a unit suffix; otherwise the
            // text is set to empty so a recycled row does not keep an old price.
            if (item.p11Price > 0) {
                itemView.findViewById<TextView>(R.id.tv_stable_sale_price).text =
                    "${item.p11Price.formatMoney()}元"
            } else {
                itemView.findViewById<TextView>(R.id.tv_stable_sale_price).text = ""
            }
            // Tapping the entry forwards the item to sellImmediatelyListener and does nothing when
            // no listener is set.
            itemView.findViewById<LinearLayout>(R.id.ll_sell_immediate).setOnClickListener {
                sellImmediatelyListener?.sellProductByInstantly(item)
            }
        } else {
            itemView.findViewById<View>(R.id.price_showcase).gone()
            itemView.findViewById<LinearLayout>(R.id.ll_sell_immediate).gone()
        }
    }

    /**
     * 绑定申诉和退货
     */
    private fun bindShenSuAndReturn(
        parser: ProductItemParser,
        item: ProductItem,
        itemView: View,
        position: Int
    ) {
        // The return-detail button shows only when the item has a return status name. Its click
        // listener is attached either way, but a hidden button receives no taps.
        if (item.returnStatusName.isNullOrEmpty()) {
            itemView.findViewById<OperateButton>(R.id.tv_return_detail).gone()
        } else {
            itemView.findViewById<OperateButton>(R.id.tv_return_detail).visible()
        }
        itemView.findViewById<OperateButton>(R.id.tv_return_detail).setOnClickListener {
            // Opens the return detail screen, with extras built from the item's serial number.
            itemView.context.startActivity(
                Intent(
                    itemView.context, ReturnDetailActivity::class.java
                ).apply {
                    putExtras(ReturnDetailActivity.setArguments(item.productSerialNo))
                }
            )
        }

        // The appeal button gets its listener only when shown; a recycled hidden button keeps its
        // old listener but cannot be tapped.
        if (item.appealStatusName.isNullOrEmpty()) {
            itemView.findViewById<OperateButton>(R.id.tv_appeal_detail).gone()
        } else {
            itemView.findViewById<OperateButton>(R.id.tv_appeal_detail).visible()
            itemView.findViewById<OperateButton>(R.id.tv_appeal_detail).setOnClickListener {
                itemView.context.startActivity(
                    Intent(
                        itemView.context,
                        ProductAppealDetailActivity::class.java
                    ).apply {
                        putExtras(ProductAppealDetailActivity.setArguments(item.productSerialNo))
                    }
                )
            }
        }
    }

    /**
     * 绑定描述提示区域
     */
    private fun bindWarningArea(parser: ProductItemParser, item: ProductItem, itemView: View) {
        // The tips container starts hidden, and each of the description, buyer-confirmation and
        // risk sections below shows it again, so it appears if any one of them has content. The
        // exception tip at the end does not touch it.
        itemView.findViewById<LinearLayout>(R.id.ll_tips).gone()
        // 描述
        if (!item.confirmReason.isNullOrEmpty() && item.needConfirm && !item.buyerConfirmation) {
            itemView.findViewById<LinearLayout>(R.id.ll_tips).visible()
            itemView.findViewById<LinearLayout>(R.id.ll_description).visible()
            itemView.findViewById<TextView>(R.id.tv_description).text = item.confirmReason
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_description).gone()
        }
        // 他人收货描述item
        val itemOtherReceiveLl = itemView.findViewById<View>(R.id.product_item_desc_ll)
        // Reads buyerConfirmation through the parser's item; when set, it reveals both the tips
        // container and the other-receiver description row.
        if (parser.getItem().buyerConfirmation) {
            // 延迟打款
            itemView.findViewById<LinearLayout>(R.id.ll_tips).visible()
            // 他人收货描述
            itemOtherReceiveLl.visible()
        } else {
            itemOtherReceiveLl.gone()
        }
        // 代收货帮助提示
        val delayPayHelpTv = itemView.findViewById<TextView>(R.id.tv_delay_pay_help)
        // Help text comes from the OptCaseManager key "buyer_confirmation_android" and falls back
        // to empty when the key has no value.
        delayPayHelpTv.text =
            OptCaseManager.getKeyValue("buyer_confirmation_android")?.value
                ?: ""
        val imgvDelayPayHelp = itemView.findViewById<ImageView>(R.id.imgv_delay_pay_help)
        // Tapping the row shows buyerConfirmationDesc in a bubble anchored on the help icon.
        itemOtherReceiveLl.setOnClickListener {
            showReasonHelpDesc(parser.getItem().buyerConfirmationDesc, imgvDelayPayHelp)
        }
        // 交易风险提示区域
        itemView.findViewById<LinearLayout?>(R.id.ll_confirm_risk)?.removeAllViews()
        itemView.findViewById<LinearLayout>(R.id.ll_confirm_risk)?.gone()
        // Each risk result adds one entry through ConfirmRiskTool with a fixed title. The row's
        // context is cast to FragmentActivity, so the list must be hosted in one or the cast
        // throws ClassCastException.
        if (!item.riskControlResults.isNullOrEmpty()){
            itemView.findViewById<LinearLayout>(R.id.ll_tips).visible()
            item.riskControlResults?.forEach { result ->
                ConfirmRiskTool.addConfirmRisk(
                    itemView.context as FragmentActivity,
                    itemView.findViewById(R.id.ll_confirm_risk),
                    riskText = result.hint,
                    title = "交易风险提示",
                    tips = result.tips
                )
            }
        }
        // 服务异常
        val exceptionVisible = item.operationExceptionInfo?.exceptionTypeDesc.isNullOrBlank().not()
        // The exception tip shows when exceptionTypeDesc is non-blank; a null
        // operationExceptionInfo counts as blank.
        if (exceptionVisible) {
            itemView.findViewById<LinearLayout>(R.id.exception_tip).visible()
            itemView.findViewById<MaterialTextView>(R.id.exception_tip_tv).visible()
            itemView.findViewById<MaterialTextView>(R.id.exception_tip_tv).text =
                item.operationExceptionInfo?.exceptionTypeDesc
        } else {
            itemView.findViewById<LinearLayout>(R.id.exception_tip).gone()
        }
    }

    /**
     * 绑定商品的操作
     */
    private fun bindOperateArea(
        parser: ProductItemParser,
        item: ProductItem,
        itemView: View,
        position: Int
    ) {
        // Only the delete click is wired here, with the position captured at bind time; this
        // method does not set the delete button's visibility.
        itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            productDeleteListener?.deleteProduct(item, position)
        }
    }

    /**
     * 绑定商品Holder
     */
    fun bindItemHolder(itemModel: ProductItem, itemView: View, position: Int) {
        // Covers calls to this public method on a view that did not come from onCreateViewHolder.
        if (!this::context.isInitialized) context = itemView.context
        // Uses the net-layer ReturnStatusEnum, not the seller one imported above. For these four
        // statuses, a pickup-code line appears only when canChangeReturnMethod is not true,
        // returnMethod is 200 and isReceived is not true. Then an empty destCode gives the "being
        // generated" text, and otherwise the code is appended; e.g. destCode "A1" gives "提货码：A1".
        // Every other status gives null, which hides the line below.
        val returnReminderString = when (itemModel.returnStatus) {
            com.qualador.opt.net.enums.ReturnStatusEnum.WAIT_RETURN.status,
            com.qualador.opt.net.enums.ReturnStatusEnum.RETURNING.status,
            com.qualador.opt.net.enums.ReturnStatusEnum.RETURN_CHECK.status,
            com.qualador.opt.net.enums.ReturnStatusEnum.RETURNED.status -> {
                if (itemModel.canChangeReturnMethod == true
                    || itemModel.returnMethod != 200
                    || itemModel.isReceived == true
                ) null
                else when {
                    itemModel.destCode.isNullOrEmpty() -> "提货码生成中"
                    else -> "提货码：${itemModel.destCode}"
                }
            }
            else -> null
        }
        // The checkbox area exists only in selection mode.
        if (checkedParam != null) {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkboxArea.visible()
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkboxPlace.visible()
            // Only items with a positive reference price can be ticked, matching markSelect and
            // canSelectSet.
            if (itemModel.referencePrice > 0.0) {
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.setBackgroundResource(R.drawable.bg_checkbox)
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.visibility =
                    if (checkedParam.canChecked) View.VISIBLE else View.GONE
                // Listeners are detached before isChecked is restored; otherwise restoring a
                // recycled row's state would fire the previous item's listener and corrupt
                // selectMap and selectNum.
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.setOnClickListener(null)
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.setOnCheckedChangeListener(null)
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.isChecked =
                    selectMap[itemModel.productSerialNo] != null
                // Each toggle updates selectMap and selectNum together, then reports the new state
                // through onSelectChanged.
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        markSelect(itemModel)
                        selectNum++
                    } else {
                        markUnSelect(itemModel)
                        selectNum--
                    }
                    onSelectChanged?.invoke(isChecked)
                }
                // Tapping anywhere in the area flips the checkbox, which runs the listener above.
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkboxArea.setOnClickListener {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.isChecked = !itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.isChecked
                }
            } else {
                // Unselectable items get the unclickable drawable and are forced unchecked with no
                // listener attached; a tap unticks the box again and shows a toast, and the area
                // forwards its taps to that same handler through callOnClick.
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.setBackgroundResource(R.drawable.checkbox_unclickable)
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.setOnCheckedChangeListener(null)
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.isChecked = false
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.setOnClickListener {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.isChecked = false
                    ToastUtils.showToast("无参考价，无法批量上拍")
                }
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkboxArea.setOnClickListener {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkBox.callOnClick()
                }
            }
        } else {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkboxArea.gone()
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkboxPlace.gone()
        }
        // 商品模型数据解析
        val productItemParser = ProductItemParser(itemModel)
        // For sub-accounts, the container gets a disabled-tap message and is clickable only where
        // the parser's isJdxSubEnable allows.
        if (JdxSubAccountManager.isJdxSubAccount()) {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer)
                .setClickDisableText("子账户暂不支持此功能")
            itemView.findViewById<ProductItemContainer>(R.id.productContainer)
                .itemClickable = productItemParser.isJdxSubEnable()
        }
        // The return-method tag shows only while returning or returned; returnMethod 200 picks the
        // blue self-pick drawable and any other value the pink logistics one.
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivTagReturnMethod.visibility =
            if (productItemParser.returningStatus == ProductStatusEnum.STATUS_RETURNING.status || productItemParser.returningStatus == ProductStatusEnum.STATUS_HAD_RETURN.status) View.VISIBLE else View.GONE

        itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivTagReturnMethod.setImageResource(
            if (itemModel.returnMethod == 200)
                R.drawable.tag_self_pick_blue
            else R.drawable.tag_logistics_pink
        )

        // 默认显示内容区域
        itemView.findViewById<LinearLayout>(R.id.fl_content).visible()
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvSkuName.gone()
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).coverVisible = false
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivFlag.gone()
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivFlag.setImageResource(R.drawable.ic_waite_confirm)
        itemView.findViewById<FrameLayout>(R.id.fl_operate).gone()
        itemView.findViewById<OptButtonGroup>(R.id.ll_operate).gone()
        itemView.findViewById<OperateButton>(R.id.tv_return_detail).gone() // 退货详情
        itemView.findViewById<LinearLayout>(R.id.ll_description).gone()
        itemView.findViewById<LinearLayout>(R.id.ll_inspection_specific).gone()
        itemView.findViewById<TextView>(R.id.tv_recharge).gone()
        itemView.findViewById<OperateButton>(R.id.tv_after_sales_details).gone()
        // The apply-returns button's text is reset because the button logic may relabel it, as the
        // "取消退货" check further down shows.
        itemView.findViewById<OperateButton>(R.id.tv_apply_returns).apply {
            text = itemView.context.getString(R.string.apply_returns)
            gone()
        }
        itemView.findViewById<LinearLayout>(R.id.ll_schedule).gone()
        // 绑定商品数据
        bindStatus(productItemParser, itemModel, itemView, position) // 商品编号、商品状态、销售状态、退货状态
        bindSkuAndProductInfo(productItemParser, itemModel, itemView, position) // 商品的款式、型号、层级和IMEI
        bindPriceArea(productItemParser, itemModel, itemView, position) // 今日参考价/上拍价/成交价/结算金额、保卖价
        bindShenSuAndReturn(productItemParser, itemModel, itemView, position) // 退货和申诉
        bindWarningArea(productItemParser, itemModel, itemView) // 调整原因、他人收货描述、交易风险提示、服务异常
        bindOperateArea(productItemParser, itemModel, itemView, position) // 删除按钮
        // Row taps open product detail; clickToLaunchGoodsDetail silently ignores rows that cannot
        // be opened.
        itemView.setOnClickListener {
            clickToLaunchGoodsDetail(it, itemModel)
        }
        // Re-shows the SKU and content areas whatever the sub-binders did; the in-inspection
        // status hides them again below.
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).skuArea.visible()
        itemView.findViewById<LinearLayout>(R.id.fl_content).visible()
        // Per-status adjustments keyed on the parser's returningStatus; a status not listed keeps
        // the state built so far.
        when (productItemParser.returningStatus) {
            ProductStatusEnum.STATUS_HAD_INSPECTED.status -> { // 已经质检
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).llTop.visible()
                if (itemModel.needConfirm) {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivFlag.visible()
                } else {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivFlag.gone()
                }
                // May show the recharge hint and attaches or clears the description tap, depending
                // on exception info and billing state.
                showRechargeView(itemView, itemModel)
                if (itemModel.needConfirm) {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivFlag.visible()
                } else {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivFlag.gone()
                }
            }
            // During inspection the normal content is replaced by the inspection block, whose hint
            // uses the same source-code mapping as bindSkuAndProductInfo.
            ProductStatusEnum.STATUS_IN_INSPECT.status -> { // 质检中
                itemView.findViewById<LinearLayout>(R.id.fl_content).gone()
                itemView.findViewById<LinearLayout>(R.id.ll_description).gone()
                itemView.findViewById<LinearLayout>(R.id.ll_inspection_specific).visible()
                val inSpectText =
                    itemView.findViewById<TextView>(R.id.tv_item_transition_hint_2)
                when (itemModel.sourceSystemCode) {
                    3 -> {
                        inSpectText.visibility = View.VISIBLE
                        inSpectText.text = context.getString(R.string.pop2opt)
                    }
                    4 -> {
                        inSpectText.visibility = View.VISIBLE
                        inSpectText.text = "批量求购转代拍"
                    }
                    else -> {
                        inSpectText.visibility = View.GONE
                    }
                }
            }
            // In stock shows the confirmation flag when needed, plus the recharge and appointment
            // hints.
            ProductStatusEnum.STATUS_IN_STOCK.status -> { // 在库
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).llTop.visible()
                if (itemModel.needConfirm) {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivFlag.visible()
                } else {
                    itemView.findViewById<ProductItemContainer>(R.id.productContainer).ivFlag.gone()
                }
                showRechargeView(itemView, itemModel)
                showAppointmentView(itemView, itemModel)
            }
            ProductStatusEnum.STATUS_IN_TRADING.status -> { // 交易中
                itemView.findViewById<LinearLayout>(R.id.ll_description).gone()
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).llTop.visible()
                showAppointmentView(itemView, itemModel)
            }
            // Dealt items and items awaiting buyer confirmation are handled the same way.
            ProductStatusEnum.STATUS_HAD_DEAL.status, // 成交
            ProductStatusEnum.STATUS_WAIT_BUYER_CONFIRM.status -> {
                itemView.findViewById<LinearLayout>(R.id.ll_description).gone()
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).llTop.visible()
            }
            ProductStatusEnum.STATUS_HAD_SETTLE.status -> { // 已结算
                itemView.findViewById<LinearLayout>(R.id.ll_description).gone()
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).llTop.visible()
                // The after-sales button stays hidden from the baseline unless hasAfterSaleButton
                // is set; it opens the after-sales deep link for this serial.
                if (itemModel.hasAfterSaleButton) {
                    itemView.findViewById<OperateButton>(R.id.tv_after_sales_details).visible()
                    itemView.findViewById<OperateButton>(R.id.tv_after_sales_details)
                        .setOnClickListener {
                            DeepLinkContract.intentToOptSalerAfterSaleDetail(itemModel.productSerialNo)
                        }
                }
            }
            // Returned items force SKU name and IMEI visible even when bindSkuAndProductInfo hid
            // them as blank.
            ProductStatusEnum.STATUS_HAD_RETURN.status -> { // 已退货
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).line.gone()
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvSkuName.visible()
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).productImeiTv.visible()
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).llTop.visible()
            }
            // Returning items force SKU name and IMEI visible too, but unlike returned items do
            // not reveal the top row here.
            ProductStatusEnum.STATUS_RETURNING.status -> { // 退货中
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).line.gone()
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).tvSkuName.visible()
                itemView.findViewById<ProductItemContainer>(R.id.productContainer).productImeiTv.visible()
                showRechargeView(itemView, itemModel)
            }
        }
        // The operate frame is shown if any of the delete button, button group or after-sales
        // button is visible at this point.
        if (itemView.findViewById<TextView>(R.id.tv_delete).visibility == View.VISIBLE
            || itemView.findViewById<OptButtonGroup>(R.id.ll_operate).visibility == View.VISIBLE
            || itemView.findViewById<OperateButton>(R.id.tv_after_sales_details).visibility == View.VISIBLE
        ) {
            itemView.findViewById<FrameLayout>(R.id.fl_operate).visibility = View.VISIBLE
        } else {
            itemView.findViewById<FrameLayout>(R.id.fl_operate).visibility = View.GONE
        }

        // The button logic gets copies of the current listeners, so changing the adapter's
        // listeners later affects only rows bound afterwards. The remind callback holds this
        // adapter and the bound position.
        val defaultLogic = ProductListAdapterOperationButtonsLogic().apply {
            setData(itemView, itemModel, productItemParser)
            this.productDeleteListener = this@ProductListAdapter.productDeleteListener
            this.productOperateListener = this@ProductListAdapter.productOperateListener
            this.sellImmediatelyListener = this@ProductListAdapter.sellImmediatelyListener
            remindClickCallback = ItemRemindCallback(itemModel, this@ProductListAdapter, position)
        }
        // ProductOperationButtonLogic decides which operation buttons this item shows and how they
        // are labelled.
        ProductOperationButtonLogic(defaultLogic).showLogic(itemModel, productItemParser)

        // Must follow the button logic: for received items or returnStatus 8, the apply-returns
        // button is hidden only if that logic labelled it "取消退货".
        if (itemModel.isReceived == true || itemModel.returnStatus == 8) {
            if (itemView.findViewById<OperateButton>(R.id.tv_apply_returns).text == "取消退货") {
                itemView.findViewById<OperateButton>(R.id.tv_apply_returns).visibility = View.GONE
            }
        }

        //申请修改退货方式显示逻辑
        val showReturnMethodChangeButton = itemModel.canChangeReturnMethod == true
        // The change-return-method button follows canChangeReturnMethod, with null counted as
        // false; a tap opens ChangeReturnMethodActivity with the serial and the item's
        // getChangedReturnMethod value.
        itemView.findViewById<OperateButton>(R.id.tv_change_return_method).visibility =
            if (showReturnMethodChangeButton) View.VISIBLE else View.GONE
        itemView.findViewById<OperateButton>(R.id.tv_change_return_method)
            .setOnClickListener {
                ChangeReturnMethodActivity.start(
                    it.context,
                    itemModel.productSerialNo,
                    itemModel.getChangedReturnMethod()
                )
            }
        // Shows the pickup-code line computed at the top of this method; a null or empty string
        // hides it.
        itemView.findViewById<TextView>(R.id.logistics_code_area).apply {
            visibility = if (!returnReminderString.isNullOrEmpty()) View.VISIBLE else View.GONE
            text = returnReminderString
        }
        // Evaluated last so it sees the final visibility of the five sections; the divider shows
        // if any one of them is visible.
        itemView.findViewById<View>(R.id.divider_line_price).visibility =
            if (itemView.findViewById<OperateButton>(R.id.tv_appeal_detail).visibility == View.VISIBLE
                || itemView.findViewById<OperateButton>(R.id.tv_return_detail).visibility == View.VISIBLE
                || itemView.findViewById<LinearLayout>(R.id.ll_description).visibility == View.VISIBLE
                || itemView.findViewById<FrameLayout>(R.id.fl_operate).visibility == View.VISIBLE
                || itemView.findViewById<LinearLayout>(R.id.ll_inspection_specific).visibility == View.VISIBLE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // An appointment record hides the divider whatever the check above decided.
        if (itemModel.appointmentRecord != null) {
            itemView.findViewById<View>(R.id.divider_line_price).gone()
        }
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).checkImeiAreaVisible()
        // Needed because the SKU area was re-shown earlier in this method; during inspection it
        // and its line end hidden.
        if (productItemParser.returningStatus == ProductStatusEnum.STATUS_IN_INSPECT.status) {
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).skuArea.gone()
            itemView.findViewById<ProductItemContainer>(R.id.productContainer).line.gone()
        }
        itemView.findViewById<ProductItemContainer>(R.id.productContainer).limitNumberWidth()
    }

    /**
     * 绑定议价状态的Holder
     */
    fun bindMatchHolder(itemModel: ProductItem, itemView: View, position: Int) {
        // Match rows reset their price views and flags before binding, since recycled views may
        // carry another item's state.
        itemView.findViewById<ProductItemContainer>(R.id.product_root).gone()
        itemView.findViewById<ProductPriceItemView>(R.id.bid_price_view).gone()
        itemView.findViewById<ProductPriceItemView>(R.id.cur_highest_price).gone()
        itemView.findViewById<ProductPriceItemView>(R.id.today_reference_price_view).gone()
        itemView.findViewById<ProductPriceItemView>(R.id.today_reference_price_view)
            .setVisibility(View.GONE)
        itemView.findViewById<ProductItemContainer>(R.id.product_root).scanTimesVisible = false
        itemView.findViewById<ProductItemContainer>(R.id.product_root).coverVisible = false
        itemView.findViewById<ProductItemContainer>(R.id.product_root).setProductInfo(itemModel)
        itemView.findViewById<ProductItemContainer>(R.id.product_root).ivFlag.visible()
        itemModel.upAuctionPrice
        // The bid price is shown truncated to Int, so 1999.9 shows as 1999; zero or below hides
        // the view.
        if (itemModel.upAuctionPrice > 0.0) {
            itemView.findViewById<ProductPriceItemView>(R.id.bid_price_view).visible()
            itemView.findViewById<ProductPriceItemView>(R.id.bid_price_view)
                .setValueMoneyText(itemModel.upAuctionPrice.toInt())
        } else {
            itemView.findViewById<ProductPriceItemView>(R.id.bid_price_view).gone()
        }
        // The highest-price view is always visible: a positive current high price is shown in the
        // stress colour, and otherwise none_price is shown in dark text.
        if (itemModel.matchInfo != null && itemModel.matchInfo!!.currentHighPrice > 0) {
            itemView.findViewById<ProductPriceItemView>(R.id.cur_highest_price).setValueMoneyText(
                itemModel.matchInfo!!.currentHighPrice,
                textColor = R.color.color_btn_stress_text
            )
            itemView.findViewById<ProductPriceItemView>(R.id.cur_highest_price).visible()
        } else {
            itemView.findViewById<ProductPriceItemView>(R.id.cur_highest_price)
                .setValueMoneyText(null, textColor = R.color.color_333333, noSetText = R.string.none_price)
            itemView.findViewById<ProductPriceItemView>(R.id.cur_highest_price).visible()
        }
        val tipTv = itemView.findViewById<TextView>(R.id.tv_tips)
        // Relies on matchInfo being non-null, which getItemViewType guarantees for this row type.
        // Statuses other than these two leave tipTv with whatever text it had before.
        when (itemModel.matchInfo!!.status) {
            EMatchStatus.TO_BT_EFFECTIVE.status -> {
                tipTv.text =
                    itemModel.matchInfo!!.matchBeginTime + " 开始议价确认"
            }
            EMatchStatus.TO_BE_CONFIRM.status -> {
                tipTv.text = itemModel.matchInfo!!.notHighestDesc
            }
        }
        // Reference price is shown truncated to Int and only when positive; otherwise it stays
        // hidden from the reset above.
        if (itemModel.referencePrice > 0.0) {
            itemView.findViewById<ProductPriceItemView>(R.id.today_reference_price_view)
                .visibility = View.VISIBLE
            itemView.findViewById<ProductPriceItemView>(R.id.today_reference_price_view)
                .setValueMoneyText(itemModel.referencePrice.toInt())
        }
        // Row, refuse and accept taps go to matchClickListener and do nothing when it is unset.
        itemView.setOnClickListener {
            matchClickListener?.onItemClick(itemModel, position)
        }
        val refuseDealButton = itemView.findViewById<TextView>(R.id.cancel_deal_btn)
        val acceptDealButton = itemView.findViewById<TextView>(R.id.accept_deal_btn)
        refuseDealButton.setOnClickListener { // 拒绝
            matchClickListener?.onRefuseClick(itemModel)
        }
        acceptDealButton.setOnClickListener { // 接受
            matchClickListener?.onMatchClick(itemModel)
        }
        // Both buttons start hidden and inert; each operate entry of a matching type reveals its
        // button, sets clickability from canUse and dims it to 0.3 alpha when unusable. A missing
        // operateName falls back to the operate type's name text.
        refuseDealButton.gone()
        refuseDealButton.isClickable = false
        acceptDealButton.gone()
        acceptDealButton.isClickable = false
        itemModel.matchInfo!!.operates?.forEach {
            when (it.operateType) {
                EnumProductOperate.REFUSE_MATCH.type -> {
                    refuseDealButton.isClickable = it.canUse
                    refuseDealButton.text = it.operateName ?: "REFUSE_MATCH"
                    refuseDealButton.visible()
                    refuseDealButton.alpha = if (it.canUse) 1F else 0.3F
                }
                EnumProductOperate.CONFORM_MATCH.type -> {
                    acceptDealButton.isClickable = it.canUse
                    acceptDealButton.text = it.operateName ?: "CONFORM_MATCH"
                    acceptDealButton.visible()
                    acceptDealButton.alpha = if (it.canUse) 1F else 0.3F
                }
            }
        }
        val llBottom = itemView.findViewById<View>(R.id.match_count_down_ll)
        val tvCountDown = itemView.findViewById<TextView>(R.id.mathing_time_cm)
        // Tags the countdown view with this row's serial number.
        tvCountDown?.tag = itemModel.productSerialNo
        // A countdown callback is attached only when a timer was registered for this serial (see
        // registCountingDown) and the match awaits confirmation. Otherwise the countdown strip and
        // both buttons become invisible, keeping their layout space.
        if (counting.isRegisterTimer(itemModel.productSerialNo)
            && itemModel.matchInfo!!.status == EMatchStatus.TO_BE_CONFIRM.status
        ) {
            counting.registCallback(
                itemModel.productSerialNo,
                MatchCountDownCallback(llBottom, tvCountDown, itemModel.productSerialNo)
            )
        } else {
            llBottom?.invisible()
            refuseDealButton.invisible()
            acceptDealButton.invisible()
        }
        // Default, unemphasised styling; the loop below switches to the emphasised style when the
        // bottom bar has content.
        tipTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.black3))
        itemView.findViewById<View>(R.id.match_stress_color_ll)
            .setBackgroundColor(Color.TRANSPARENT)
        itemView.findViewById<View>(R.id.tip_line).visible()
        // The bottom bar stays hidden unless some child other than match_bottom_line is visible;
        // the first such child shows the bar, recolours the tip, hides tip_line, tints the
        // background and ends the method. If only the divider child is visible, the default
        // styling stays.
        val bottomLl = itemView.findViewById<ViewGroup>(R.id.match_bottom_cl)
        bottomLl.gone()
        for (index in 0 until bottomLl.childCount) {
            val aimChild = bottomLl.getChildAt(index)
            val needValue =
                aimChild != itemView.findViewById<View>(R.id.match_bottom_line)
            if (needValue && aimChild.isVisible) {
                bottomLl.visible()
                tipTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_ff542a
                    )
                )
                itemView.findViewById<View>(R.id.tip_line).gone()
                itemView.findViewById<View>(R.id.match_stress_color_ll)
                    .setBackgroundColor(Color.parseColor("#FFFAF9"))
                return
            }
        }
    }

    /**
     * 绑定底部信息
     */
    private fun bindFooterViewHolder(detailModel: SupplyOrderDetail?, footerView: View) {
        // Four groups of order status fill the footer; any other status, or a null model, hides
        // the info block.
        val orderStatus = detailModel?.status
        // Awaiting delivery: a non-empty logistics number is shown with a copy action. Afterwards
        // all three dividers are hidden, so for this status the footer shows none, whatever the
        // logistics block set.
        if (detailModel != null && orderStatus == OrderStatusEnum.STATUS_WAIT_DELIVERY.status) {
            footerView.findViewById<TextView>(R.id.tv_order_time).text =
                detailModel.orderCreateTime.formatToDate()
            footerView.findViewById<LinearLayout>(R.id.ll_info).visible()
            val logisticsNo = detailModel.logisticsSerialNo
            if (logisticsNo.isNotEmpty()) {
                footerView.findViewById<RelativeLayout>(R.id.fl_logistics_order_num).visible()
                footerView.findViewById<TextView>(R.id.tv_logistics_order_num).text =
                    detailModel.logisticsSerialNo.toString()
                footerView.findViewById<TextView>(R.id.tv_logistics_copy).setOnClickListener {
                    footerView.findViewById<TextView>(R.id.tv_logistics_order_num)
                        .text.toString()
                        .clipboard(context = context)
                }
                footerView.findViewById<View>(R.id.divider_view_01).visible()
                footerView.findViewById<View>(R.id.divider_view_02).gone()
            } else {
                footerView.findViewById<View>(R.id.divider_view_01).gone()
                footerView.findViewById<View>(R.id.divider_view_02).gone()
                footerView.findViewById<RelativeLayout>(R.id.fl_logistics_order_num).gone()
            }
            footerView.findViewById<FrameLayout>(R.id.fl_cancel_time).gone()
            footerView.findViewById<View>(R.id.divider_view_01).gone()
            footerView.findViewById<View>(R.id.divider_view_02).gone()
            footerView.findViewById<View>(R.id.divider_view_03).gone()
            footerView.findViewById<FrameLayout>(R.id.fl_deal_time).gone()
            footerView.findViewById<FrameLayout>(R.id.fl_order_count).visible()
            footerView.findViewById<FrameLayout>(R.id.fl_total_price).visible()
            // A negative quantity or total shows "--"; otherwise the raw value is shown through
            // toString with no money formatting, e.g. totalQuantity -1 gives "--".
            if (detailModel.totalQuantity >= 0) footerView.findViewById<TextView>(R.id.tv_order_count).text =
                detailModel.totalQuantity.toString() else footerView.findViewById<TextView>(
                R.id.tv_order_count
            ).text = "--"
            footerView.findViewById<TextView>(R.id.tv_total_price).text =
                if (detailModel.totalPrice < 0) "--" else detailModel.totalPrice.toString()
        } else if (detailModel != null && (orderStatus == OrderStatusEnum.STATUS_IN_TRADING.status || orderStatus == OrderStatusEnum.STATUS_IN_INSPECTION.status || orderStatus == OrderStatusEnum.STATUS_WAIT_RECEIVE.status)) {
            // In trading, in inspection or awaiting receipt; awaiting receipt never shows a
            // logistics number, while the other two show it when present.
            footerView.findViewById<LinearLayout>(R.id.ll_info).visible()
            footerView.findViewById<TextView>(R.id.tv_order_time).text =
                detailModel.orderCreateTime.formatToDate()
            if (detailModel.status == OrderStatusEnum.STATUS_WAIT_RECEIVE.status) {
                footerView.findViewById<RelativeLayout>(R.id.fl_logistics_order_num).gone()
                footerView.findViewById<View>(R.id.divider_view_01).gone()
                footerView.findViewById<View>(R.id.divider_view_02).gone()
                footerView.findViewById<RelativeLayout>(R.id.fl_logistics_order_num).gone()
            } else if (detailModel.logisticsSerialNo.isNotEmpty()) {
                footerView.findViewById<RelativeLayout>(R.id.fl_logistics_order_num).visible()
                footerView.findViewById<TextView>(R.id.tv_logistics_order_num).text =
                    detailModel.logisticsSerialNo.toString()
                // The copy action reads the displayed text at tap time, not the model.
                footerView.findViewById<TextView>(R.id.tv_logistics_copy).setOnClickListener {
                    footerView.findViewById<TextView>(R.id.tv_logistics_order_num)
                        .text.toString()
                        .clipboard(context = context)
                }
                footerView.findViewById<View>(R.id.divider_view_01).visible()
                footerView.findViewById<View>(R.id.divider_view_02).gone()
            } else {
                footerView.findViewById<View>(R.id.divider_view_01).gone()
                footerView.findViewById<View>(R.id.divider_view_02).gone()
                footerView.findViewById<RelativeLayout>(R.id.fl_logistics_order_num).gone()
            }
            footerView.findViewById<FrameLayout>(R.id.fl_cancel_time).gone()
            footerView.findViewById<FrameLayout>(R.id.fl_deal_time).gone()
            footerView.findViewById<FrameLayout>(R.id.fl_order_count).visible()
            footerView.findViewById<FrameLayout>(R.id.fl_total_price).visible()
            if (detailModel.totalQuantity >= 0) footerView.findViewById<TextView>(R.id.tv_order_count).text =
                detailModel.totalQuantity.toString() else footerView.findViewById<TextView>(
                R.id.tv_order_count
            ).text = "--"
            footerView.findViewById<TextView>(R.id.tv_total_price).text =
                if (detailModel.totalPrice < 0) "--" else detailModel.totalPrice.toString()
        } else if (detailModel != null && orderStatus == OrderStatusEnum.STATUS_COMPLETED.status) {
            // Completed orders prefix the logistics number with the carrier name, so the copy
            // action copies both, joined by a space.
            footerView.findViewById<LinearLayout>(R.id.ll_info).visible()
            footerView.findViewById<TextView>(R.id.tv_order_time).text =
                detailModel.orderCreateTime.formatToDate()
            if (detailModel.logisticsSerialNo.isNotEmpty()) {
                footerView.findViewById<RelativeLayout>(R.id.fl_logistics_order_num).visible()
                footerView.findViewById<TextView>(R.id.tv_logistics_order_num).text =
                    detailModel.logisticsCoopName + " " + detailModel.logisticsSerialNo
                footerView.findViewById<TextView>(R.id.tv_logistics_copy).setOnClickListener {
                    footerView.findViewById<TextView>(R.id.tv_logistics_order_num)
                        .text.toString()
                        .clipboard(context = context)
                }
            } else {
                footerView.findViewById<RelativeLayout>(R.id.fl_logistics_order_num).gone()
            }
            footerView.findViewById<FrameLayout>(R.id.fl_cancel_time).gone()
            // The deal time row shows soldTime for completed orders only.
            footerView.findViewById<FrameLayout>(R.id.fl_deal_time).visible()
            footerView.findViewById<TextView>(R.id.tv_deal_time).text =
                detailModel.soldTime.formatToDate()
            footerView.findViewById<FrameLayout>(R.id.fl_order_count).visible()
            footerView.findViewById<FrameLayout>(R.id.fl_total_price).visible()
            if (detailModel.totalQuantity >= 0) footerView.findViewById<TextView>(R.id.tv_order_count).text =
                detailModel.totalQuantity.toString() else footerView.findViewById<TextView>(
                R.id.tv_order_count
            ).text = "--"
            footerView.findViewById<TextView>(R.id.tv_total_price).text =
                if (detailModel.totalPrice < 0) "--" else detailModel.totalPrice.toString()
        } else if (detailModel != null && orderStatus == OrderStatusEnum.STATUS_CANCELLED.status) {
            // Cancelled orders never show a logistics number; order and cancel times are both
            // filled.
            footerView.findViewById<LinearLayout>(R.id.ll_info).visible()
            footerView.findViewById<RelativeLayout>(R.id.fl_logistics_order_num).gone()
            footerView.findViewById<TextView>(R.id.tv_order_time).text =
                detailModel.orderCreateTime.formatToDate()
            footerView.findViewById<TextView>(R.id.tv_cancel_time).text =
                detailModel.cancelTime.formatToDate()
            footerView.findViewById<View>(R.id.divider_view_01).visible()
            footerView.findViewById<View>(R.id.divider_view_03).gone()
            footerView.findViewById<FrameLayout>(R.id.fl_deal_time).gone()
            footerView.findViewById<FrameLayout>(R.id.fl_order_count).visible()
            footerView.findViewById<FrameLayout>(R.id.fl_total_price).visible()
            if (detailModel.totalQuantity >= 0) footerView.findViewById<TextView>(R.id.tv_order_count).text =
                detailModel.totalQuantity.toString() else footerView.findViewById<TextView>(
                R.id.tv_order_count
            ).text = "--"
            footerView.findViewById<TextView>(R.id.tv_total_price).text =
                if (detailModel.totalPrice < 0) "--" else detailModel.totalPrice.toString()
        } else {
            // Also reached when detailModel is null, though getItemCount then creates no footer.
            footerView.findViewById<LinearLayout>(R.id.ll_info).gone()
        }
    }

    /**
     * Replaces the model without notifying; the footer's appearance or removal and the new
     * bid-price rule show only after the caller triggers a refresh.
     */
    fun resetDetailMode(orderDetailModel: SupplyOrderDetail?) {
        this.orderDetailModel = orderDetailModel
    }

    /**
     * After this, full refreshes no longer rebuild canSelectSet. Because counting is lazy, calling
     * this on an adapter that never used it first creates a Counting and then cancels it.
     */
    fun release() {
        unregisterAdapterDataObserver(observer)
        counting.cancel()
    }

    /**
     * Registers a timer for every item with matchInfo, keyed by serial and timed by timeOutStamp,
     * then starts them all. It must run before match rows bind, since bindMatchHolder attaches a
     * callback only for serials registered here.
     */
    fun registCountingDown() {
        data.forEach {
            if (it.matchInfo != null) {
                counting.registTimer(it.productSerialNo, it.matchInfo!!.timeOutStamp)
            }
        }
        counting.start()
    }

    /**
     * Empty holders; their types only steer onBindViewHolder, and binders look views up on
     * itemView each time.
     */
    inner class ProductItemModelHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class OptDetailFooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class PriceMatchViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * One Counting shared by all match rows, keyed by product serial number.
     */
    private val counting by lazy { Counting() }

    /**
     * 点击商品条目跳转到商品详情界面
     * @param itemModel 某一商品数据模型
     */
    private fun clickToLaunchGoodsDetail(view: View, itemModel: ProductItem) {
        // Rows without a serial, or whose order awaits delivery or receipt, are not opened.
        if (itemModel.productSerialNo.isEmpty()
            || itemModel.orderStatus == OrderStatusEnum.STATUS_WAIT_DELIVERY.status
            || itemModel.orderStatus == OrderStatusEnum.STATUS_WAIT_RECEIVE.status
        ) {
            return
        }
        view.context.startActivity(
            Intent(
                view.context, ProductDetailActivity::class.java
            ).apply {
                putExtras(ProductDetailActivity.setArguments(itemModel.productSerialNo))
            }
        )
    }

    /**
     * 有预约信息时显示预约提示语
     */
    private fun showAppointmentView(itemView: View, item: ProductItem) {
        // Only reveals the schedule row; it stays hidden from the baseline reset when there is no
        // appointment record.
        if (item.appointmentRecord != null) {
            itemView.findViewById<LinearLayout>(R.id.ll_schedule).visible()
            itemView.findViewById<TextView>(R.id.tv_tip_schedule).text = item.appointmentTip
        }
    }

    /**
     * 以气泡显示原因说明
     */
    private fun showReasonHelpDesc(text: String?, gravityView: View) {
        // A 180dp-wide bubble shown below the anchor view; a null text shows as empty.
        val builder = Builder()
        builder.width = dp2px(180f).toInt()
        builder.gravity = Gravity.BOTTOM
        builder.build().showTip(gravityView, text.orEmpty())
    }

    private fun showRechargeView(itemView: View, item: ProductItem) {
        // Counts as needing recharge only when isLogisticsBillPay is exactly false; null does not.
        val needRecharge =
            item.isLogisticsBillPay == false
        val exceptionVisible = !item.operationExceptionInfo?.exceptionTypeDesc.isNullOrBlank()
        // Exception info takes priority over recharge. Each branch sets or clears the description
        // tap, so a recycled row never keeps a stale fine-list action; the recharge tap opens the
        // fine list through DeepLinkContract with false.
        when {
            exceptionVisible -> {
                itemView.findViewById<TextView>(R.id.tv_recharge).gone()
                itemView.findViewById<LinearLayout>(R.id.ll_description).setOnClickListener(null)
            }
            needRecharge -> {
                itemView.findViewById<TextView>(R.id.tv_recharge).visible()
                itemView.findViewById<LinearLayout>(R.id.ll_description).setOnClickListener {
                    DeepLinkContract.toReactNativeFineList(false)
                }
            }
            else -> {
                itemView.findViewById<TextView>(R.id.tv_recharge).gone()
                itemView.findViewById<LinearLayout>(R.id.ll_description).setOnClickListener(null)
            }
        }
    }

    companion object
}
