/*
 * Binds an order-detail screen in a RecyclerView from a flat item list, taking each row's view
 * type from the item's typeView and adding one footer row after the data. onCreateViewHolder
 * inflates a layout for each type. onBindViewHolder casts the item to its matching class and
 * passes the raw itemView to a bind method. The holder classes keep no fields, so every bind looks
 * its views up by id. Top rows run a payment countdown that is kept in a view tag and stopped on
 * rebind. Logistics rows switch between locked and editable fields, check the input and report it
 * through the listener.
 */
package com.qualador.opt.buyer.orderdetail.adapters

import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.formatToDayCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.luban.lubandatepicker.CardDatePickerDialog
import com.qualador.luban.widget.EllipsizeTextView
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderdetail.InputValidator
import com.qualador.opt.buyer.orderlist.AflBuyerOrderListItem
import com.qualador.opt.buyer.orderlist.AflOrderRespItemBottom
import com.qualador.opt.buyer.orderlist.AflOrderRespItemCenter
import com.qualador.opt.buyer.orderlist.AflOrderRespItemLogistics
import com.qualador.opt.buyer.orderlist.AflOrderRespItemTop
import com.qualador.opt.buyer.orderlist.BuyerOrderListTypeEnum
import com.qualador.opt.buyer.orderlist.FooterStatus
import com.qualador.opt.buyer.orderlist.FooterView
import com.qualador.opt.buyer.orderlist.OrderItem
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.MyCountDownTimer
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.OnCountDownListener
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.KeyboardUtils
import com.qualador.opt.optpublic.widget.WithCopyTextView
import com.freddy.silhouette.widget.button.SleTextButton

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The footer sits at position data.size, so data is only read here and any change to it must be
 * followed by a notify call from the owner. When activity is null, the dialogs, the date picker,
 * the countdown start and the density-based touch padding are skipped. onFineClick receives the
 * order code and an anchor view taken from the top row.
 */
