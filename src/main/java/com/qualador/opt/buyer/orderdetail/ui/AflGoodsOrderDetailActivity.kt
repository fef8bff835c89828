/*
 * Shows the detail screen for one buyer order, whose order number comes from the launch intent.
 * doLoad asks the view model for the order and turns the reply into a list of rows: one header,
 * one row per goods entry, an optional carrier-logistics row and a footer. It then installs a
 * fresh adapter, fills the "more info" bubble and sets up the bottom pay bar. Two view-model event
 * streams, collected in onCreate, drive the cancel-fine bubble or dialog and the payment gate.
 * pendingAnchor is written by the adapter callback before a fine request and read by the bubble
 * collector. doLoad runs again after pull-to-refresh, onNewIntent, a successful cancel and a
 * successful logistics upload.
 */
package com.qualador.opt.buyer.orderdetail.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.FrameCore
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.databinding.AflOrderDetailGoodsActivityBinding
import com.qualador.opt.buyer.orderdetail.OrderPayHelper
import com.qualador.opt.buyer.orderdetail.adapters.AflOnClickOrderListener
import com.qualador.opt.buyer.orderdetail.adapters.AflOrderDetailListAdapter
import com.qualador.opt.buyer.orderdetail.data.GoodsOrderDetailViewModel
import com.qualador.opt.buyer.orderdetail.models.EditLogisticsReq
import com.qualador.opt.buyer.orderdetail.models.Events
import com.qualador.opt.buyer.orderlist.AflBuyerOrderListItem
import com.qualador.opt.buyer.orderlist.AflOrderRespItemBottom
import com.qualador.opt.buyer.orderlist.AflOrderRespItemCenter
import com.qualador.opt.buyer.orderlist.AflOrderRespItemLogistics
import com.qualador.opt.buyer.orderlist.AflOrderRespItemTop
import com.qualador.opt.buyer.orderlist.net.AflOrderResp
import com.qualador.opt.buyer.orderlist.net.PayResultResp
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.bubbleTip.model.BaseOrderDetailMoreInfoModel
import com.qualador.opt.optpublic.bubbleTip.model.OrderDetailMoreInfoBigModel
import com.qualador.opt.optpublic.bubbleTip.widget.OrderDetailMoreInfoTipAdapter
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.AppInfoUtil
import com.qualador.opt.optpublic.utils.KeyboardUtils
import com.qualador.opt.optpublic.utils.TimeUtils
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.formatSpannableString
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AflGoodsOrderDetailActivity : BaseActivity(), AflOnClickOrderListener {

    private val viewBinding by lazy { AflOrderDetailGoodsActivityBinding.inflate(layoutInflater) }

    /**
     * Falls back to an empty string when the extra is absent. Being lazy, the value is read once
     * on first use and kept for the activity's lifetime.
     */
    private val orderNo: String by lazy {
        intent.getStringExtra(EXTRA_ORDER_NO) ?: ""
    }
    private val viewModel: GoodsOrderDetailViewModel by viewModels()

    /**
     * Row view that asked for the cancel-fine bubble. The adapter callback sets it before
     * requesting the fine with isShow true, so the collector in onCreate knows where to show the
     * tip. It is cleared in onDestroy so the destroyed view tree is not kept alive.
     */
    private var pendingAnchor: View? = null

    /**
     * Shared by the "more info" bubble. createMoreInfoList replaces its data on every load, so the
     * bubble always reflects the latest response.
     */
    private val orderDetailMoreInfoAdapter = OrderDetailMoreInfoTipAdapter(arrayListOf())
    private val moreInfoBubbleTips = Builder().apply {
        width = WindowManager.LayoutParams.MATCH_PARENT
        boundOffsetX = dp2px(12f).toInt()
        gravity = Gravity.BOTTOM
        offset = 0
        adapter = orderDetailMoreInfoAdapter
    }.build()

    /**
     * Both heights are filled in onCreate before the toolbars are sized and are in pixels as
     * returned by ScreenUtils.
     */
    private var statusBarHeight = 0

    private var actionBarHeight = 0

    companion object {
        private const val EXTRA_ORDER_NO = "ORDER_NO"

        /**
         * Entry point for other screens; the order number passed here becomes orderNo.
         */
        fun launch(context: Context, orderNo: String) {
            val intent = Intent(context, AflGoodsOrderDetailActivity::class.java).apply {
                putExtra(EXTRA_ORDER_NO, orderNo)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(this)
        setContentView(viewBinding.root)

        viewBinding.back.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            finish()
        }

        statusBarHeight = ScreenUtils.getStatusBarHeight()
        actionBarHeight = ScreenUtils.getActionBarHeight(this)
        // View binding exposes views as nullable when they exist in only some layout variants,
        // hence the safe calls on both toolbars.
        viewBinding.orderDetailToolbarTransparent?.apply {
            setPadding(0, statusBarHeight, 0, 0)
            // The toolbar sits under a transparent status bar, so its height grows by that bar and
            // its top padding pushes content below it. For example, actionBar 168 px plus
            // statusBar 72 px gives 240 px.
            layoutParams.height = actionBarHeight + statusBarHeight
            requestLayout()
        }
        viewBinding.orderDetailToolbar?.apply {
            setPadding(0, statusBarHeight, 0, 0)
            layoutParams.height = actionBarHeight + statusBarHeight
            requestLayout()
        }

        initView()

        // Runs on every layout pass. With a root height of 2340 px and a visible frame of 1200 px
        // the difference is 1140 px, above 160 dp (480 px at density 3), so bottom padding is
        // added. A difference of 0 removes it.
        viewBinding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            viewBinding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = viewBinding.root.height
            //根布局高度与可见区域高度之差
            val heightDifference = screenHeight - (r.bottom - r.top)
            //高度差大于160dp视为键盘弹出，否则视为键盘隐藏
            if (heightDifference > dp2px(160, this@AflGoodsOrderDetailActivity).toInt()) {
                //键盘显示了
                adjustLayout(true)
            } else {
                //键盘隐藏了
                adjustLayout(false)
            }
        }

        // The two child coroutines collect at the same time, so a fine event and a payment-gate
        // event are handled independently.
        lifecycleScope.launchWhenCreated {
            launch {
                // event.amount is divided by 100 and kept to two places with HALF_UP rounding, so
                // 12345 becomes "123.45" and 5 becomes "0.05".
                viewModel.showBubbleEvent.collect { event ->
                    val amountYuan = BigDecimal(event.amount).divide(
                        100.toBigDecimal(),
                        2,
                        RoundingMode.HALF_UP
                    ).toPlainString()

                    // isShow true comes from the row callback in doLoad and only shows a tip when
                    // the stored anchor is still attached, otherwise nothing happens. false comes
                    // from cancelOrder and opens the confirm dialog instead.
                    if (event.isShow) {
                        pendingAnchor?.takeIf { it.isAttachedToWindow }?.let {
                            showBubble(it, "取消订单将产生罚款，罚款金额 $amountYuan 元")
                        }
                    } else {
                        showCancelOrderDialog(event.orderId, amountYuan)
                    }
                }
            }
            launch {
                viewModel.showCancelPayDialogEvent.collect { showCancelPayDialogBean ->
                    if (showCancelPayDialogBean.count > 0) {
                        showCancelPayJumpDialog()
                    } else {
                        OrderPayHelper(this@AflGoodsOrderDetailActivity).supportPaymentCheck(
                            applicationContext,
                            orderNo,
                            showCancelPayDialogBean.payType
                        )
                    }
                }
            }
        }

    }

    /**
     * Adds 160 dp of bottom padding while the keyboard is judged open so lower content can scroll
     * above it.
     */
    private fun adjustLayout(isOpen: Boolean) {
        if (isOpen) {
            viewBinding.root.setPadding(0, 0, 0, dp2px(160, this@AflGoodsOrderDetailActivity).toInt())
        } else {
            viewBinding.root.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * The first entry is always the session-type label, and an unknown type gives an empty
     * content. Each log with operateType 1 to 6 adds one timestamp row in log order, other types
     * are skipped and repeated types give repeated rows. Null logs leave only the type row.
     */
    private fun createMoreInfoList(data: AflOrderResp) {
        val dataList = arrayListOf<BaseOrderDetailMoreInfoModel>()

        dataList.add(
            OrderDetailMoreInfoBigModel(
                title = "场次类型",
                content = when (data.type) {
                    1 -> "爱分类暗拍"
                    2 -> "爱分类大仓销售"
                    3 -> "爱分类一口价"
                    4 -> "爱分类统货暗拍"
                    else -> ""
                }
            )
        )

        data.logs?.forEach {
            when (it.operateType) {
                1 -> dataList.add(
                    OrderDetailMoreInfoBigModel(
                        title = "订单创建时间",
                        content = TimeUtils.convertToBeijingTime(it.operateDt)
                    )
                )
                2 -> dataList.add(
                    OrderDetailMoreInfoBigModel(
                        title = "押金支付时间",
                        content = TimeUtils.convertToBeijingTime(it.operateDt)
                    )
                )
                3 -> dataList.add(
                    OrderDetailMoreInfoBigModel(
                        title = "调整订单金额时间",
                        content = TimeUtils.convertToBeijingTime(it.operateDt)
                    )
                )
                4 -> dataList.add(
                    OrderDetailMoreInfoBigModel(
                        title = "订单支付时间",
                        content = TimeUtils.convertToBeijingTime(it.operateDt)
                    )
                )
                5 -> dataList.add(
                    OrderDetailMoreInfoBigModel(
                        title = "押金退还时间",
                        content = TimeUtils.convertToBeijingTime(it.operateDt)
                    )
                )
                6 -> dataList.add(
                    OrderDetailMoreInfoBigModel(
                        title = "取消订单时间",
                        content = TimeUtils.convertToBeijingTime(it.operateDt)
                    )
                )
            }
        }

        orderDetailMoreInfoAdapter.replaceData(dataList)

    }

    /**
     * withBubble only toggles visibility. The click handler is reassigned on every call and always
     * routes to customerLevelEquity.
     */
    override fun showCancelOrder(orderItem: AflOrderRespItemTop, withBubble: Boolean) {
        if (withBubble) {
            viewBinding.orderDetailCancelProduct3.visibility = View.VISIBLE
        } else {
            viewBinding.orderDetailCancelProduct3.visibility = View.GONE
        }
        viewBinding.orderDetailCancelProduct3.setOnClickListener {
            customerLevelEquity(orderItem)
        }
    }

    /**
     * Opens the goods detail page through a React Native deep link, tagging the request as coming
     * from an order.
     */
    override fun onDetailClick(orderItem: AflOrderRespItemCenter) {
        DeepLinkContract.toReactNativeMainWithBundle(
            "NewClassificationAuctionGoodDetail",
            hashMapOf(
                "mainTitle" to orderItem.goodsName,
                "goodsNo" to orderItem.goodsCode,
                "comeFrom" to "order",
                "orderType" to orderItem.type
            ),
            "doraemon"
        )
    }

    /**
     * Passing false makes the fine collector open showCancelOrderDialog rather than a bubble.
     */
    private fun cancelOrder(order: AflOrderRespItemTop) {
        viewModel.getCancelFineAndShow(order.code,false)
    }

    /**
     * The reply is parsed as an Int and any parse failure counts as 0. "0", "-3" or "abc" lead to
     * the fined cancel path. "3" or "-1" (-1 meaning unlimited) offer the no-fault cancel, whose
     * confirm calls cancelPay with 9 and reloads.
     */
    private fun customerLevelEquity(order: AflOrderRespItemTop) {
        viewModel.customerLevelEquity(1).observe(this@AflGoodsOrderDetailActivity, safeResultObserver {
            val respData = it.data
            val repSize = try {
                respData.toInt()
            } catch (e: Exception) {
                0
            }
            // -1 表示不限次数
            if (repSize <= 0 && repSize != -1) {
                cancelOrder(order)
            } else {
                showAskDialog(
                    "无责取消",
                    "本次取消支持无责任取消，是否需要",
                    "取消",
                    "无责取消",
                ) {
                    viewModel.cancelPay(order.code, 9).observe(
                        this@AflGoodsOrderDetailActivity,
                        safeResultObserver { doLoad() })
                }
            }
        })
    }

    /**
     * Shows the shared info bubble and flips the arrow icon up. The dismiss listener flips it back
     * down.
     */
    override fun moreClick(v: View) {
        moreInfoBubbleTips.show(v).setOnDismissListener {
            findViewById<TextView>(R.id.order_detail_view_more_info)?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_drop_down_white_18dp,
                0
            )
        }
        findViewById<TextView>(R.id.order_detail_view_more_info)?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_arrow_drop_up_white_18dp,
            0
        )
    }

    /**
     * A pull to refresh hides the keyboard and reloads. The spinner is stopped only inside
     * doLoad's result observer.
     */
    private fun initView() {
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.default_swip_color)
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            KeyboardUtils.hideSoftInput(this)
            doLoad()
        }
    }

    /**
     * Makes only the first onResume load. Later resumes rely on refresh, onNewIntent or action
     * callbacks to reload.
     */
    private var initApi = false
    override fun onResume() {
        super.onResume()
        if (!initApi) {
            doLoad()
        }
        initApi = true
    }

    /**
     * Reloads using the cached orderNo and posts a status-0 goods event on the EventBus for any
     * subscribers.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        doLoad()
        EventBus.getDefault().post(Events.GoodsStatusChanged(status = 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingAnchor = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens the after-sale rules page by turning the deep-link string into a VIEW intent.
     */
    override fun ruleClick(v: View) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(DeepLinkContract.intentToWebPage("https://rules.example/after-sale-rules", "售后规则"))
        ))
    }

    /**
     * Builds the rows in a fixed order (header, goods, optional logistics, footer) because the
     * adapter receives them as one list. It also sets the pay bar and replaces the adapter and
     * layout manager on every load.
     */
    private fun doLoad() {
        viewModel.loadAflOrderDetail(orderNo)
            .observe(this@AflGoodsOrderDetailActivity, safeResultObserver {
                viewBinding.swipeRefreshLayout.isRefreshing = false

                val rec = mutableListOf<AflBuyerOrderListItem>()

                val data = it.data
                createMoreInfoList(data)

                rec.add(
                    AflOrderRespItemTop(
                        code = data.code,
                        type = data.type,
                        status = data.status,
                        quotationDocumentName = data.quotationDocumentName,
                        createDt = data.createDt,
                        deliveryType = data.deliveryType,
                        subStatus = data.subStatus,
                        payEndDt = data.payEndDt,
                        adjustAmount = data.adjustAmount,
                        depositAmount = data.depositAmount,
                        payEndD = data.payEndDt,
                        carrierLogisticsConfirmed = data.carrierLogisticsConfirmed
                    )
                )

                // The thumbnail is the first attachment's URL, or an empty string when there are
                // no attachments.
                data.details.forEach { goods ->
                    rec.add(
                        AflOrderRespItemCenter(
                            goodsName = goods.goodsName,
                            quantityUnit = goods.quantityUnit,
                            unitPrice = goods.unitPrice,
                            quantity = goods.quantity,
                            attachmentUrl = if (goods.attachments.isNullOrEmpty()) "" else goods.attachments[0].attachmentUrl,
                            code = data.code,
                            quotationDocumentCode = data.quotationDocumentCode,
                            type = data.type,
                            goodsCode = goods.goodsCode
                        )
                    )
                }

                // The logistics row is left out when status is 1 with subStatus 1, when type is 2,
                // when status is 2 with no car number, when status is 1 with logistics confirmed
                // (null counts as 0) and no car number, or when status is 3 with no car number.
                // For example, status 2 with car number "A123" shows the row.
                if ((data.status == 1 && data.subStatus == 1) || data.type == 2 || (data.status == 2 && TextUtils.isEmpty(data.driverCarNo))) {
                    //以下几种情况不展示承运物流信息
                } else if (data.status == 1 && data.carrierLogisticsConfirmed ?: 0 == 1 && TextUtils.isEmpty(data.driverCarNo)) {

                } else if (data.status == 3 && TextUtils.isEmpty(data.driverCarNo)) {

                } else {
                    rec.add(
                        AflOrderRespItemLogistics(
                            status = data.status,
                            subStatus = data.subStatus,
                            carrierLogisticsConfirmed = data.carrierLogisticsConfirmed,
                            driver = data.driver,
                            driverPhone = data.driverPhone,
                            driverCarNo = data.driverCarNo,
                            loadingDt = data.loadingDt,
                            remark = data.remark
                        )
                    )
                }

                rec.add(
                    AflOrderRespItemBottom(
                        status = data.status,
                        subStatus = data.subStatus,
                        depositAmount = data.depositAmount,
                        adjustAmount = data.adjustAmount,
                        totalAmount = data.totalAmount,
                        createDt = data.createDt,
                        payEndDt = data.payEndDt,
                        code = data.code,
                        logs = data.logs,
                        type = data.type
                    )
                )

                // With status 1, subStatus 1 shows the deposit as a plain number without ¥, and
                // subStatus 2 shows the total due. Any other subStatus leaves the pay bar as it
                // was. Every other status passes type 4, which hides the bar.
                if (data.status == 1) {
                    if (data.subStatus == 1) {
                        showPayButton(1, data.code, data.depositAmount.toString())
                    } else if (data.subStatus == 2) {
                        if (data.adjustAmount != null) {
                            // The adjustment is added to the total, so 10.5 plus 100.0 shows
                            // "¥110.5". A null adjustment means the price is not yet confirmed,
                            // which gives type 3.
                            val totalAmount = data.adjustAmount.toDouble().toBigDecimal() + data.totalAmount.toBigDecimal()
                            showPayButton(2, data.code, "¥$totalAmount")
                        } else {
                            showPayButton(3, data.code, "¥${data.totalAmount.toBigDecimal()}")
                        }
                    }
                } else {
                    val totalAmount: BigDecimal = if (data.adjustAmount != null) {
                        data.adjustAmount.toDouble().toBigDecimal() + data.totalAmount.toBigDecimal()
                    } else {
                        data.totalAmount.toBigDecimal()
                    }
                    showPayButton(4, data.code, "¥${totalAmount}")
                }

                val adapter = AflOrderDetailListAdapter(
                    activity = this@AflGoodsOrderDetailActivity,
                    data = rec,
                    listener = this@AflGoodsOrderDetailActivity
                ) { orderCode, anchor ->
                    if (!anchor.isAttachedToWindow) return@AflOrderDetailListAdapter
                    // Stores the row view first so the bubble collector can find it once the fine
                    // comes back.
                    pendingAnchor = anchor
                    viewModel.getCancelFineAndShow(orderCode, true)
                }

                viewBinding.recyclerView.layoutManager = FixLinearLayoutManager(this@AflGoodsOrderDetailActivity)
                viewBinding.recyclerView.adapter = adapter
            })
    }


    /**
     * Types 1 and 2 are payable and send their type to checkPendingCount, whose answer arrives on
     * showCancelPayDialogEvent. Type 3 dims the button and only shows a toast. Type 4 hides the
     * whole bar after it was made visible.
     */
    fun showPayButton(type: Int, code: String, money: String) {
        viewBinding.payLayout.visibility = View.VISIBLE
        viewBinding.payPriceTv.text = money
        viewBinding.payBtn.text = "支付"
        if (type == 1 || type == 2) {
            viewBinding.payBtn.alpha = 1F
            when (type) {
                1 -> {
                    viewBinding.priceTypeTv.text = "应付押金"
                }

                2 -> {
                    viewBinding.priceTypeTv.text = "应付全款"
                }
            }
            viewBinding.payBtn.setOnClickListener {
                viewModel.checkPendingCount(orderNo, type)
            }
        }

        if (type == 3) {
            viewBinding.payBtn.alpha = 0.3F
            viewBinding.priceTypeTv.text = "支付未开始"

            viewBinding.payBtn.setOnClickListener {
                ToastUtils.showToast("请和工作人员确认订单金额后支付")
            }
        }

        if (type == 4) {
            viewBinding.payLayout.visibility = View.GONE
        }
    }

    /**
     * Shown when unpaid fines exist. The confirm button opens the fine list page.
     */
    private fun showCancelPayJumpDialog() {
        android.util.Log.d("GoodsOrderDetail", "showCancelPayJumpDialog")
        val msg = "当前有尚未缴纳的罚款单，故无法进行支付"
        showAskDialog(
            title = null, msg = msg, cancel = "取消", confirm = "前往支付罚款"
        ) {
            DeepLinkContract.toReactNativeFineList(true)
        }
    }

    /**
     * count is the formatted yuan amount and is drawn in the highlight colour inside the message.
     * Confirming cancels the order, reports the fine and reloads.
     */
    private fun showCancelOrderDialog(orderId: String, count: String) {
        showAskDialog(
            title = null,
            msg = formatSpannableString(
                arrayOf<Any>(ForegroundColorSpan(Color.parseColor("#FF542A"))),
                "取消订单将产生罚款" + count + "元\n是否确认取消?",
                count
            ),
            cancel = "暂不取消",
            confirm = "确认取消"
        ) {
            viewModel.cancelPay(orderId).observe(
                this@AflGoodsOrderDetailActivity,
                safeResultObserver<BaseResponse<PayResultResp>> {
                    showAskDialog(
                        title = null,
                        msg = "取消成功，应罚款${count} 元",
                        cancel = null,
                        confirm = "我知道了"
                    )
                    doLoad()
                })
        }
    }

    /**
     * Builds a new one-off tip each call, unlike the shared info bubble, and lets it adjust its
     * position to fit.
     */
    private fun showBubble(view: View, content: String) {
        Builder().apply {
            boundOffsetX = dp2px(12f).toInt()
            floatOffset = dp2px(2f).toInt()
            gravity = Gravity.BOTTOM
            autoAdjust = true
        }.build().showTip(view, content)
    }

    /**
     * Tracking parameters: the local submit time, the order number and the app version code as
     * text.
     */
    private fun getParamsName(): Array<out Pair<String, String>> {
        return arrayOf(
            "submit_time" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                Date()
            ), "order_code" to orderNo, "version_code" to AppInfoUtil.getVersionCode(FrameCore.getContext()).toString()
        )
    }

    /**
     * The first lambda handles a failed request and shows the exception message. The second
     * receives a reply and reloads only when isSuccessful is true, otherwise it shows the server's
     * result message.
     */
    override fun editLogisticsUpload(name: String, phone: String, driverCarNo: String, loadingDt: String, remark: String) {
        showProgressLoading()

        viewModel.editLogisticsUpload(
            orderNo, EditLogisticsReq(
                driver = name, driverPhone = phone, driverCarNo = driverCarNo,
                loadingDt = loadingDt, remark = remark
            )
        ).observe(this, safeResultObserver<BaseResponse<Boolean>>(
            {
                ToastUtils.showToast("承运物流信息提交失败，${it.exception?.message}")
            }) {
            if (it.isSuccessful()) {
                ToastUtils.showToast("承运物流信息提交成功")
                doLoad()
            } else {
                ToastUtils.showToast("承运物流信息提交失败，${it.resultMessage}")
            }
        })
    }

    /**
     * Sends a custom click event for the logistics confirm button with the parameters from
     * getParamsName.
     */
    override fun editTrackProperties(view: View) {
        SensorsDataTrackUtils2.trackCustomDefinedClick(
            view, "订单详情页", arrayOf(*getParamsName()), clickName = "点击承运物流确认按钮"
        )
    }
}
