/*
 * Shows one goods order, looked up by the order number in the launch intent. The screen has a
 * RecyclerView with a status header, a goods list and a footer of price rows and payment stages,
 * plus a bottom pay bar. Each load asks GoodsOrderDetailViewModel for the detail and stores it in
 * orderDetail, then refreshes the header, the footer, the "view more" bubble rows and the pay bar.
 * Every binder here reads that shared field, and most of them assume it is already set. The
 * OrderSubStatus code picks the labels, amounts, timer and buttons in each binder. Loads run on
 * resume, on a new intent, on pull-to-refresh and after a confirmed cancel, and scrolling
 * cross-fades a transparent and an opaque toolbar.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.imageloader.loadRoundCornerImage
import com.qualador.luban.widget.span.setSkuLevelAndProduct
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.databinding.LayoutBuyerOrderDetailGoodsItemBinding
import com.qualador.opt.buyer.databinding.OrderDetailDeliveryTypeBinding
import com.qualador.opt.buyer.databinding.OrderDetailGoodsActivityBinding
import com.qualador.opt.buyer.databinding.OrderDetailStatusFlowBinding
import com.qualador.opt.buyer.databinding.OrderDetailStatusLayoutBinding
import com.qualador.opt.buyer.orderdetail.OrderPayHelper
import com.qualador.opt.buyer.orderdetail.data.GoodsOrderDetailViewModel
import com.qualador.opt.buyer.orderdetail.models.CancelOrderTipReqModel
import com.qualador.opt.buyer.orderdetail.models.Events
import com.qualador.opt.buyer.orderdetail.models.GoodsItem
import com.qualador.opt.buyer.orderdetail.models.GoodsOrderDetailModel
import com.qualador.opt.buyer.orderdetail.models.IOrderDetailModel
import com.qualador.opt.buyer.orderdetail.models.MyFooterGoodsOrderDetail
import com.qualador.opt.buyer.orderdetail.models.OrderSubStatus
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.bubbleTip.model.BaseOrderDetailMoreInfoModel
import com.qualador.opt.optpublic.bubbleTip.model.OrderDetailMoreInfoBigModel
import com.qualador.opt.optpublic.bubbleTip.widget.OrderDetailMoreInfoTipAdapter
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.MyCountDownTimer
import com.qualador.opt.optpublic.home.main.recyclerhome.viewmodel.OnCountDownListener
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerDataBinderHelper
import com.qualador.opt.optpublic.widget.recyclerview.core.RecyclerviewDataBinderHelperBuilder
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.framelibrary.extension.clipboard
import com.qualador.pjt.resource.extension.formatMoney
import com.qualador.pjt.resource.extension.formatSpannableString
import com.qualador.pjt.resource.extension.formatToDayCountDownTime
import com.qualador.pjt.resource.extension.gone
import com.qualador.pjt.resource.extension.invisible
import com.qualador.pjt.resource.extension.priceFormat
import com.qualador.pjt.resource.extension.visible
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class GoodsOrderDetailActivity : BaseActivity() {
    /**
     * Built once in initView and then used by doLoad and the refresh listener, so neither may run
     * before initView has assigned it.
     */
    lateinit var recyclerViewHelper: RecyclerDataBinderHelper<IOrderDetailModel, IOrderDetailModel, GoodsOrderDetailModel>
    /**
     * Null until the first successful load and replaced on each later one. The binders below read
     * it back, many of them through !!, so they must only run after it is set.
     */
    var orderDetail: GoodsOrderDetailModel? = null
    var statusLayoutBinding: OrderDetailStatusLayoutBinding? = null
    /**
     * Rebuilt from the loaded detail on every successful load.
     */
    private var myFooterGoodsOrderDetail: MyFooterGoodsOrderDetail? = null
    /**
     * Both heights are measured in onCreate. They are reused for toolbar sizing, the header's top
     * padding and the scroll fade distance.
     */
    private var statusBarHeight = 0
    private var actionBarHeight = 0
    private val viewBinding: OrderDetailGoodsActivityBinding by lazy {
        OrderDetailGoodsActivityBinding.inflate(layoutInflater)
    }
    /**
     * Read from the intent once on first access and then cached, so every later load uses this
     * value. A missing extra gives an empty string.
     */
    val orderNo by lazy {
        intent.getStringExtra("ORDER_NO") ?: ""
    }
    val viewModel: GoodsOrderDetailViewModel by viewModels()
    /**
     * Shared by every initStatusLayout call. The two deposit-waiting branches stop it and restart
     * it with payEndDt, while the other waiting branches only stop it.
     */
    private val timer = MyCountDownTimer()
    /**
     * Starts empty and is filled by createMoreInfoList. The bubble below is built once around it,
     * so later replaceData calls change what that same bubble shows.
     */
    private val orderDetailMoreInfoAdapter = OrderDetailMoreInfoTipAdapter(arrayListOf())
    /**
     * A full-width bubble placed below its anchor with a 12 dp side offset. It is shown by the
     * "view more" click in initStatusLayout.
     */
    private val moreInfoBubbleTips = Builder().apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        boundOffsetX = dp2px(12f).toInt()
        gravity = Gravity.BOTTOM
        offset = 0
        adapter = orderDetailMoreInfoAdapter
    }.build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout draws under the transparent status bar. Both toolbars below therefore get top
        // padding equal to the status bar height and a total height of status bar plus action bar.
        StatusBarUtils.setTransparentStatusBar(this)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.orderDetailToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        statusBarHeight = ScreenUtils.getStatusBarHeight()
        actionBarHeight = ScreenUtils.getActionBarHeight(this)
        // The transparent and opaque toolbars get identical sizing, so the scroll handler can
        // cross-fade them over the same area.
        viewBinding.orderDetailToolbarTransparent?.apply {
            setPadding(0, statusBarHeight, 0, 0)
            layoutParams.height = statusBarHeight + actionBarHeight
            requestLayout()
        }
        viewBinding.orderDetailToolbar?.apply {
            setPadding(0, statusBarHeight, 0, 0)
            layoutParams.height = statusBarHeight + actionBarHeight
            requestLayout()
        }
        // initView must run after both heights are measured, because the header padding and the
        // scroll fade use them.
        initView()
    }

    /**
     * Called from onResume, onNewIntent, pull-to-refresh and after a confirmed cancel. Each call
     * observes a new LiveData from the view model and supplies only the success block.
     */
    fun doLoad() {
        // On success the spinner stops and the title becomes the sub-status name. orderDetail is
        // assigned before the header and footer refresh and before createMoreInfoList and
        // initPayLayout, since all of them read that field.
        viewModel.loadGoodsOrderDetailInfo(orderNo).observe(this, safeResultObserver(block = {
            viewBinding.swipeRefreshLayout.isRefreshing = false
            title = it.data.recyclerOrderSubStatusName
            orderDetail = it.data
            myFooterGoodsOrderDetail = MyFooterGoodsOrderDetail(it.data)
            recyclerViewHelper.headerController?.refresh()
            recyclerViewHelper.footerController?.refresh()
            createMoreInfoList()
            initPayLayout()
        }))
    }

    /**
     * Cancels in two steps. The first request (second argument true, empty amount) returns the
     * penalty, which is shown in a confirm dialog. Confirming repeats the call with false and the
     * formatted penalty string, and its success reloads the screen through doLoad.
     */
    private fun cancelOrder() {
        val reqModel = CancelOrderTipReqModel(orderNo, true, "", null)
        // Errors from the first request go to handleError. The request sent on confirm supplies
        // only a success block.
        viewModel.getCancelOrderTip(reqModel).observe(this, safeResultObserver({
            handleError(it)
        }, {
            // The penalty is formatted once and reused both as the coloured substring and as the
            // amount sent back, so the two always match.
            val violateAmount = it.data.violateAmount.toDouble().priceFormat(16f, 16f)
            // formatSpannableString colours the part of the message equal to the penalty text. For
            // example, if the penalty renders as 120.00, the text is 取消订单将产生罚款120.00元 followed by
            // the confirm question, and only 120.00 is coloured.
            val message = formatSpannableString(
                arrayOf<Any>(ForegroundColorSpan(Color.parseColor("#FF542A"))),
                "取消订单将产生罚款" + violateAmount + "元\n是否确认取消?",
                violateAmount.toString()
            )
            // Only the 确认取消 button has a handler here; it sends the second request.
            showAskDialog(
                null,
                message,
                "暂不取消",
                "确认取消",
                clickConfirm = {
                    viewModel.getCancelOrderTip(CancelOrderTipReqModel(orderNo, false, violateAmount.toString(), null))
                        .observe(this, safeResultObserver(block = {
                            doLoad()
                        }))
                }
            )
        }))
    }

    /**
     * Fills the "view more" bubble with label and time rows, and returns early before the first
     * load. A timestamp of zero or less counts as not happened, so its row is skipped. Each call
     * builds a fresh list for replaceData.
     */
    private fun createMoreInfoList() {
        if (orderDetail == null) return
        // For direct orders, the session row appears only for the sale types accepted by
        // justShowSaleOrderType. It is followed by the creation time and, when present, the
        // payment and cancel times.
        if (orderDetail!!.isAFLDirectOrder()) {
            val itemDatas1 = ArrayList<BaseOrderDetailMoreInfoModel>()
            if (justShowSaleOrderType()) {
                itemDatas1.add(
                    OrderDetailMoreInfoBigModel(
                        "订单场次",
                        orderDetail?.saleType ?: ""
                    )
                )
            }
            itemDatas1.add(
                OrderDetailMoreInfoBigModel(
                    "订单创建时间",
                    TimeUtils.getTimeFormat(orderDetail!!.createDt)
                )
            )
            if (orderDetail!!.payDt > 0) {
                itemDatas1.add(
                    OrderDetailMoreInfoBigModel(
                        "订单付款时间",
                        TimeUtils.getTimeFormat(orderDetail!!.payDt)
                    )
                )
            }
            if (orderDetail!!.cancelDt > 0) {
                itemDatas1.add(
                    OrderDetailMoreInfoBigModel(
                        "订单取消时间",
                        TimeUtils.getTimeFormat(orderDetail!!.cancelDt)
                    )
                )
            }
            orderDetailMoreInfoAdapter.replaceData(itemDatas1)
        } else {
            // Other orders always get a session row: the sale type alone for the
            // justShowSaleOrderType codes, otherwise the sale type followed by recyclerOrderName.
            val itemDatas = ArrayList<BaseOrderDetailMoreInfoModel>()
            if (justShowSaleOrderType()) {
                itemDatas.add(
                    OrderDetailMoreInfoBigModel(
                        "订单场次",
                        orderDetail?.saleType ?: ""
                    )
                )
            } else {
                itemDatas.add(
                    OrderDetailMoreInfoBigModel(
                        "订单场次",
                        orderDetail?.saleType + orderDetail?.recyclerOrderName
                    )
                )
            }

            itemDatas.add(
                OrderDetailMoreInfoBigModel(
                    "订单创建时间",
                    TimeUtils.getTimeFormat(orderDetail!!.createDt)
                )
            )
            // The same timestamp is labelled 押金支付时间 for PAYED_YAJINQUANKUAN,
            // CANCELED_YAJINQUANKUAN and WAIT_PAY_QUANKUAN, and 定金支付时间 for any other status.
            if (orderDetail!!.payEarnestAmountDt > 0) {
                //定金 & 押金的区分显示
                if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.PAYED_YAJINQUANKUAN.status
                    || orderDetail?.recyclerOrderSubStatus == OrderSubStatus.CANCELED_YAJINQUANKUAN.status
                    || orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_QUANKUAN.status
                ) {
                    itemDatas.add(
                        OrderDetailMoreInfoBigModel(
                            "押金支付时间",
                            TimeUtils.getTimeFormat(orderDetail!!.payEarnestAmountDt)
                        )
                    )
                } else {
                    itemDatas.add(
                        OrderDetailMoreInfoBigModel(
                            "定金支付时间",
                            TimeUtils.getTimeFormat(orderDetail!!.payEarnestAmountDt)
                        )
                    )
                }
            }
            // Only PAYED_YAJINQUANKUAN and CANCELED_YAJINQUANKUAN get 全款支付时间; WAIT_PAY_QUANKUAN
            // gets 尾款支付时间 here. For example, a non-direct PAYED_YAJINQUANKUAN order with both
            // payment times set and cancelDt 0 yields four rows: session, creation, 押金支付时间,
            // 全款支付时间.
            if (orderDetail!!.payFinalPaymentAmountDt > 0) {
                //尾款 & 全款的区分显示
                if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.PAYED_YAJINQUANKUAN.status
                    || orderDetail?.recyclerOrderSubStatus == OrderSubStatus.CANCELED_YAJINQUANKUAN.status
                ) {
                    itemDatas.add(
                        OrderDetailMoreInfoBigModel(
                            "全款支付时间",
                            TimeUtils.getTimeFormat(orderDetail!!.payFinalPaymentAmountDt)
                        )
                    )
                } else {
                    itemDatas.add(
                        OrderDetailMoreInfoBigModel(
                            "尾款支付时间",
                            TimeUtils.getTimeFormat(orderDetail!!.payFinalPaymentAmountDt)
                        )
                    )
                }
            }
            // Added last, after any payment rows.
            if (orderDetail!!.cancelDt > 0) {
                itemDatas.add(
                    OrderDetailMoreInfoBigModel(
                        "订单取消时间",
                        TimeUtils.getTimeFormat(orderDetail!!.cancelDt)
                    )
                )
            }
            orderDetailMoreInfoAdapter.replaceData(itemDatas)
        }
    }

    /**
     * Binds one goods row. The image and the name padding are reset first, because recycled rows
     * may still carry the previous item's thumbnail and padding.
     */
    internal fun onBindGoodsCell(binding: LayoutBuyerOrderDetailGoodsItemBinding, item: GoodsItem, position: Int) {
        binding.snapshotImgv.gone()
        binding.tvGoodsName.setPadding(dp2px(0f).toInt(), binding.tvGoodsName.paddingTop, binding.tvGoodsName.paddingRight, binding.tvGoodsName.paddingBottom)
        // Only a non-blank URL shows the thumbnail, drawn with 4 dp rounded corners. The name is
        // then moved 12 dp to the right of it.
        if (!item.mainImageUrl.isNullOrBlank()) {
            binding.snapshotImgv.visible()
            binding.tvGoodsName.setPadding(dp2px(12f).toInt(), binding.tvGoodsName.paddingTop, binding.tvGoodsName.paddingRight, binding.tvGoodsName.paddingBottom)
            binding.snapshotImgv.loadRoundCornerImage(item.mainImageUrl, dp2px(4f).toInt(), placeholder = R.drawable.bg_image_place)
        }
        // itemType 2 shows the bare title. Any other type, or no loaded detail yet, shows the
        // level plus the product through setSkuLevelAndProduct.
        if (orderDetail != null && orderDetail!!.itemType == 2) {
            binding.tvGoodsName.text = item.mainTitle
        } else {
            binding.tvGoodsName.setSkuLevelAndProduct(item.levelName, item.mainTitle)
        }
        // For example, salePrice 12.5 with saleUnit kg gives "¥" plus formatMoney of 12.5 plus
        // "/kg", and a saleQuantity of 3 gives "x3".
        binding.tvGoodsPrice.text = "¥" + item.salePrice.toDouble().formatMoney() + "/${item.saleUnit}"
        binding.goodsAmount.text = "x" + item.saleQuantity
        // Only non-direct orders get a click listener. Before the first load orderDetail is null,
        // so no listener is set here.
        orderDetail?.let {
            if (!it.isAFLDirectOrder()) {
                binding.root.setOnClickListener {
                    // 没有报价单号时不跳转
                    if (orderDetail?.documentNo.isNullOrEmpty()) return@setOnClickListener
                    // Opens a React Native page with the quotation document number and the item's
                    // goods number, title and level. documentNo is read at click time, so it
                    // reflects the latest load.
                    DeepLinkContract.toReactNativeMainWithBundle(
                        "ClassificationDetail",
                        hashMapOf(
                            "quotationDocumentNo" to orderDetail?.documentNo,
                            "goodsNo" to item.goodsNo,
                            "mainTitle" to item.mainTitle,
                            "levelName" to item.levelName,
                            "comeFrom" to "order"
                        ),
                        "doraemon"
                    )
                }
            }
        }
    }

    /**
     * Sets up the pay bar from the sub-status: the label, the amount field and the OrderPayHelper
     * method all follow the status, and statuses with nothing to pay hide the bar. It reads
     * orderDetail with !!, and doLoad sets that field just before calling this.
     */
    private fun initPayLayout() {
        if (orderDetail!!.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY.status) {
            viewBinding.payLayout.visible()
            viewBinding.priceTypeTv.text = "应付款"
            // WAIT_PAY charges payProductSaleAmount, the two deposit states use earnestAmount, and
            // the final and full-payment states use finalPaymentAmount. All are formatted with the
            // same priceFormat sizes, and a null amount leaves the text null.
            viewBinding.payPriceTv.text = orderDetail?.payProductSaleAmount?.toDouble()?.priceFormat(18f, 14f, true) ?: null
            viewBinding.payBtn.setOnClickListener {
                // A new OrderPayHelper is created on each tap, bound to this activity and the
                // cached orderNo.
                OrderPayHelper(this).payDirectPayment(orderNo)
            }
        } else if (orderDetail!!.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_DEPOSIT.status) {
            viewBinding.payLayout.visible()
            viewBinding.priceTypeTv.text = "应付定金"
            viewBinding.payPriceTv.text = orderDetail?.earnestAmount?.toDouble()?.priceFormat(18f, 14f, true) ?: null
            viewBinding.payBtn.setOnClickListener {
                OrderPayHelper(this).payDeposit(orderNo)
            }
        } else if (orderDetail!!.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_YAJIN.status) {
            viewBinding.payLayout.visible()
            viewBinding.priceTypeTv.text = "应付押金"
            viewBinding.payPriceTv.text = orderDetail?.earnestAmount?.toDouble()?.priceFormat(18f, 14f, true) ?: null
            viewBinding.payBtn.setOnClickListener {
                OrderPayHelper(this).payYaJin(orderNo)
            }
        } else if (orderDetail!!.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status) {
            viewBinding.payLayout.visible()
            viewBinding.priceTypeTv.text = "应付尾款"
            viewBinding.payPriceTv.text = orderDetail?.finalPaymentAmount?.toDouble()?.priceFormat(18f, 14f, true) ?: null
            viewBinding.payBtn.setOnClickListener {
                OrderPayHelper(this).payFinalPayment(orderNo)
            }
            // While canPayFinalPayment is false, the button is disabled and reads 支付未开始. Once it
            // is true, the button is re-enabled with the 支付 text, so a reload after the flag flips
            // restores it.
            if (orderDetail != null && !orderDetail!!.canPayFinalPayment) {
                viewBinding.payBtn.text = "支付未开始"
                viewBinding.payBtn.isEnabled = false
                viewBinding.payBtn.setOnClickWhenDisableListener {

                }
            } else {
                viewBinding.payBtn.isEnabled = true
                viewBinding.payBtn.text = "支付"
            }
        } else if (orderDetail!!.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_QUANKUAN.status) {
            viewBinding.payLayout.visible()
            viewBinding.priceTypeTv.text = "应付全款"
            viewBinding.payPriceTv.text = orderDetail?.finalPaymentAmount?.toDouble()?.priceFormat(18f, 14f, true) ?: null
            viewBinding.payBtn.setOnClickListener {
                OrderPayHelper(this).payQuanKuan(orderNo)
            }
            // Applies the same gating as the final-payment branch, for the full-payment status.
            if (orderDetail != null && !orderDetail!!.canPayFinalPayment) {
                viewBinding.payBtn.text = "支付未开始"
                viewBinding.payBtn.isEnabled = false
                viewBinding.payBtn.setOnClickWhenDisableListener {

                }
            } else {
                viewBinding.payBtn.isEnabled = true
                viewBinding.payBtn.text = "支付"
            }
        } else {
            viewBinding.payLayout.gone()
        }
    }

    /**
     * Binds the status header from orderDetail: the name, an order number that copies to the
     * clipboard on tap, a "view more" toggle, the background, and the status-specific tip, timer
     * and cancel button. payEndDt is read with !!, so this must not run before the first load.
     */
    @SuppressLint("SetTextI18n")
    internal fun initStatusLayout(statusLayoutBinding: OrderDetailStatusLayoutBinding) {
        statusLayoutBinding.orderDetailStatusName.text = orderDetail?.recyclerOrderSubStatusName
        // Top padding of the status bar height keeps the header text below the transparent status
        // bar.
        statusLayoutBinding.root.setPadding(0, statusBarHeight, 0, 0)
        statusLayoutBinding.orderDetailNo.text = "订单编号：" + orderDetail?.recyclerOrderNo
        statusLayoutBinding.orderDetailNo.setOnClickListener {
            orderDetail?.recyclerOrderNo?.clipboard(this)
        }
        // The arrow flips up when the bubble opens and back down in the bubble's dismiss listener,
        // so its direction follows the bubble.
        statusLayoutBinding.orderDetailViewMoreInfo.setOnClickListener {
            SensorSet.trackOrderDetailMoreDetail(it)
            moreInfoBubbleTips.show(it).setOnDismissListener {
                statusLayoutBinding.orderDetailViewMoreInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_drop_down_white_18dp, 0
                )
            }
            statusLayoutBinding.orderDetailViewMoreInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_arrow_drop_up_white_18dp, 0
            )
        }
        // Non-cancelled statuses get the warm gradient here. The two cancelled statuses set the
        // grey gradient at the end of their own branches.
        if (orderDetail?.recyclerOrderSubStatus != OrderSubStatus.CANCELED.status
            && orderDetail?.recyclerOrderSubStatus != OrderSubStatus.CANCELED_YAJINQUANKUAN.status
        ) {
            statusLayoutBinding.root.setBackgroundResource(R.drawable.bg_gradient_ff8b5b_ff5252)
        }
        // Every optional view is hidden first, so each branch turns on only what it uses and a
        // rebind with a new status leaves nothing from the old one.
        statusLayoutBinding.orderDetailCancelProduct.gone()
        statusLayoutBinding.orderDetailTopTipMsg.gone()
        statusLayoutBinding.orderDetailTimeTip.gone()
        statusLayoutBinding.statusNameIcon.gone()
        statusLayoutBinding.msgAnchor.gone()
        // Read before the branches. In the deposit branches it seeds both the timer and the
        // initial text, formatted the same way as the value onTick receives.
        val endTime = orderDetail!!.payEndDt
        if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_DEPOSIT.status
            || orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_YAJIN.status
        ) {
            // Only the two deposit-waiting statuses offer cancelling, which goes through
            // cancelOrder's penalty dialog.
            statusLayoutBinding.orderDetailCancelProduct.text = "取消订单"
            statusLayoutBinding.orderDetailCancelProduct.setOnClickListener {
                cancelOrder()
            }
            statusLayoutBinding.orderDetailCancelProduct.visible()
            statusLayoutBinding.orderDetailTimeTip.visible()
            val orderDetailTimeTipMsg = statusLayoutBinding.orderDetailTimeTipMsg
            orderDetailTimeTipMsg.isClickable = true
            // Each tap on the countdown row builds a new tooltip anchored on msgAnchor, which is
            // made visible further down.
            statusLayoutBinding.orderDetailTimeTip.setOnClickListener {
                val tips = Builder().apply {
                    boundOffsetX = dp2px(12f).toInt()
                    floatOffset = dp2px(2f).toInt()
                    gravity = Gravity.BOTTOM
                    autoAdjust = true
                }.build()
                tips.showTip(statusLayoutBinding.msgAnchor, "取消订单按金额的1%进行罚款，最低100元，最高5000元")
            }

            statusLayoutBinding.msgAnchor.visible()
            // Stopped before start, so each rebind counts down from the current payEndDt.
            timer.stop()
            timer.start(this, endTime, object : OnCountDownListener {
                override fun onTick(secondInFuture: Long) {
                    // A negative remaining value means the deadline has passed, so only the
                    // overdue message is shown.
                    if (secondInFuture < 0) {
                        orderDetailTimeTipMsg.text = "超时将自动取消并产生罚款"
                    } else {
                        orderDetailTimeTipMsg.text =
                            "支付倒计时 ${secondInFuture.formatToDayCountDownTime()}，超时将自动取消并产生罚款"
                    }
                }

                // Shows the same overdue text as a negative tick.
                override fun onFinish() {
                    orderDetailTimeTipMsg.text = "超时将自动取消并产生罚款"
                }
            })
            // Sets the text at once rather than waiting for the first tick. For example, an
            // endTime of -5 shows only the overdue notice, while a non-negative endTime shows
            // 支付倒计时 with its formatted value before that notice.
            orderDetailTimeTipMsg.text = if (endTime < 0) {
                "超时将自动取消并产生罚款"
            } else {
                "支付倒计时 ${endTime.formatToDayCountDownTime()}，超时将自动取消并产生罚款"
            }
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_QUANKUAN.status) {
            // For the full-payment wait there is no countdown. The text is the pay-soon warning
            // when canPayFinalPayment is true, and the not-started message when it is false.
            statusLayoutBinding.orderDetailTimeTip.visible()
            timer.stop()
            statusLayoutBinding.orderDetailTimeTipMsg.text =
                if (orderDetail?.canPayFinalPayment == true) "请尽快支付，未支付订单取消，押金将不会退回" else "支付未开始，请和工作人员确认订单金额后支付"
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status) {
            statusLayoutBinding.orderDetailTimeTip.visible()
            timer.stop()
            statusLayoutBinding.orderDetailTimeTipMsg.text =
                if (orderDetail?.canPayFinalPayment == true) "订单金额已确认，请尽快支付尾款" else "支付未开始，请和工作人员确认订单金额后支付"
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY.status) {
            statusLayoutBinding.orderDetailTimeTip.visible()
            timer.stop()
            // WAIT_PAY shows a fixed message and no countdown.
            statusLayoutBinding.orderDetailTimeTipMsg.text = "订单金额已确认，请尽快支付"
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.CANCELED_YAJINQUANKUAN.status) {
            // The top tip shows the server's orderPrompt.
            statusLayoutBinding.orderDetailTopTipMsg.visible()
            statusLayoutBinding.orderDetailTopTipMsg.text = orderDetail?.orderPrompt
            var needPay = false //是否需要罚款
            // The status has already matched in this branch, so needPay depends only on
            // violateAmount. A null amount counts as 0 and gives false.
            if (this.orderDetail?.recyclerOrderSubStatus == OrderSubStatus.CANCELED_YAJINQUANKUAN.status && (this.orderDetail?.violateAmount ?: 0).toDouble() > 0) {
                needPay = true
            }

            // The listener is always attached, but it shows the penalty-rule tooltip, anchored on
            // statusNameIcon, only when needPay is true.
            statusLayoutBinding.orderDetailTopTipMsg.setOnClickListener {
                if (needPay) {
                    val tips = Builder().apply {
                        floatOffset = dp2px(4f).toInt()
                        boundOffsetX = dp2px(12f).toInt()
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        gravity = Gravity.BOTTOM
                    }.build()
                    tips.showTip(statusLayoutBinding.statusNameIcon, "取消订单按金额的1%进行罚款，最低100元，最高5000元")
                }
            }
            // With a penalty, the icon becomes visible and forwards its taps to the tip's listener
            // through callOnClick, so both open the same tooltip.
            if (needPay) {
                statusLayoutBinding.statusNameIcon.visible()
                statusLayoutBinding.statusNameIcon.setOnClickListener {
                    statusLayoutBinding.orderDetailTopTipMsg.callOnClick()
                }
            }
            // The grey gradient replaces the default background for this cancelled state.
            statusLayoutBinding.root.setBackgroundResource(R.drawable.bg_gradient_545567_404054)
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.CANCELED.status) {
            // Repeats the steps above for plain cancellation. For example, a violateAmount of 0
            // leaves the icon hidden, and taps on the prompt do nothing.
            statusLayoutBinding.orderDetailTopTipMsg.visible()
            statusLayoutBinding.orderDetailTopTipMsg.text = orderDetail?.orderPrompt

            var needPay = false //是否需要罚款
            if (this.orderDetail?.recyclerOrderSubStatus == OrderSubStatus.CANCELED.status && (this.orderDetail?.violateAmount ?: 0).toDouble() > 0) {
                needPay = true
            }

            statusLayoutBinding.orderDetailTopTipMsg.setOnClickListener {
                if (needPay) {
                    val tips = Builder().apply {
                        floatOffset = dp2px(4f).toInt()
                        boundOffsetX = dp2px(12f).toInt()
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        gravity = Gravity.BOTTOM
                    }.build()
                    tips.showTip(statusLayoutBinding.statusNameIcon, "取消订单按金额的1%进行罚款，最低100元，最高5000元")
                }
            }
            if (needPay) {
                statusLayoutBinding.statusNameIcon.visible()
                statusLayoutBinding.statusNameIcon.setOnClickListener {
                    statusLayoutBinding.orderDetailTopTipMsg.callOnClick()
                }
            }
            statusLayoutBinding.root.setBackgroundResource(R.drawable.bg_gradient_545567_404054)
        }
    }

    /**
     * Shows the delivery name after 配送方式：. The extra description is hidden for direct orders and
     * shown otherwise, including before any detail is loaded.
     */
    internal fun showDeliveryType(deliveryTypeBinding: OrderDetailDeliveryTypeBinding) {
        deliveryTypeBinding.deliveryTypeTv.text = "配送方式：${orderDetail?.deliveryTypeName}"
        if (orderDetail?.isAFLDirectOrder() == true) {
            deliveryTypeBinding.deliveryDescTv.gone()
        } else {
            deliveryTypeBinding.deliveryDescTv.visible()
        }
    }

    /**
     * Adds a weight-difference row only when finalPaymentDiscountAmount is non-zero. The row holds
     * the absolute value with the opposite sign: 3.5 gives "-" and 3.5, -2 gives "+" and 2.0, and
     * 0 adds nothing.
     */
    private fun addWeightDiffFor(priceItemDatas: MutableList<OrderPriceItem>) {
        if (orderDetail!!.finalPaymentDiscountAmount.toDouble() != 0.0) {
            val isPlus = if (orderDetail!!.finalPaymentDiscountAmount.toDouble() > 0) "-" else "+"
            priceItemDatas.add(
                OrderPriceItem(
                    "重量差异调整金额",
                    abs(orderDetail!!.finalPaymentDiscountAmount.toDouble()),
                    isPlus
                )
            )
        }
    }

    /**
     * Builds the footer. Fresh PriceList and OrderStatusFlow helpers are attached to their
     * RecyclerViews on every call, then the sub-status picks the price rows and, for non-direct
     * orders, the payment-stage flow. Statuses with no case make the whole footer invisible, which
     * keeps its space instead of collapsing it.
     */
    internal fun showStatusFlow(statusFlowBinding: OrderDetailStatusFlowBinding) {
        val priceList = PriceList().apply {
            attach(statusFlowBinding.priceRcv)
        }
        val statusFlow = OrderStatusFlow().apply {
            attach(statusFlowBinding.statusFlowRcv)
        }
        statusFlowBinding.root.visible()
        // Direct orders hide the stage flow and show only prices. WAIT_PAY has no
        // weight-difference row, while PAYED and CANCELED insert it between the goods total and
        // the final line.
        if (orderDetail?.isAFLDirectOrder() == true) {
            statusFlowBinding.statusFlowSfl.gone()
            if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY.status) {
                val priceItemDatas = arrayListOf<OrderPriceItem>().apply {
                    add(OrderPriceItem("物品总计", orderDetail!!.saleAmount))
                    add(OrderPriceItem("应付款", orderDetail!!.payProductSaleAmount, style = 1))
                }
                priceList.show(priceItemDatas)
            } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.PAYED.status) {
                val priceItemDatas = arrayListOf<OrderPriceItem>().apply {
                    add(OrderPriceItem("物品总计", orderDetail!!.saleAmount))
                    addWeightDiffFor(this)
                    add(OrderPriceItem("实付款", orderDetail!!.payProductSaleAmount, style = 1))
                }
                priceList.show(priceItemDatas)
            } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.CANCELED.status) {
                val priceItemDatas = arrayListOf<OrderPriceItem>().apply {
                    add(OrderPriceItem("物品总计", orderDetail!!.saleAmount))
                    addWeightDiffFor(this)
                    add(OrderPriceItem("应付合计", orderDetail!!.payProductSaleAmount, style = 1))
                }
                priceList.show(priceItemDatas)
            } else {
                statusFlowBinding.root.invisible()
            }
        } else {
            // Non-direct orders show both lists. Passing statusFlow resolves to the private
            // overload below by its parameter type.
            statusFlowBinding.statusFlowSfl.visible()
            if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_YAJIN.status || orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_DEPOSIT.status) {
                val priceItemDatas = arrayListOf<OrderPriceItem>().apply {
                    add(OrderPriceItem("物品总计", orderDetail!!.saleAmount))
                    addWeightDiffFor(this)
                    // Only the deposit-waiting statuses add the extra description to the payable
                    // line.
                    add(OrderPriceItem("应付款", orderDetail!!.payProductSaleAmount, style = 1, extraDesc = "以实际称重对应金额为准"))
                }
                showStatusFlow(statusFlow)
                priceList.show(priceItemDatas)
            } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_QUANKUAN.status ||
                orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status
            ) {
                val priceItemDatas = arrayListOf<OrderPriceItem>().apply {
                    add(OrderPriceItem("物品总计", orderDetail!!.saleAmount))
                    addWeightDiffFor(this)
                    add(OrderPriceItem("应付款", orderDetail!!.payProductSaleAmount, style = 1))
                }
                priceList.show(priceItemDatas)
                showStatusFlow(statusFlow)
            } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.PAYED.status) {
                val priceItemDatas = arrayListOf<OrderPriceItem>().apply {
                    add(OrderPriceItem("物品总计", orderDetail!!.saleAmount))
                    addWeightDiffFor(this)
                    add(OrderPriceItem("实付款", orderDetail!!.payProductSaleAmount, style = 1))
                }
                priceList.show(priceItemDatas)
                showStatusFlow(statusFlow)
            } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.PAYED_YAJINQUANKUAN.status) {
                val priceItemDatas = arrayListOf<OrderPriceItem>().apply {
                    add(OrderPriceItem("物品总计", orderDetail!!.saleAmount))
                    addWeightDiffFor(this)
                    add(OrderPriceItem("实付款", orderDetail!!.payProductSaleAmount, style = 1))
                }
                priceList.show(priceItemDatas)
                // When the deposit was paid, the returned-deposit note is passed for the deposit
                // row. A null earnestAmount falls back to 0.
                if (orderDetail!!.hasPayEarnestAmount) {
                    showStatusFlow(
                        statusFlow,
                        "订单全款支付，押金已退回，退回金额：",
                        orderDetail!!.earnestAmount ?: 0
                    )
                } else {
                    showStatusFlow(statusFlow)
                }
            } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.CANCELED.status) {
                val priceItemDatas = arrayListOf<OrderPriceItem>().apply {
                    add(OrderPriceItem("物品总计", orderDetail!!.saleAmount))
                    addWeightDiffFor(this)
                    add(OrderPriceItem("应付合计", orderDetail!!.payProductSaleAmount, style = 1))
                }
                priceList.show(priceItemDatas)
                // Same pattern for plain cancellation, passing the refund note when the deposit
                // was paid.
                if (orderDetail!!.hasPayEarnestAmount) {
                    showStatusFlow(
                        statusFlow,
                        "订单取消，定金已退款，退款金额：",
                        orderDetail!!.earnestAmount ?: 0
                    )
                } else {
                    showStatusFlow(statusFlow)
                }
            } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.CANCELED_YAJINQUANKUAN.status) {
                val priceItemDatas = arrayListOf<OrderPriceItem>().apply {
                    add(OrderPriceItem("物品总计", orderDetail!!.saleAmount))
                    addWeightDiffFor(this)
                    add(OrderPriceItem("应付合计", orderDetail!!.payProductSaleAmount, style = 1))
                }
                priceList.show(priceItemDatas)
                // CANCELED_YAJINQUANKUAN passes no note.
                showStatusFlow(statusFlow)
            } else {
                statusFlowBinding.root.invisible()
            }
        }
    }

    /**
     * Builds two stage rows, deposit then balance, for the current sub-status. A status without a
     * case, such as WAIT_PAY, never reaches statusFlow.show. suffix goes into the first row only
     * for PAYED_YAJINQUANKUAN, CANCELED and CANCELED_YAJINQUANKUAN.
     */
    private fun showStatusFlow(
        statusFlow: OrderStatusFlow,
        suffix: String? = null,
        suffixTip: Number = 0
    ) {
        if (orderDetail!!.hasPayEarnestAmount) orderDetail!!.hasPayFinalPaymentAmount

        // While the deposit is pending, the second row carries the after-goods-leave-the-warehouse
        // text and flagType 2.
        if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_DEPOSIT.status) {
            val flowItems = arrayListOf<OrderStatusFlowItem>().apply {
                add(
                    OrderStatusFlowItem(
                        "定金",
                        "待支付",
                        orderDetail!!.earnestAmount,
                        true
                    )
                )
                add(
                    OrderStatusFlowItem(
                        "尾款",
                        "物品出库后可支付尾款",
                        orderDetail!!.finalPaymentAmount,
                        false,
                        flagType = 2
                    )
                )
            }
            statusFlow.show(flowItems)
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_YAJIN.status) {
            val flowItems = arrayListOf<OrderStatusFlowItem>().apply {
                add(
                    OrderStatusFlowItem(
                        "押金",
                        "待支付",
                        orderDetail!!.earnestAmount,
                        true
                    )
                )
                add(
                    OrderStatusFlowItem(
                        "全款",
                        "物品出库后可支付全款",
                        orderDetail!!.finalPaymentAmount,
                        false,
                        flagType = 2
                    )
                )
            }
            statusFlow.show(flowItems)
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_FINAL_PAYMENT.status) {
            // In the final-payment wait, the deposit row shows 已支付 and the balance row's text
            // follows canPayFinalPayment.
            val flowItems = arrayListOf<OrderStatusFlowItem>().apply {
                add(OrderStatusFlowItem("定金", "已支付", orderDetail!!.earnestAmount))
                add(
                    OrderStatusFlowItem(
                        "尾款",
                        if (orderDetail?.canPayFinalPayment == true) "待支付" else "支付未开始",
                        orderDetail!!.finalPaymentAmount,
                        true
                    )
                )
            }
            statusFlow.show(flowItems)
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.WAIT_PAY_QUANKUAN.status) {
            val flowItems = arrayListOf<OrderStatusFlowItem>().apply {
                // The deposit row reads 已支付 only when hasPayEarnestAmount is true; otherwise its
                // status text is empty.
                add(OrderStatusFlowItem("押金", if (orderDetail?.hasPayEarnestAmount == true) "已支付" else "", orderDetail!!.earnestAmount))
                add(
                    OrderStatusFlowItem(
                        "全款",
                        if (orderDetail?.canPayFinalPayment == true) "待支付" else "支付未开始",
                        orderDetail!!.finalPaymentAmount,
                        true
                    )
                )
            }
            statusFlow.show(flowItems)
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.PAYED.status) {
            val flowItems = arrayListOf<OrderStatusFlowItem>().apply {
                add(OrderStatusFlowItem("定金", "已支付", orderDetail!!.earnestAmount))
                add(OrderStatusFlowItem("尾款", "已支付", orderDetail!!.finalPaymentAmount))
            }
            statusFlow.show(flowItems)
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.PAYED_YAJINQUANKUAN.status) {
            val flowItems = arrayListOf<OrderStatusFlowItem>().apply {
                // flagType is 1 when the deposit was paid and 2 when it was not.
                add(
                    OrderStatusFlowItem(
                        "押金", if (orderDetail?.hasPayEarnestAmount == true) "已支付" else "",
                        orderDetail!!.earnestAmount, extraInfo = suffix, flagType = if (orderDetail!!.hasPayEarnestAmount) 1 else 2
                    )
                )
                add(
                    OrderStatusFlowItem(
                        "全款",
                        "已支付",
                        orderDetail!!.finalPaymentAmount
                    )
                )
            }
            statusFlow.show(flowItems)
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.CANCELED.status) {
            val flowItems = arrayListOf<OrderStatusFlowItem>().apply {
                add(
                    OrderStatusFlowItem(
                        "定金", if (orderDetail?.hasPayEarnestAmount == true) "已支付" else "",
                        orderDetail!!.earnestAmount, extraInfo = suffix, flagType = if (orderDetail!!.hasPayEarnestAmount) 1 else 2
                    )
                )
                // The balance row of a cancelled order has empty status text and flagType 2.
                add(
                    OrderStatusFlowItem(
                        "尾款",
                        "",
                        orderDetail!!.finalPaymentAmount,
                        flagType = 2
                    )
                )
            }
            statusFlow.show(flowItems)
        } else if (orderDetail?.recyclerOrderSubStatus == OrderSubStatus.CANCELED_YAJINQUANKUAN.status) {
            val flowItems = arrayListOf<OrderStatusFlowItem>().apply {
                add(
                    OrderStatusFlowItem(
                        "押金", if (orderDetail?.hasPayEarnestAmount == true) "已支付" else "",
                        orderDetail!!.earnestAmount, extraInfo = suffix, flagType = if (orderDetail!!.hasPayEarnestAmount) 1 else 2
                    )
                )
                add(
                    OrderStatusFlowItem(
                        "全款",
                        "",
                        orderDetail!!.finalPaymentAmount,
                        flagType = 2
                    )
                )
            }
            statusFlow.show(flowItems)
        }
    }

    /**
     * Wires pull-to-refresh and builds the header, list and footer helper. The header and the
     * first goods page are requested at once, while the order detail itself is fetched by doLoad
     * from onResume.
     */
    private fun initView() {
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.default_swip_color)
        // A pull reloads the detail and also refreshes the helper's sections.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            doLoad()
            recyclerViewHelper.refresh()
        }

        // Each section gets pageSize -1 and an adapter plus a request or callback source, and
        // every one of those objects is constructed with this activity.
        recyclerViewHelper = RecyclerviewDataBinderHelperBuilder<IOrderDetailModel, IOrderDetailModel, GoodsOrderDetailModel>().apply {
            recyclerView = viewBinding.recyclerView
            buildHeader {
                pageSize = -1

                buildAdapter(OrderDetailCellsBuilder(this@GoodsOrderDetailActivity))
                // If no detail has loaded yet, the header request succeeds with an empty list.
                buildRequest(OrderDetailFlowProvider(this@GoodsOrderDetailActivity)::invoke)
            }
            buildList {
                pageSize = -1
                buildAdapter(GoodsItemCellsBuilder(this@GoodsOrderDetailActivity))
                buildRequest(OrderDetailGoodsLoader(this@GoodsOrderDetailActivity)::invoke)
            }
            buildFooter {
                pageSize = -1
                buildAdapter(GoodsStatusFlowAdapterBuilder(this@GoodsOrderDetailActivity))
                // The footer is refreshed from doLoad, after orderDetail is set.
                buildCallbackRequest(OrderDetailResultEmitter(this@GoodsOrderDetailActivity))
            }
        }.build()
        // Starts the header and the first goods page. The footer waits for doLoad.
        recyclerViewHelper.headerController?.refresh()
        recyclerViewHelper.listController.nextPage()
        initScrollHandler()
    }

    /**
     * Cross-fades the two toolbars over the first statusBarHeight + actionBarHeight pixels of
     * scroll, and switches the status bar style past halfway.
     */
    private fun initScrollHandler() {
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val verticalOffset = viewBinding.recyclerView.computeVerticalScrollOffset()
                val maxDistance = statusBarHeight + actionBarHeight
                if (verticalOffset < maxDistance) {
                    // For example, heights of 24 and 56 give a maxDistance of 80. An offset of 40
                    // yields 0.5: both toolbars are at half alpha and setLightStatusBar gets
                    // false, since 0.5 is not above 0.5. An offset of 60 yields 0.75 and passes
                    // true. A maxDistance of 0 is never above the offset, so no division by zero
                    // happens.
                    val scaleY = verticalOffset.toFloat() / maxDistance
                    viewBinding.orderDetailToolbar.alpha = scaleY
                    viewBinding.orderDetailToolbarTransparent.alpha = 1 - scaleY
                    StatusBarUtils.setLightStatusBar(this@GoodsOrderDetailActivity, scaleY > 0.5f)
                    viewBinding.orderDetailToolbarDivider.alpha = scaleY
                    viewBinding.orderDetailToolbarDivider.visible()
                } else {
                    viewBinding.orderDetailToolbar.alpha = 1f
                    viewBinding.orderDetailToolbarTransparent.alpha = 0f
                    viewBinding.orderDetailToolbarDivider.alpha = 1f
                    viewBinding.orderDetailToolbarDivider.visible()
                }
            }
        })

    }

    /**
     * True only when saleOrderType equals one of four fixed codes; with no detail loaded it is
     * false. createMoreInfoList uses it to choose the session row.
     */
    private fun justShowSaleOrderType(): Boolean {
        return orderDetail?.saleOrderType == 370
            || orderDetail?.saleOrderType == 390
            || orderDetail?.saleOrderType == 270
            || orderDetail?.saleOrderType == 340
    }


    /**
     * A new intent reloads with the cached orderNo and posts Events.GoodsStatusChanged with 0 on
     * the default EventBus.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        doLoad()
        EventBus.getDefault().post(Events.GoodsStatusChanged(0))
    }

    /**
     * Reloads every time the screen returns to the foreground, which also performs the first load
     * after onCreate.
     */
    override fun onResume() {
        super.onResume()
        doLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Starts this screen with the order number under the ORDER_NO key that orderNo reads.
         */
        fun launch(context: Context, orderNo: String) {
            context.startActivity(Intent(context, GoodsOrderDetailActivity::class.java).apply {
                putExtra("ORDER_NO", orderNo)
            })
        }
    }
}