class AflOrderDetailListAdapter(
    private val activity: BaseActivity?,
    private val data: List<AflBuyerOrderListItem>,
    private val listener: AflOnClickOrderListener,
    private val onFineClick: (String, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Selection count and amount. In this class they are written only by selectAll, which copies
     * them from the loaded* fields rather than adding up rows.
     */
    private var selectNum = 0
    private var selectAmount = 0.0

    /**
     * Selected service fee, held as a BigDecimal so it goes to updateSelectStatus without double
     * rounding.
     */
    private var selectServiceFee = BigDecimal(0)

    /**
     * Both flags are set only by selectAll, which makes isAllSelect true and isAllUnSelect false.
     */
    private var isAllSelect = false
    private var isAllUnSelect = false
    /**
     * Maps a list index to an order number. selectAll adds one entry for each ORDER item that is
     * not a resale item, so the keys match rows only while data keeps its order.
     */
    private val selectCache = SparseArray<String>()

    /**
     * Passed through unchanged as the last argument of updateSelectStatus.
     */
    var isBC = false


    /**
     * Read when the footer's error view is tapped rather than when it is bound, so it can be
     * assigned after binding.
     */
    var errorClickCb: (() -> Unit)? = null


    /**
     * Applied to the FooterView each time the footer is bound. Changing it shows nothing until the
     * footer position is rebound.
     */
    var footerStatus = FooterStatus.EMPTY

    /**
     * Totals for everything loaded. selectAll copies them into the selection state, so they must
     * be set before it is called.
     */
    var loadedOrderNum = 0
    var loadedOrderAmount = 0.0
    var loadedServiceFee = BigDecimal(0)

    /**
     * selectAll fills the slots by position: allSelect gets isAllSelect, the Double slot gets
     * selectAmount, the Int slot gets selectNum, then the fee and isBC.
     */
    var updateSelectStatus: ((
        allSelect: Boolean,
        num: Double,
        money: Int,
        serviceFee: BigDecimal,
        isBC: Boolean
    ) -> Unit)? = null


    /**
     * The footer check must come first, because data[position] would be out of bounds at
     * data.size. View types without a branch here, such as ORDER, get no binding at all.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == data.size) {
            val view = holder.itemView
            bindFooterViewHolder(view, position)

        } else {
            val view = holder.itemView
            when (getItemViewType(position)) {
                BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_TOP.type -> {
                    // The cast relies on typeView matching the item class. A mismatch throws
                    // ClassCastException.
                    val item = data[position] as AflOrderRespItemTop
                    bindOrderTopHolder(view, position, item)
                }
                BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_CENTER.type -> {
                    val item = data[position] as AflOrderRespItemCenter
                    bindOrderCenterHolder(view, item)

                }
                BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_LOGISTICS.type -> {
                    val item = data[position] as AflOrderRespItemLogistics

                    bindOrderLogisticsHolder(view, item)

                }
                BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_BOTTOM.type -> {
                    val item = data[position] as AflOrderRespItemBottom

                    bindOrderBottomHolder(view, item)
                }
            }
        }

    }


    /**
     * Each known type maps to its own layout, and FOOTER maps to the footer layout. Any other type
     * gets a bare empty View, so unexpected items render as nothing instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        if (viewType == BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_TOP.type) {
            val itemView = layoutInflater.inflate(R.layout.afl_order_detail_top, parent, false)
            holder = AflOrderListTop(itemView)

        } else if (viewType == BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_CENTER.type) {
            val itemView = layoutInflater.inflate(R.layout.afl_order_detail_center, parent, false)
            holder = AFLOrderListCenter(itemView)

        } else if (viewType == BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_LOGISTICS.type) {
            val itemView =
                layoutInflater.inflate(R.layout.afl_order_detail_logistics, parent, false)
            holder = AFLOrderListLogistics(itemView)

        } else if (viewType == BuyerOrderListTypeEnum.AFL_STATISTICS_BUYER_BOTTOM.type) {
            val itemView = layoutInflater.inflate(R.layout.afl_order_detail_bottom, parent, false)
            holder = AFLOrderListBottom(itemView)

        } else if (viewType == FOOTER) {
            val itemView = layoutInflater.inflate(R.layout.buyer_recycler_footer, parent, false)
            holder = FooterViewHolder(itemView)
        } else {
            holder = EmptyHolder(View(parent.context))
        }
        return holder

    }

    private fun clickItem(item: View, position: Int, orderId: String) {}


    private fun registerOnClickItemListener(holder: View, position: Int, orderId: String) {
        holder.setOnClickListener { clickItem(holder, position, orderId) }
    }

    /**
     * Walks data, records the order number of each ORDER item whose isJdResale() is false, then
     * sets the totals from the loaded* fields. For example, loadedOrderNum 3 and loadedOrderAmount
     * 120.5 lead to updateSelectStatus(true, 120.5, 3, loadedServiceFee, isBC).
     */
    fun selectAll() {
        data.forEachIndexed { index, aflBuyerOrderListItem ->
            if (aflBuyerOrderListItem.typeView == BuyerOrderListTypeEnum.ORDER.type) {
                (aflBuyerOrderListItem as OrderItem).let {
                    if (!it.isJdResale()) {
                        selectCache.put(index, it.orderNo)
                    }
                }
            }
        }
        isAllSelect = true
        isAllUnSelect = false
        selectAmount = loadedOrderAmount
        selectServiceFee = loadedServiceFee
        selectNum = loadedOrderNum
        // Rebinds every row, including top rows, which stop and restart their countdown. The
        // callback then reports the new state.
        notifyDataSetChanged()
        updateSelectStatus?.invoke(
            isAllSelect,
            selectAmount,
            selectNum,
            selectServiceFee,
            isBC
        )
    }

    /**
     * One extra slot for the footer, so an empty list still shows the footer row alone.
     */
    override fun getItemCount(): Int {
        return data.size + 1

    }

    /**
     * The footer uses the FOOTER constant. Every other position reports the item's own typeView,
     * which onCreateViewHolder and onBindViewHolder both switch on.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == data.size) {
            FOOTER
        } else {
            data[position].typeView
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }


    /**
     * The holders only wrap the item view; all binding goes through findViewById on itemView.
     */
    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }



    inner class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)


    inner class AFLOrderListBottom(view: View) : RecyclerView.ViewHolder(view)

    inner class AFLOrderListLogistics(view: View) : RecyclerView.ViewHolder(view)

    inner class AFLOrderListCenter(view: View) : RecyclerView.ViewHolder(view)

    inner class AflOrderListTop(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The position is not used. The error listener is set again on each bind and calls
     * errorClickCb when tapped.
     */
    private fun bindFooterViewHolder(view: View, position: Int) {
        val holder = view
        val footer: FooterView = holder.findViewById(R.id.footer_view)
        footer.changeStatus(footerStatus)
        footer.setOnErrorClickListener { errorClickCb?.invoke() }
    }

    /**
     * Amounts are built with BigDecimal.valueOf(double), which keeps Double.toString scale. For
     * example, totalAmount 100.0 and adjustAmount 5 show tv_server_fee "¥5.0" and tv_delivery_fee
     * "¥105.0", the fee plus the total.
     */
    private fun bindOrderBottomHolder(view: View, item: AflOrderRespItemBottom) {

        view.findViewById<TextView>(R.id.tv_total_price)
            .setText("¥" + BigDecimal.valueOf(item.totalAmount))
        if (item.adjustAmount != null) {
            view.findViewById<TextView>(R.id.tv_server_fee)
                .setText(
                    "¥" + BigDecimal.valueOf(item.adjustAmount!!.toDouble())
                )
            view.findViewById<TextView>(R.id.tv_delivery_fee)
                .setText(
                    "¥" + BigDecimal.valueOf(item.adjustAmount!!.toDouble())
                        .add(BigDecimal.valueOf(item.totalAmount))
                )


        } else {
            // Without an adjustAmount the service-fee row is hidden and the delivery-fee text is
            // just the total.
            view.findViewById<LinearLayout>(R.id.ll_service_fee).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_delivery_fee).text =
                "¥" + BigDecimal.valueOf(item.totalAmount)
        }


        // Status 1 is the payment stage, split by subStatus: 1 means the deposit is unpaid (押金
        // 待支付), and 2 means it is paid. Status 2 marks both payments as paid. Any other status
        // only resets the titles.
        if (item.status == 1) {
            if (item.subStatus == 1) {
                view.findViewById<TextView>(R.id.title_yj).setText("押金")
                view.findViewById<TextView>(R.id.tv_yj_desc).setText("待支付")
                view.findViewById<TextView>(R.id.tv_yj_desc)
                    .setTextColor(Color.parseColor("#FFA411"))
                view.findViewById<ImageView>(R.id.status_imgv).setImageResource(R.drawable.flow_cur_status)
                view.findViewById<TextView>(R.id.title_qk).setText("全款")
                view.findViewById<TextView>(R.id.tv_qk_desc).setText("物品出库后可支付全款")

                view.findViewById<LinearLayout>(R.id.ll_yj_desc).visibility = View.GONE

            } else if (item.subStatus == 2) {
                // Once the deposit is paid, the full payment shows as pending when adjustAmount
                // exists and as not started (支付未开始) when it does not.
                view.findViewById<TextView>(R.id.title_yj).setText("押金  已支付")

                if (item.adjustAmount != null) {
                    view.findViewById<TextView>(R.id.title_qk).setText("全款")
                    view.findViewById<TextView>(R.id.tv_qk_desc).setText("待支付")
                } else {
                    view.findViewById<TextView>(R.id.title_qk).setText("全款")
                    view.findViewById<TextView>(R.id.tv_qk_desc).setText("支付未开始")
                    view.findViewById<TextView>(R.id.tv_qk_desc)
                        .setTextColor(Color.parseColor("#FFA411"))
                    view.findViewById<ImageView>(R.id.status_imgv_two)
                        .setImageResource(R.drawable.flow_cur_status)
                }
                // A positive deposit shows the note that the deposit is returned after full
                // payment.
                if (item.depositAmount > 0) {
                    view.findViewById<SleTextButton>(R.id.extra_tv)
                        .setText("全款支付后，押金将原路退回")
                    view.findViewById<LinearLayout>(R.id.ll_yj_desc).visibility = View.VISIBLE

                }
            }

        } else if (item.status == 2) {
            view.findViewById<TextView>(R.id.title_yj).setText("押金")
            view.findViewById<TextView>(R.id.tv_yj_desc).setText("已支付")
            view.findViewById<TextView>(R.id.title_qk).setText("全款")
            view.findViewById<TextView>(R.id.tv_qk_desc).setText("已支付")
            view.findViewById<LinearLayout>(R.id.ll_yj_desc).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.title_yj).setText("押金")
            view.findViewById<TextView>(R.id.title_qk).setText("全款")
            view.findViewById<LinearLayout>(R.id.ll_yj_desc).visibility = View.GONE
        }
        // An exact 0.0 deposit shows "--". Any other value prints its Double text, for example
        // 50.0 becomes "¥50.0".
        if (item.depositAmount != 0.0) {
            view.findViewById<TextView>(R.id.tv_yj_money)
                .setText("¥" + item.depositAmount.toString())
        } else {
            view.findViewById<TextView>(R.id.title_yj).setText("押金")
            view.findViewById<TextView>(R.id.tv_yj_money).setText("--")
        }
        // This repeats the fee text and sets the full-payment amount as adjustAmount plus
        // totalAmount, the same sum shown as the delivery fee above.
        if (item.adjustAmount != null) {
            view.findViewById<TextView>(R.id.tv_server_fee).setText(
                "¥" + BigDecimal.valueOf(item.adjustAmount!!.toDouble())
            )
            view.findViewById<TextView>(R.id.tv_qk_money)
                .setText(
                    "¥" + BigDecimal.valueOf(item.adjustAmount!!.toDouble()).add(
                        BigDecimal.valueOf(item.totalAmount)
                    )
                )
        } else {
            view.findViewById<TextView>(R.id.tv_server_fee).setText("--")
            view.findViewById<TextView>(R.id.tv_qk_money).setText(
                "¥" + BigDecimal.valueOf(item.totalAmount)
            )
        }

        // Any log with operateType 5 replaces the deposit note with a refund message, one for
        // cancelled (3) and one for paid (2). A later match writes the same text again.
        item.logs?.forEach { log ->
            if (log.operateType == 5) {
                if (item.status == 3) {
                    view.findViewById<SleTextButton>(R.id.extra_tv)
                        .setText("订单已取消，押金已退回，退回金额：¥${item.depositAmount}")
                    view.findViewById<LinearLayout>(R.id.ll_yj_desc).visibility = View.VISIBLE
                }
                if (item.status == 2) {
                    view.findViewById<SleTextButton>(R.id.extra_tv)
                        .setText("订单全款支付，押金已退回，退回金额：¥${item.depositAmount}")
                    view.findViewById<LinearLayout>(R.id.ll_yj_desc).visibility = View.VISIBLE
                }
            }
        }

        // This runs after the status branches, so for type 2 the pay description and service-fee
        // rows stay hidden whatever was set above.
        if (item.type == 2) {
            view.findViewById<LinearLayout>(R.id.ll_pay_desc)
                .visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_service_fee).visibility = View.GONE


        }

        //根据订单状态判断应付款还是实付款
        if (item.status == 1) {
            // For any status other than 1 or 2, tv_fklx keeps its layout text.
            view.findViewById<TextView>(R.id.tv_fklx).setText("应付款")

        } else if (item.status == 2) {
            view.findViewById<TextView>(R.id.tv_fklx).setText("实付款")

        }


    }

    /**
     * The click listener and snapshot image are set only when attachmentUrl is not blank. The
     * image uses 4dp rounded corners and a placeholder while it loads.
     */
    private fun bindOrderCenterHolder(view: View, item: AflOrderRespItemCenter) {
        if(!item.attachmentUrl.isNullOrBlank()){
            view.findViewById<LinearLayout>(R.id.ll_order_center).setOnClickListener {
                listener.onDetailClick(item)
            }
            view.findViewById<ImageView>(R.id.snapshot_imgv).visible()
            view.findViewById<ImageView>(R.id.snapshot_imgv)
                .loadRoundCornerImage(item.attachmentUrl, 4f.dp2px().toInt(), placeholder = R.drawable.bg_image_place)
        }else{
            view.findViewById<ImageView>(R.id.snapshot_imgv).gone()
        }

        view.findViewById<EllipsizeTextView>(R.id.tv_goods_name).text = item.goodsName
        // Forces a 12dp left padding and keeps the current top, right and bottom padding.
        view.findViewById<EllipsizeTextView>(R.id.tv_goods_name).setPadding(12f.dp2px().toInt(), view.findViewById<EllipsizeTextView>(R.id.tv_goods_name).paddingTop, view.findViewById<EllipsizeTextView>(R.id.tv_goods_name).paddingRight, view.findViewById<EllipsizeTextView>(R.id.tv_goods_name).paddingBottom)
        // quantityUnit 1 selects 千克 and any other value selects 吨. For example, unitPrice 3200
        // with quantityUnit 2 renders "¥3200/吨".
        view.findViewById<TextView>(R.id.tv_goods_price).setText("¥${item.unitPrice}/${if (item.quantityUnit == 1) "千克" else "吨"}")
        view.findViewById<TextView>(R.id.goods_amount).setText("x" + item.quantity.toString())
    }

    /**
     * The form can be edited only at status 1, subStatus 2, while carrierLogisticsConfirmed is
     * null or 0. It starts locked, with only the edit button visible.
     */
    private fun bindOrderLogisticsHolder(view: View, item: AflOrderRespItemLogistics) {
        if ((item.status == 1 && item.subStatus == 2) && (item.carrierLogisticsConfirmed ?: 0) == 0) {
            editStatus(view, true)
            view.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
                editStatus(view, false)
                // Posted so the keyboard request runs after the fields become focusable again. The
                // keyboard opens and the cursor moves to the end only when the driver name already
                // has text.
                view.findViewById<TextView>(R.id.tv_edit).post {
                    if (!view.findViewById<EditText>(R.id.etDriverName).text?.toString()
                            .isNullOrBlank()
                    ) {
                        KeyboardUtils.showSoftInput(view.findViewById<EditText>(R.id.etDriverName))
                        view.findViewById<EditText>(R.id.etDriverName).setSelection(
                            view.findViewById<EditText>(R.id.etDriverName).text.length
                        )
                    }
                }
            }
            // Widens the tap area through the parent's TouchDelegate.
            expandTouchView(view.findViewById<TextView>(R.id.tv_edit))
            // After the user confirms, the form locks again and the fields are refilled from item
            // through logisticsInfo.
            view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                activity?.showAskDialog(null, "是否退出承运物流信息编辑", clickConfirm = {
                    editStatus(view, true)
                    logisticsInfo(view, item)

                })
            }
            // editTrackProperties is called after logisticsConfirm returns, whether or not
            // validation passed.
            view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                logisticsConfirm(view)
                listener.editTrackProperties(view)
            }
            expandTouchView(view.findViewById<TextView>(R.id.tv_confirm))
            // Upper-cases the plate as it is typed, for example "ab12" becomes "AB12" with the
            // cursor at the end. The setText call fires this watcher again, but the text is then
            // already upper-case, so the check stops the loop.
            view.findViewById<EditText>(R.id.etDriverCarNo).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    if (s.toString() != s.toString().uppercase(Locale.ROOT)) {
                        view.findViewById<EditText>(R.id.etDriverCarNo).setText(s.toString().uppercase(Locale.ROOT))
                        view.findViewById<EditText>(R.id.etDriverCarNo).setSelection(view.findViewById<EditText>(R.id.etDriverCarNo).length())
                    }
                }
            })


        } else {
            // Rows that cannot be edited lose both the edit button and the cancel/confirm bar, and
            // their fields are locked.
            view.findViewById<TextView>(R.id.tv_edit).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_edit).visibility = View.GONE
            editTextStatus(view, true)
        }
        // Always fills the fields from item, after the mode has been set.
        logisticsInfo(view, item)
    }

    /**
     * The cancel action is hidden first and shown again only for status 1 with subStatus 1. The
     * countdown is stopped before the new one starts, so a recycled view never keeps two timers.
     */
    private fun bindOrderTopHolder(view: View, position: Int, item: AflOrderRespItemTop) {
        listener.showCancelOrder(item, false)
        view.findViewById<TextView>(R.id.order_detail_cancel_product).visibility = View.GONE
        if (item.status == 1) {
            if (item.subStatus == 1) {
                view.findViewById<TextView>(R.id.afl_order_detail_status_name).setText("待支付押金")
                listener.showCancelOrder(item, true)

                view.findViewById<TextView>(R.id.order_detail_time_tip_msg).text =
                    "超时将自动取消并产生罚款"
            } else {
                // Type 2, or carrier logistics already confirmed (1), shows 待支付全款. Otherwise the
                // status waits for logistics confirmation.
                if (item.type == 2 || (item.carrierLogisticsConfirmed ?: 0) == 1) {
                    view.findViewById<TextView>(R.id.afl_order_detail_status_name).setText("待支付全款")
                } else {
                    view.findViewById<TextView>(R.id.afl_order_detail_status_name)
                        .setText("待确认物流信息")
                }



                if (item.adjustAmount != null) {
                    view.findViewById<TextView>(R.id.order_detail_time_tip_msg).text =
                        "请尽快支付，未支付订单取消，押金将不会退回"
                } else {
                    view.findViewById<TextView>(R.id.order_detail_time_tip_msg).text =
                        "支付未开始，请和工作人员确认订单金额后支付"
                }
            }
            removeCountDownTimer(view)
            // A countdown starts only when payEndDt is positive. Its ticks then overwrite the tip
            // text set in this branch.
            if (item.payEndDt > 0) {
                addCountDownTimer(item, view)
            }

            // Inside this branch status is already 1, so for type 2 this text replaces the tip
            // chosen above until the first countdown tick.
            if (item.type == 2 && item.status == 1) {
                view.findViewById<TextView>(R.id.order_detail_time_tip_msg).text =
                    "订单金额已确认，请尽快支付尾款"
            }


            view.findViewById<LinearLayout>(R.id.order_detail_time_tip).visibility = View.VISIBLE
            // Tapping the tip strip sends the order code and the msg_anchor view to onFineClick.
            view.findViewById<LinearLayout>(R.id.order_detail_time_tip).setOnClickListener {
                onFineClick.invoke(item.code, view.findViewById<View>(R.id.msg_anchor))
            }

        } else if (item.status == 2) {
            view.findViewById<TextView>(R.id.afl_order_detail_status_name).setText("已支付")

        } else {
            // Any status other than 1 or 2 is shown as cancelled, with a gradient header
            // background.
            view.findViewById<TextView>(R.id.afl_order_detail_status_name).setText("已取消")
            view.findViewById<RelativeLayout>(R.id.rl_order_status)
                .setBackgroundResource(R.drawable.bg_gradient_545567_404054)
        }

        // The label is formatted from a string resource, and copyText holds only the bare code.
        view.findViewById<WithCopyTextView>(R.id.order_detail_recycler_order_no).let {
            it.setText(view.context.getString(R.string.order_number_param, item.code))
            it.copyText = item.code
        }

        if (item.type == 2) {
            view.findViewById<TextView>(R.id.delivery_desc_tv).visibility = View.GONE

        } else {
            view.findViewById<TextView>(R.id.delivery_desc_tv).visibility = View.VISIBLE

        }
        // Each listener passes the view that was tapped.
        view.findViewById<TextView>(R.id.order_detail_view_more_info).setOnClickListener {
            val tv = view.findViewById<TextView>(R.id.order_detail_view_more_info)

            listener.moreClick(tv)
        }

        view.findViewById<RelativeLayout>(R.id.after_sales_rule_rl).setOnClickListener {
            val tv = view.findViewById<RelativeLayout>(R.id.after_sales_rule_rl)

            listener.ruleClick(tv)
        }
    }

    /**
     * isEdit true shows the edit button, hides the cancel/confirm bar and locks the fields. false
     * does the opposite.
     */
    private fun editStatus(view: View, isEdit: Boolean) {
        view.findViewById<TextView>(R.id.tv_edit).visibility = if (isEdit) View.VISIBLE else View.GONE
        view.findViewById<LinearLayout>(R.id.ll_edit).visibility = if (isEdit) View.GONE else View.VISIBLE
        editTextStatus(view, isEdit)
    }

    /**
     * Locks or unlocks the four text fields through their focus flags. The date field is not typed
     * into; its click listener is set only while unlocked, and null clears it when locked.
     */
    private fun editTextStatus(view: View, isEdit: Boolean) {
        listOf(
            view.findViewById<EditText>(R.id.etDriverName),
            view.findViewById<EditText>(R.id.etDriverPhone),
            view.findViewById<EditText>(R.id.etDriverCarNo),
            view.findViewById<EditText>(R.id.etRemark)
        ).forEach {
            it.isFocusable = !isEdit
            it.isFocusableInTouchMode = !isEdit
        }
        view.findViewById<TextView>(R.id.etLoadingDt).setOnClickListener(
            if (!isEdit) View.OnClickListener {
                activity?.let { activity ->
                    CardDatePickerDialog.builder(activity)
                        .setTitle("请选择装车时间")
                        .setDisplayType(mutableListOf(0, 1, 2))
                        .setWrapSelectorWheel(false)
                        .showDateLabel(true)
                        .setOnChoose("确认") {
                            // Today at 00:00 in the default time zone. A chosen time before it is
                            // rejected: yesterday shows the toast and leaves the field unchanged,
                            // while any time today is accepted.
                            val calendar = Calendar.getInstance().also {
                                it.set(Calendar.HOUR_OF_DAY, 0)
                                it.set(Calendar.MINUTE, 0)
                                it.set(Calendar.SECOND, 0)
                                it.set(Calendar.MILLISECOND, 0)
                            }
                            if (it < calendar.timeInMillis) {
                                ToastUtils.showToast("装车时间信息不正确，请确认")
                                return@setOnChoose
                            }
                            val format1 = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
                            view.findViewById<TextView>(R.id.etLoadingDt)?.text = format1.format(Date(it))
                        }.build().show()
                }
            } else null
        )
    }

    /**
     * Defaults to 2dp when an activity exists and 1px otherwise. The rect is measured in a post on
     * the parent so layout has run first. For example, a hit rect of (100,40,180,80) with 6px
     * padding becomes (94,34,186,86).
     */
    private fun expandTouchView(view: View, expandTouchWidth: Int = activity?.application?.let { 2.dp2px(it).toInt() } ?: 1) {
        (view.parent as? View)?.apply {
            post {
                val rect = Rect()
                val delegateArea = rect.apply {
                    view.getHitRect(this)
                    left -= expandTouchWidth
                    top -= expandTouchWidth
                    right += expandTouchWidth
                    bottom += expandTouchWidth
                }
                val touchDelegate = TouchDelegate(delegateArea, view)
                // A view holds only one TouchDelegate, so this replaces any delegate already set
                // on the parent.
                this.touchDelegate = touchDelegate
            }
        }
    }

    /**
     * A null or empty time gives the plain timeout warning. Otherwise the remaining time is
     * included in the message.
     */
    private fun getCountDownDesc(countDownTime: String?): CharSequence =
        if (countDownTime.isNullOrEmpty()) "超时将自动取消并产生罚款"
        else "支付倒计时 ${countDownTime}，超时将自动取消并产生罚款"

    /**
     * A non-null tag means a timer is already attached, so nothing starts until
     * removeCountDownTimer clears it. Ticks and finish look up the tip TextView on the row view
     * each time.
     */
    private fun addCountDownTimer(item: AflOrderRespItemTop, view: View) {

        if (view.findViewById<TextView>(R.id.order_detail_time_tip_msg).tag == null) {
            val onCountDownListener = object : OnCountDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    val countDownTime = millisUntilFinished.formatToDayCountDownTime()

                    view.findViewById<TextView>(R.id.order_detail_time_tip_msg)
                        ?.let { tv: TextView ->
                            tv.text = getCountDownDesc(countDownTime)

                        }
                }

                override fun onFinish() {
                    view.findViewById<TextView>(R.id.order_detail_time_tip_msg)
                        ?.let { tv: TextView ->
                            tv.text = getCountDownDesc(null)

                        }
                }
            }
            // The timer starts only when activity is present, but the tag below is set either way.
            val timer = MyCountDownTimer().apply {
                activity?.let { start(it, item.payEndD, onCountDownListener) }
            }

            view.findViewById<LinearLayout>(R.id.order_detail_time_tip).visibility = View.VISIBLE
            // the tag keeps the running timer so a rebind can stop it
            view.findViewById<TextView>(R.id.order_detail_time_tip_msg).tag =
                timer to onCountDownListener
        }
    }

    /**
     * The checks run in a fixed order: required fields, then driver name, phone and plate through
     * InputValidator, then the loading date. The first failure shows a toast and returns, leaving
     * the form open for correction.
     */
    private fun logisticsConfirm(view: View) {
        val driverName = view.findViewById<EditText>(R.id.etDriverName).text.toString().trim()
        val driverPhone = view.findViewById<EditText>(R.id.etDriverPhone).text.toString().trim()
        val driverCarNo = view.findViewById<EditText>(R.id.etDriverCarNo).text.toString().trim()
        val loadingDt = view.findViewById<TextView>(R.id.etLoadingDt).text.toString().trim()
        val reMark = view.findViewById<EditText>(R.id.etRemark).text.toString().trim()
        if (driverName.isBlank() || driverPhone.isBlank() || driverCarNo.isBlank() || loadingDt.isBlank()) {
            ToastUtils.showToast("承运物流信息未填写无法提交")
            return
        }
        if(!InputValidator.isDriverNameValid(driverName)) {
            ToastUtils.showToast("司机姓名信息不正确，请确认")
            return
        }
        if(!InputValidator.isDriverPhoneValid(driverPhone)) {
            ToastUtils.showToast("司机手机信息不正确，请确认")
            return
        }
        if(!InputValidator.isPlateValid(driverCarNo)) {
            ToastUtils.showToast("承运车牌信息不正确，请确认")
            return
        }
        // remoteToText returns its input unchanged when parsing fails, so a result equal to
        // loadingDt means the display text could not be read. The null check covers an exception
        // thrown before the assignment.
        var loadingTime : String? = null
        try {
            loadingTime = remoteToText(loadingDt, "yyyy年MM月dd日", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        }catch (e: Exception) {
            e.printStackTrace()
        }
        if(loadingTime == null || loadingTime == loadingDt) {
            ToastUtils.showToast("装车时间信息不正确，请确认")
            return
        }
        // Checks again at submit time that the loading date is not before today's midnight,
        // because the text may have been filled from item rather than from the picker.
        val calendar = Calendar.getInstance().also {
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MILLISECOND, 0)
        }
        SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).parse(loadingDt)?.let {
            if (it.time < calendar.timeInMillis) {
                ToastUtils.showToast("装车时间信息不正确，请确认")
                return
            }
        }
        // Only valid input gets here. The form locks, and the converted ISO-style time is what
        // goes to editLogisticsUpload, not the display text.
        editStatus(view, true)
        listener.editLogisticsUpload(driverName,driverPhone,driverCarNo,loadingTime,reMark)
    }

    /**
     * Only non-null values overwrite the fields. loadingDt is first written as it is, then
     * replaced with its yyyy年MM月dd日 display form, or with the original text if it cannot be
     * parsed.
     */
    private fun logisticsInfo(view: View, item: AflOrderRespItemLogistics) {
        item.driver?.let {
            view.findViewById<EditText>(R.id.etDriverName).setText(it)
        }
        item.driverPhone?.let {
            view.findViewById<EditText>(R.id.etDriverPhone).setText(it)
        }
        item.driverCarNo?.let {
            view.findViewById<EditText>(R.id.etDriverCarNo).setText(it)
        }
        item.loadingDt?.let { view.findViewById<TextView>(R.id.etLoadingDt).text = it }
        item.loadingDt?.let {
            try {
                val toText = remoteToText(it, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy年MM月dd日")
                view.findViewById<TextView>(R.id.etLoadingDt).text = toText
            }catch (e: Exception) {
                view.findViewById<TextView>(R.id.etLoadingDt).text = ""
            }

        }
        item.remark?.let {
            view.findViewById<EditText>(R.id.etRemark).setText(it)
        }
    }

    /**
     * Parses with format1 and formats with format2, both in the default locale and time zone.
     * SimpleDateFormat parses leniently by default and may stop before the end of the input. A
     * null result or any exception returns input unchanged.
     */
    private fun remoteToText(input: String, format1: String, format2: String): String {
        return try {
            val sdf1 = SimpleDateFormat(format1, Locale.getDefault()).also {
                it.timeZone = TimeZone.getDefault()
            }
            val newFormat = SimpleDateFormat(format2, Locale.getDefault()).also { it.timeZone = TimeZone.getDefault() }
            val old = sdf1.parse(input) ?: return input
            newFormat.format(old)
        } catch (exception: Exception) {
            input
        }
    }

    /**
     * Stops the timer stored in the tag, if there is one, and clears the tag so addCountDownTimer
     * can attach a new timer.
     */
    private fun removeCountDownTimer(view: View) {
        if (view.findViewById<TextView>(R.id.order_detail_time_tip_msg).tag is Pair<*, *>) {
            ((view.findViewById<TextView>(R.id.order_detail_time_tip_msg).tag as Pair<*, *>).first as? MyCountDownTimer)?.stop()
            view.findViewById<TextView>(R.id.order_detail_time_tip_msg).tag = null
        }
    }

    companion object {
        /**
         * A view-type value for the footer. It must not equal any item's typeView, or that item
         * would be bound as the footer type.
         */
        const val FOOTER = -1000
    }
}
