/*
 * Renders each buyer order as three RecyclerView rows (a header, a goods row and a payment row)
 * followed by one footer row, and tracks which orders are selected. getItemViewType reads each
 * item's typeView, or -1000 for the extra last position; onCreateViewHolder inflates the matching
 * layout and onBindViewHolder sends the item to the matching bind method. Each order row opens the
 * detail screen for its order code. The payment row runs a countdown timer kept in the warning
 * view's tag, and binding clears that timer before it may start a new one. Selection lives in
 * selectCache and the select* totals, and every change is reported through updateSelectStatus.
 */
package com.qualador.opt.buyer.orderlist

import android.graphics.Color
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.formatToDayCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderdetail.ui.AflGoodsOrderDetailActivity
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.MyCountDownTimer
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.OnCountDownListener
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.luban.kernel.utils.dp2px as spanDp2px
import com.qualador.opt.optpublic.utils.sp2px
import com.qualador.opt.optpublic.widget.span.CenteredImageSpanV2

import java.math.BigDecimal

import kotlinx.android.synthetic.main.afl_layout_buyer_order_list_afl_statistics_bottom.view.*
import kotlinx.android.synthetic.main.afl_layout_buyer_order_list_center.view.*
import kotlinx.android.synthetic.main.afl_layout_buyer_order_list_order_top.view.*

class AflBuyerOrderListAdapter(
        private val activity: BaseActivity,
        private val data: List<AflBuyerOrderListItem>,
        private val status: String? = null,
        private var countDownEnd: () -> Unit,
        private val clickOperateListener: AflOnClickOrderListListener,
        private val onFineClick: (String, View) -> Unit,
        private val onPayCheckClick: (String, Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    private val selectCache = SparseArray<String>()//这个position不是layout.position而是item.position 从0开始
    // Reused output list for obtainSelectedOrderList; every call clears and refills this same
    // instance, so a list returned earlier changes too.
    private val selectedOrderList = mutableListOf<String>()
    // Reported as the first argument of updateSelectStatus; selectAll sets it, while unSelectAll,
    // setNotSelectAll and range inserts clear it.
    private var isAllSelect = false
    private var isAllUnSelect = false
    // Selected order total reported to updateSelectStatus; selectAll copies it from
    // loadedOrderAmount and unSelectAll resets it to 0.0.
    @Suppress("JoinDeclarationAndAssignment")
    private var selectAmount: Double
    private var selectNum = 0 // 选中的订单量
    // Selected service fee, kept as BigDecimal; it follows the same copy and reset rules as
    // selectAmount.
    private var selectServiceFee: BigDecimal
    // Totals for all loaded orders, set from outside; selectAll copies them into the select*
    // fields instead of summing selectCache, so they must be current before selectAll is called.
    var loadedOrderAmount = 0.0

    // Loaded service fee, copied into selectServiceFee by selectAll.
    @Suppress("JoinDeclarationAndAssignment")
    var loadedServiceFee: BigDecimal

    var loadedOrderNum: Int = 0

    // Passed through unchanged as the last argument of every updateSelectStatus call.
    var isBC = false

    // 第一个参数=>是否选中全部，第二个参数->可提交订单的价格，第三个参数=>可提交订单的数量
    var updateSelectStatus : ((Boolean, Double, Int, BigDecimal, Boolean) -> Unit)? = null

    // Read only when the footer row is bound, so after a change the footer position must be
    // notified before the new state shows.
    var footerStatus: FooterStatus = FooterStatus.EMPTY
    // Invoked when the footer's error view is clicked; while null, the click does nothing.
    var errorClickCb: (() -> Unit)? = null


    // Gives the non-null fields their zero starting values before any binding or selection call
    // reads them.
    init {
        selectAmount = 0.0
        loadedServiceFee = BigDecimal(0)
        selectServiceFee = BigDecimal(0)
    }

    // Applies the current footerStatus to the footer view and attaches the error-click callback
    // again on every bind.
    private fun bindFooterViewHolder(itemView: View, position: Int) {
        val footerView = itemView.findViewById<FooterView>(R.id.footer_view)
        footerView.changeStatus(footerStatus)
        footerView.setOnErrorClickListener { errorClickCb?.invoke() }
    }

    // Sets both type labels from typeOrder.type; a type outside 1..4 leaves the texts that the
    // recycled view already held.
    private fun bindOrderTopHolder(itemView: View, position: Int, typeOrder: AflOrderRespItemTop) {
        when (typeOrder.type) {
            1 -> {
                itemView.tv_order_type.text = "爱分类暗拍"
                itemView.tv_order_name.text = "爱分类暗拍"
            }
            2 -> {
                itemView.tv_order_type.text = "爱分类直销"
                itemView.tv_order_name.text = "爱分类直销"
            }
            3 -> {
                itemView.tv_order_type.text = "爱分类一口价"
                itemView.tv_order_name.text = "爱分类一口价"
            }
            4 -> {
                itemView.tv_order_type.text = "爱分类统货暗拍"
                itemView.tv_order_name.text = "爱分类统货暗拍"
            }
        }
        // Status text is derived from status, subStatus, type and logistics confirmation; see
        // updateOrderStatusText.
        updateOrderStatusText(typeOrder, itemView)

        // The order number is shown with a formatted label, and copyText holds the raw code, so
        // copying yields the bare code.
        itemView.order_list_recycler_order_no.let {
            //订单号
            it.text = itemView.context.getString(R.string.order_number_param, typeOrder.code)
            it.copyText = typeOrder.code
        }
        registerOnClickItemListener(itemView, typeOrder.code)
    }

    // Status 1 has three outcomes: subStatus 1 shows the deposit-pending text; otherwise, for any
    // type but 2, an unconfirmed carrier logistics flag (anything but 1) shows the logistics text;
    // all remaining cases show full-payment-pending. Status 2 is paid, and any other value counts
    // as cancelled.
    private fun updateOrderStatusText(typeOrder: AflOrderRespItemTop, itemView: View) {
        val text = when (typeOrder.status) {
            1 -> {
                if (typeOrder.subStatus == 1) {
                    "待支付押金"
                }else {
                    if (typeOrder.type != 2) {
                        if (typeOrder.carrierLogisticsConfirmed != 1) "待确认物流信息"
                        else "待支付全款"
                    }else {
                        "待支付全款"
                    }
                }
            }
            2 -> "已支付"
            else -> {
                // Black text is set only for the cancelled case; the other branches leave whatever
                // color the view already has.
                itemView.tv_status.setTextColor(Color.BLACK)
                "已取消"
            }
        }
        itemView.tv_status.text = text
    }

    // The snapshot image is shown with 4dp rounded corners only when attachmentUrl has non-blank
    // text; otherwise the view is removed from layout.
    private fun bindOrderCenterHolder(itemView: View, info: AflOrderRespItemCenter) {
        if (!info.attachmentUrl.isNullOrBlank()) {
            itemView.snapshot_imgv.visible()
            itemView.snapshot_imgv.loadRoundCornerImage(
                    info.attachmentUrl, 4f.dp2px().toInt(), placeholder = R.drawable.bg_image_place)
        } else {
            itemView.snapshot_imgv.gone()
        }

        itemView.tv_goods_name.setText(info.goodsName)
        // Only the left padding is forced to 12dp; the other three sides keep their current
        // values.
        itemView.tv_goods_name.setPadding(12f.dp2px().toInt(), itemView.tv_goods_name.paddingTop, itemView.tv_goods_name.paddingRight, itemView.tv_goods_name.paddingBottom)
        // A unit code of 1 gives the kilogram unit and any other value the ton unit, for example
        // unitPrice 3.2 with unit 2 shows ¥3.2 per ton.
        itemView.tv_goods_price.text = "¥" + info.unitPrice + "/" + if (info.quantityUnit == 1) "千克" else "吨"
        itemView.goods_amount.text = "x" + info.quantity;

        registerOnClickItemListener(itemView, info.code)
    }

    // Top, center and bottom rows all install this listener, so a tap on any row of an order opens
    // the same detail screen.
    private fun registerOnClickItemListener(itemView: View, code: String) {
        itemView.setOnClickListener { clickItem(itemView, code) }
    }

    // Records the tap together with the adapter's status filter, then launches the detail activity
    // for the order code.
    private fun clickItem(itemView: View, code: String) {
        SensorSet.trackCheckOrderDetail(status, itemView)
        AflGoodsOrderDetailActivity.launch(itemView.context, code)
    }

    // The price is first set by subStatus: subStatus 2 shows totalAmount plus adjustAmount when
    // present, and any other value shows the deposit. The status branch below may then overwrite
    // the price text. For example, totalAmount 1200.5 and adjustAmount -0.5 are summed with
    // BigDecimal, which shows 1200.0.
    private fun bindOrderBottomHolder(itemView: View, info: AflOrderRespItemBottom) {

        if (info.subStatus == 2) {
            itemView.tv_price_prefix.text = "应付全款"
            info.adjustAmount?.let {
                val adjustAmount = BigDecimal.valueOf(it.toDouble())
                val totalAmount = BigDecimal.valueOf(info.totalAmount)
                itemView.tv_price_number.text = adjustAmount.add(totalAmount).toString()
            } ?: run {
                itemView.tv_price_number.text = BigDecimal.valueOf(info.totalAmount).toString()
            }
        }else {
            itemView.tv_price_prefix.text = "应付押金"
            itemView.tv_price_number.text = info.depositAmount.toString()
        }

        //清空倒计时
        removeCountDownTimer(itemView)
        // Status 1 shows the warning and the pay button. Status 2 and every other status hide both
        // and show totalAmount plus any adjustment, under different prefixes.
        when (info.status) {
            //待支付---显示支付按钮
            1 -> {
                itemView.ll_warn.visibility = View.VISIBLE
                if (info.subStatus == 1) {
                    setPayButton(itemView, true)
                    itemView.osb_operate.setOnClickListener {
                        onPayCheckClick.invoke(info.code, 1)
                    }
                    itemView.tv_warn.text =  "超时将自动取消并产生罚款"
                } else {
                    // When subStatus is not 1, the adjustment decides whether payment can start:
                    // with one, the adjusted total becomes payable through a type 2 pay check;
                    // without one, the button is shown disabled.
                    if (info.adjustAmount != null){
                        itemView.tv_price_number.text = BigDecimal.valueOf(info.adjustAmount.toDouble()).add(BigDecimal.valueOf(info.totalAmount)).toString()
                        itemView.tv_warn.text = "请尽快支付，未支付订单取消，押金将不会退回"
                        setPayButton(itemView, true)
                        itemView.osb_operate.setOnClickListener {
                            onPayCheckClick.invoke(info.code, 2)
                        }
                    }else {
                        setPayButton(itemView, false)
                        itemView.tv_warn.text =  "支付未开始，请和工作人员确认订单金额后支付"
                        itemView.tv_price_number.text = BigDecimal.valueOf(info.totalAmount).toString()
                    }
                }

                //待支付才开启倒计时
                if (info.payEndDt > 0) {
                    // Runs only for pending orders with a positive payEndDt; removeCountDownTimer
                    // has already cleared the tag, so a new timer can start here.
                    addCountDownTimer(info, itemView)
                }
            }
            2 -> {
                info.adjustAmount?.let {
                    itemView.tv_price_number.text = BigDecimal.valueOf(it.toDouble()).add(BigDecimal.valueOf(info.totalAmount)).toString()
                }?:kotlin.run {
                    itemView.tv_price_number.text = BigDecimal.valueOf(info.totalAmount).toString()
                }
                itemView.tv_price_prefix.text = "实付款"
                itemView.ll_warn.visibility = View.GONE
                itemView.osb_operate.visibility = View.GONE
            }
            else -> {
                info.adjustAmount?.let {
                    itemView.tv_price_number.text = BigDecimal.valueOf(it.toDouble()).add(BigDecimal.valueOf(info.totalAmount)).toString()
                }?:kotlin.run {
                    itemView.tv_price_number.text = BigDecimal.valueOf(info.totalAmount).toString()
                }
                itemView.tv_price_prefix.text = "合计"
                itemView.ll_warn.visibility = View.GONE
                itemView.osb_operate.visibility = View.GONE
            }
        }
        //罚金
        itemView.ll_warn.setOnClickListener {
            // Passes the order code and the row's anchor view, for placing whatever the callback
            // shows.
            onFineClick.invoke(info.code, itemView.anchor)
        }

        // Applied last, so for type 2 pending orders this warning text replaces any text set
        // above. A timer started above may overwrite it again on its next tick.
        if (info.type == 2 && info.status == 1) {
            itemView.ll_warn.visibility = View.VISIBLE
            itemView.tv_warn.text = "订单金额已确认，请尽快支付尾款"
        }

        // Builds the price popup each time it is clicked. The item order is the goods total, then
        // the deposit (only when above zero), then the full amount payable. The adjustment line is
        // added only when an adjustment exists and type is not 2.
        itemView.ll_money.setOnClickListener {
            var popItemWidth = 147f.dp2px()
            val floatMenu = PriceDetailFloatMenu()
            val allPriceExtra = PriceDetailFloatMenu.Extra("¥${info.totalAmount}")
            val allPriceItem = PriceDetailFloatMenu.Item("物品总计", null, allPriceExtra)
            floatMenu.addItem(allPriceItem)
            if (info.depositAmount > 0) {
                val tipPrice = PriceDetailFloatMenu.Extra("¥${info.depositAmount}")
                val tipItem = PriceDetailFloatMenu.Item("应付押金", null, tipPrice)
                floatMenu.addItem(tipItem)
            }
            if (info.adjustAmount != null) {
                // BigDecimal addition avoids double rounding, so for example 99.9 plus 0.1 shows
                // exactly 100.0.
                val waitPayAmount = PriceDetailFloatMenu.Extra("¥${BigDecimal.valueOf(info.totalAmount).add(
                    BigDecimal.valueOf(info.adjustAmount.toDouble())
                )}")
                val waitPayItem = PriceDetailFloatMenu.Item("应付全款", null, waitPayAmount)
                floatMenu.addItem(waitPayItem)
                if (info.type != 2) {
                    val adjustPriceExtra = PriceDetailFloatMenu.Extra("¥${info.adjustAmount}")
                    val adjustPriceItem = PriceDetailFloatMenu.Item("调整金额", null, adjustPriceExtra)
                    floatMenu.addItem(adjustPriceItem)
                }
            } else {
                val waitPayAmount = PriceDetailFloatMenu.Extra("¥${BigDecimal.valueOf(info.totalAmount)}")
                val waitPayItem = PriceDetailFloatMenu.Item("应付全款", null, waitPayAmount)
                floatMenu.addItem(waitPayItem)

            }
            floatMenu.show(it, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        registerOnClickItemListener(itemView, info.code)
    }

    // The disabled branch shows the button and installs its own toast listener. In the
    // enabled branch the caller sets the click listener afterwards.
    private fun setPayButton(itemView: View, enable: Boolean) {
        if (enable) {
            itemView.osb_operate.alpha = 1.0f
            itemView.osb_operate.visibility = View.VISIBLE
            itemView.osb_operate.text = "支付"
            itemView.osb_operate.setBackgroundResource(R.drawable.opt_shap_corner_red_soild_red)
            itemView.osb_operate.setTextColor(Color.WHITE)
        }else {
            itemView.osb_operate.alpha = 0.3f
            itemView.osb_operate.visibility = View.VISIBLE
            itemView.osb_operate.text = "支付未开始"

            itemView.osb_operate.setOnClickListener {
                ToastUtils.showToast("请和工作人员确认订单金额后支付")
            }
        }
    }

    // The tag check stops a second timer from starting on the same view; the timer and its
    // listener are stored together so that removeCountDownTimer can later stop the timer.
    private fun addCountDownTimer(info: AflOrderRespItemBottom, itemView: View) {
        if (itemView.tv_warn.tag == null) {
            val countDownListener = object : OnCountDownListener {
                override fun onFinish() {
                    // Safe calls on the warning view are used because the timer calls back after
                    // binding.
                    itemView.tv_warn?.text = getCountDownDesc(null)
                }

                override fun onTick(time: Long) {
                    itemView.tv_warn?.text =
                        getCountDownDesc(time.formatToDayCountDownTime())
                }
            }
            val countDownTimer = MyCountDownTimer()
            countDownTimer.start(activity, info.payEndDt, countDownListener)
            // 计时器和监听存在tag中，便于复用时停止
            itemView.tv_warn.tag = Pair(countDownTimer, countDownListener)
        }
    }

    // A null or empty time gives only the timeout warning; otherwise the formatted remaining time
    // is put in front of the warning.
    private fun getCountDownDesc(time: String?): CharSequence {
        return if (time.isNullOrEmpty()) {
            "超时将自动取消并产生罚款"
        } else {
            "支付倒计时 $time，超时将自动取消并产生罚款"
        }
    }

    // The leading space is a placeholder: the image span covers index 0 to 1, so the clock icon
    // replaces that space and sits 4dp before the content.
    private fun getClockDesc(content: String): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(" ")
            append(content)

            setSpan(
                    CenteredImageSpanV2(activity, R.drawable.icon_time_stress_color, 14f.sp2px().toInt(), paddingRight = 4f.spanDp2px().toInt()),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Stops the timer stored in the tag and clears the tag, so a recycled row never keeps a
    // countdown from the order it showed before.
    private fun removeCountDownTimer(itemView: View) {
        if (itemView.tv_warn.tag is Pair<*, *>) {
            val pair = itemView.tv_warn.tag as Pair<*, *>
            (pair.first as? MyCountDownTimer)?.stop()
            itemView.tv_warn.tag = null
        }
    }

    // Row holders carry no fields of their own; the bind methods reach the child views through
    // itemView.
    inner class AflOrderListTop(view: View) : RecyclerView.ViewHolder(view)

    inner class AFLOrderListCenter(view: View) : RecyclerView.ViewHolder(view)

    inner class AFLOrderListBottom(view: View) : RecyclerView.ViewHolder(view)

    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    // Delegates to unSelectAll, which clears the selection and rebinds every row.
    fun notifyDataChanged() = unSelectAll()

    // Newly inserted rows are not selected, so the all-selected flag is cleared while the selected
    // totals are reported unchanged.
    fun notifyItemDataRangeInserted(positionStart: Int, itemCount: Int) {
        isAllSelect = false
        notifyItemRangeInserted(positionStart, itemCount)
        updateSelectStatus?.invoke(isAllSelect, selectAmount, selectNum, selectServiceFee, isBC)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 最后一项为footer
        if (position == data.size) {
            // The position after the last data item is the footer; for example, 6 items make
            // position 6 the footer.
            bindFooterViewHolder(holder.itemView, position)
        } else {
            when(getItemViewType(position)) {
                BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_TOP.type -> {
                    bindOrderTopHolder(holder.itemView, position, data[position] as AflOrderRespItemTop)
                }
                BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_CENTER.type -> {
                    bindOrderCenterHolder(holder.itemView, data[position] as AflOrderRespItemCenter)
                }
                BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_BOTTOM.type-> {
                    bindOrderBottomHolder(holder.itemView, data[position] as AflOrderRespItemBottom)
                }
            }
        }
    }

    // The value -1000 marks the footer; onCreateViewHolder must use the same value to inflate the
    // footer layout.
    override fun getItemViewType(position: Int): Int {
        return if (position == data.size) {
            -1000
        } else data[position].typeView
    }

    // An unknown view type falls through to an empty plain View, so it shows nothing and takes no
    // binding.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_TOP.type -> {
                val view = inflater.inflate(R.layout.afl_layout_buyer_order_list_order_top, parent, false)
                AflOrderListTop(view)
            }
            BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_CENTER.type -> {
                val view = inflater.inflate(R.layout.afl_layout_buyer_order_list_center, parent, false)
                AFLOrderListCenter(view)
            }
            BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_BOTTOM.type -> {
                val view = inflater.inflate(R.layout.afl_layout_buyer_order_list_afl_statistics_bottom, parent, false)
                AFLOrderListBottom(view)
            }
            -1000 -> {
                val view = inflater.inflate(R.layout.buyer_recycler_footer, parent, false)
                FooterViewHolder(view)
            }
            else -> EmptyHolder(View(parent.context))
        }
    }

    // One row is always added for the footer, so an empty list still yields a count of 1.
    override fun getItemCount(): Int {
        //数据项加上底部footer
        return data.size + 1
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    // Clears only the all-selected flag; selectCache and the totals are left as they are.
    fun setNotSelectAll() {
        isAllSelect = false
        updateSelectStatus?.invoke(isAllSelect, selectAmount, selectNum, selectServiceFee, isBC)
    }

    // The final two characters are drawn at 0.8 size, for example the 50 in ¥12.50. The string
    // needs at least two characters, or setSpan throws an index exception.
    private fun formatSymbolMoney(amount: String): SpannableString {
        val formatterAmount = SpannableString(amount)
        formatterAmount.setSpan(RelativeSizeSpan(0.8f), amount.length - 2, amount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return formatterAmount
    }

    // selectCache is walked in ascending key order and blank order numbers are skipped, so the
    // result follows list order.
    fun obtainSelectedOrderList(): MutableList<String> {
        selectedOrderList.clear()
        for (i in 0 until selectCache.size()) {
            val orderNo = selectCache.valueAt(i)
            if (orderNo.isNullOrBlank()) {
                continue
            }
            selectedOrderList.add(orderNo)
        }
        return selectedOrderList
    }

    fun selectAll() {
        data.forEachIndexed { index, info ->
            if (info.typeView == BuyerOrderListTypeEnum.ORDER.type) {
                // Only ORDER rows whose isJdResale returns false are put in the cache, keyed by
                // data index.
                if (!(info as OrderItem).isJdResale()) {
                    selectCache.put(index, info.orderNo)
                }
            }
        }
        isAllSelect = true
        isAllUnSelect = false
        selectAmount = loadedOrderAmount
        selectServiceFee = loadedServiceFee
        selectNum = loadedOrderNum
        notifyDataSetChanged()
        updateSelectStatus?.invoke(isAllSelect, selectAmount, selectNum, selectServiceFee, isBC)
    }

    // Clears every cached selection, zeroes the totals, rebinds all rows and reports the empty
    // selection.
    fun unSelectAll() {
        selectCache.clear()
        isAllSelect = false
        isAllUnSelect = true
        selectAmount = 0.0
        selectServiceFee = BigDecimal(0)
        selectNum = 0
        notifyDataSetChanged()
        updateSelectStatus?.invoke(isAllSelect, selectAmount, selectNum, selectServiceFee, isBC)
    }
}
