/*
 * Shows one package's detail screen: a header-plus-list RecyclerView with status, receiving guide,
 * delivery info, unboxing videos and products, plus a bottom bar for confirming receipt or
 * handling an abnormal package. loadData fires three independent requests: the product list, the
 * logistics trace and the package info. Each fills its own part of the screen when it returns. The
 * product-list and package-info results are kept in pkgListResp and pkgDetailResp, and both
 * callbacks re-run the confirm-button and view-detail checks, so the final button state comes from
 * whichever response arrives last. Pull-to-refresh, returning from video capture, a new package
 * number and several EventBus events all go through onRefresh, which reruns that whole cycle.
 */
package com.qualador.opt.buyer.orderpackage.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.libservice.ServiceManager
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.button.LubanButtonStyle
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.aftersale.ApplySucceedEvent
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2ViewModel
import com.qualador.opt.buyer.aftersalev2.data.ApplyAfterSaleHandler
import com.qualador.opt.buyer.aftersalev2.data.ApplyGreenChannelEvent
import com.qualador.opt.buyer.orderdetail.ui.NewOrderDetailActivity
import com.qualador.opt.buyer.orderlist.net.eDeliveryType
import com.qualador.opt.buyer.orderpackage.adapters.OrderPackageDetailAdapterProvider
import com.qualador.opt.buyer.orderpackage.data.MyOrderPackageDetailListDataProvider
import com.qualador.opt.buyer.orderpackage.data.MyOrderPackageViewModel
import com.qualador.opt.buyer.orderpackage.events.ReceiveConfirmSucceedEvent
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailMoreModel
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailProductMode
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailReq
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageListResp
import com.qualador.opt.buyer.orderproduct.ui.BuyerProductDetailActivity
import com.qualador.opt.buyer.utils.toReceiveRule
import com.qualador.opt.net.model.buyer.OrderPackageListRespModel
import com.qualador.opt.net.model.buyer.SubOrderListReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.opt_evidence.adapter.EvidenceVideoAdapter
import com.qualador.opt.opt_evidence.adapter.EvidenceVideoItem
import com.qualador.opt.opt_evidence.data.EnumBusinessTrackingLink
import com.qualador.opt.opt_evidence.data.QuotationVideoViewModel
import com.qualador.opt.opt_evidence.util.RecordVideoHelper
import com.qualador.opt.optpublic.base.CommonRouter
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseMultiAdapterWrapper
import com.qualador.opt.optpublic.expressview.model.ExpressTimelineModel
import com.qualador.opt.optpublic.expressview.view.ExpressTrackView
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.utils.SkeletonUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.PjtDivider
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import com.qualador.opt.user.OptUserService
import com.qualador.pjt.resource.extension.formatToDate
import com.qualador.framelibrary.extension.clipboard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own listener for header clicks, pull-to-refresh and the adapter provider's
 * after-sale cancel callback. Almost every view update keys off the integer package status, 1, 2
 * or 3, from the package-info response.
 */
class OrderPackageDetailActivityV2 : BaseActivity(), BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OrderPackageDetailAdapterProvider.OnPackageDetailClickListener {

    /**
     * Package number read from the launch intent, or an empty string when the extra is missing.
     * onNewIntent replaces it, and it is the key for every request on this screen.
     */
    private lateinit var mPackageNo: String
    /**
     * Set when the buyer starts a capture flow, either the record-video button or the
     * abnormal-package handler. The next onResume sees it, clears it and refreshes, so newly
     * uploaded videos and statuses appear on return.
     */
    private var clickCaptureBtn = false
    var detailAdapter: BaseMultiAdapterWrapper.BaseMultiRecyclerAdapter<MultiItemEntity, BaseViewHolder>? = null
    private var packageDetailAdapterProvider: OrderPackageDetailAdapterProvider? = null

    /**
     * View that started the latest after-sale flow, from either the product click or the
     * after-sale button callback. onRegisterGiveUp disables it once an application succeeds.
     */
    private var mApplyAfterButton: View? = null
    /**
     * Total recycler order count from the product-list response. setViewDetailButton shows the
     * view-detail button only when this is exactly 1.
     */
    private var recyclerOrderCount: Int? = null
    /**
     * Cleared to null at the start of every loadData. checkConfirmBtnVisible treats null as
     * "product list not loaded yet" and leaves the button alone.
     */
    private var pkgListResp: MyOrderPackageListResp? = null
    /**
     * Package-info response, cleared with pkgListResp in loadData. It supplies packageStatus,
     * packageAbnormal and hasReturnOrders to checkConfirmBtnVisible.
     */
    private var pkgDetailResp: OrderPackageListRespModel? = null
    /**
     * Stays null until the product list has loaded once. After that it is true when any product
     * row has return status 3 or 7. showRecordVideo reads it to choose the buyer-return style.
     */
    private var hasCannotReturn: Boolean? = null

    /**
     * Non-blank package numbers from the product-list response. The confirm button sends them all
     * in one receipt confirmation and refuses to act while the list is empty.
     */
    var packageNos: List<String> = ArrayList()

    /**
     * True when the package-info deliveryType is the self-pickup value. It is one of the three
     * conditions for the view-detail button.
     */
    private var isSelfDelivery = false

    //展开动画
    private var mExpandAnimator: ValueAnimator? = null

    //折叠动画
    private var mCollapseAnimator: ValueAnimator? = null

    /**
     * start builds the only intent shape this activity reads: a single string extra under
     * ARGS_PACKAGE_NO.
     */
    companion object {
        private const val ARGS_PACKAGE_NO = "args_package_no"

        @JvmStatic
        fun start(context: Context, packageNo: String) {
            val starter = Intent(context, OrderPackageDetailActivityV2::class.java)
                    .putExtra(ARGS_PACKAGE_NO, packageNo)
            context.startActivity(starter)
        }
    }

    /** 包裹Layout */
    private val mStatusLayout: View by lazy {
        // Inflated without a parent because the adapter provider attaches it as a list header.
        // Only the tip text is wired to onClick, which opens the receive rules.
        val v = LayoutInflater.from(this).inflate(R.layout.order_package_detail_status_layout, null, false)
        v.findViewById<TextView>(R.id.order_package_detail_tip_msg)?.setOnClickListener(this)
        return@lazy v
    }

    /** 包裹Layout */
    private val mExpressListLayout: View by lazy {
        // A throwaway FrameLayout parent lets the root's layout params be resolved without
        // attaching the view.
        LayoutInflater.from(this).inflate(R.layout.order_package_detail_express_list_layout, FrameLayout(this), false).apply {
            findViewById<TextView>(R.id.order_package_detail_express_no)?.setOnClickListener {
                // logisticsNo is only filled after the package info loads, so taps before then
                // copy nothing.
                if (!logisticsNo.isNullOrBlank()) {
                    logisticsNo?.clipboard(this@OrderPackageDetailActivityV2)
                }
            }
        }
    }

    /**统计信息*/
    private val mStatisticsMsgLayout: View by lazy {
        val layout = LayoutInflater.from(this).inflate(R.layout.order_statistics_msg_layout, null, false)
        // Keeps the existing left, right and bottom padding and sets only the top to 14dp,
        // converted to pixels for this context.
        layout.setPadding(layout.paddingLeft, 14.0.dp2px(this@OrderPackageDetailActivityV2).toInt(), layout.paddingRight, layout.paddingBottom)
        return@lazy layout
    }

    /**显示包裹拆箱质检视频*/
    private val buyerOpenBoxVideoLayout: View by lazy {
        // Starts hidden. loadVideoList shows it only when at least one unboxing .mp4 video comes
        // back, and showRecordVideo hides it again.
        LayoutInflater.from(this).inflate(R.layout.layout_order_package_buyer_unpack_video, null, false).apply { gone() }
    }


    /**
     * Receiving guide header, hidden until loadOrderPackageInfo shows it for package status 1 or
     * 2. The guide link opens only when the package is not a sealing bag.
     */
    private val receiverGuideView: View by lazy {
        //拆箱留证指引
        LayoutInflater.from(this@OrderPackageDetailActivityV2).inflate(R.layout.order_package_guide_layout, findViewById<RecyclerView>(R.id.order_detail_content_list), false).apply {
            gone()
            findViewById<TextView>(R.id.tv_buyer_guide).setOnClickListener {
                if (!isSealingBag) {
                    "https://mp.weixin.qq.com/s/Ip7m_sIYo8MgE4OMIlsUDg".asUri()?.launch()
                }
            }
        }
    }

    private fun getHeaderViews(): List<View> {
        // The five header views are handed to the adapter provider in this fixed order.
        return listOf(mStatusLayout, receiverGuideView, mExpressListLayout, buyerOpenBoxVideoLayout, mStatisticsMsgLayout)
    }

    /**
     * Built straight from the application factory's create call rather than fetched through a
     * ViewModelProvider store. quotationVideoViewModel below uses the store route.
     */
    private val myOrderPackageDetailViewModel: MyOrderPackageViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(MyOrderPackageViewModel::class.java)
    }

    /**
     * Cancels a return through the view model. On success the whole page reloads, because the
     * return state changes both product rows and the confirm button. On error the loading
     * indicator is closed and the message is shown as a toast.
     */
    private fun cancelReturnAudit(returnSerialNo: String) {
        showProgressLoading()
        uiScope.launch {
            myOrderPackageDetailViewModel.cancelReturnAudit(returnSerialNo).apply {
                when (this) {
                    is Result.Success -> {
                        hideProgressLoading()
                        onRefresh()
                    }
                    is Result.Error -> {
                        hideProgressLoading()
                        ToastUtils.showToast(this.msg)
                    }
                    else -> {}
                }
            }
        }
    }



    /**
     * View model handed to ApplyAfterSaleHandler.checkProcess when the after-sale button in a
     * product row is tapped.
     */
    private val viewModel: AfterSaleApplyV2ViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(application).create(AfterSaleApplyV2ViewModel::class.java)
    }


    /**
     * Last package status from the package-info response. It stays null until that response
     * arrives, and then controls the headers, the bottom bar and the view-detail button.
     */
    private var mCurrentPackageStatus: Int? = null

    /**是否包裹异常*/
    private var isAbnormal = false

    /**
     * Switches the guide text to its bag-opening wording, blocks the guide link, and is passed to
     * RecordVideoHelper to pick the capture style.
     */
    private var isSealingBag = false

    /**
     * Copied to the clipboard from the express-number header and refreshed on each package-info
     * load.
     */
    private var logisticsNo: String? = ""
    /**
     * Same source field as logisticsNo. It keys the unboxing video lookup and prefixes the text
     * sent to the consult tool.
     */
    private var mExpressNo: String? = ""

    private val quotationVideoViewModel: QuotationVideoViewModel by lazy {
        ViewModelProvider(this).get(QuotationVideoViewModel::class.java)
    }

    /**
     * Setup order: apply the skeleton placeholder, make the status bar transparent, build the
     * adapter with header views, attach the scroll listener and adapter, then call loadData. The
     * skeleton is removed when the product list arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_package_detailv2)
        // A missing extra gives an empty string. loadOrderPackageInfo then skips its request, but
        // the product-list and express requests still run with the empty number.
        mPackageNo = intent.getStringExtra(ARGS_PACKAGE_NO) ?: ""

        SkeletonUtils.addSkeleton(this@OrderPackageDetailActivityV2)
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setLightStatusBar(this, true)

        setSupportActionBar(findViewById(R.id.order_package_detail_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        // Runs in post so it takes effect after the first layout pass. The status-bar padding
        // stops the header content from sitting under the transparent status bar.
        mStatusLayout.post {
            mStatusLayout.setPadding(0, statusBarHeight, 0, 0)
            mStatusLayout.requestLayout()
        }
        // The toolbar's measured height is known only after layout, so the height is set in post
        // as status bar height plus that measured height, with matching top padding.
        findViewById<Toolbar>(R.id.order_package_detail_toolbar)?.apply {
            post {
                setPadding(0, statusBarHeight, 0, 0)
                layoutParams.height = statusBarHeight + height
                requestLayout()
            }
        }
        // The transparent toolbar gets the same size, so the two can cross-fade in place while the
        // list scrolls.
        findViewById<Toolbar>(R.id.order_package_detail_toolbar_transparent)?.apply {
            post {
                setPadding(0, statusBarHeight, 0, 0)
                layoutParams.height = statusBarHeight + height
                requestLayout()
            }
        }

        registerEventBus()


        findViewById<LuBanButton>(R.id.order_package_detail_confirm_btn)?.setOnClickListener {
            // An empty packageNos means the product list has not loaded yet, so the tap only shows
            // a retry toast.
            if (packageNos.isEmpty()) {
                ToastUtils.showToast("数据加载中，请重试")
                return@setOnClickListener
            }
            SpannableStringBuilder().let { builder ->
                val colorAccentSpan = ForegroundColorSpan(Color.parseColor("#FF542A"))
                // The builder is still empty here, so start is 0 and the accent color covers just
                // the first sentence. The line break and the question that follow stay uncolored.
                val start = builder.length
                builder.append("为保障您的售后权益，请收到包裹录制开箱质检视频后，再确认收货，")
                builder.setSpan(
                    colorAccentSpan,
                    start,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.append("\n")
                builder.append("是否要继续确认收货？")
                // The receipt is confirmed only from the dialog's confirm action. The tracking
                // call below runs as soon as the dialog is shown.
                showAskDialog(
                    "提示", SpannedString(builder),
                    confirm = "确认收货", clickConfirm = {
                        packageReceiveConfirmation(packageNos)
                    })
                // 点击
                SensorSet.trackOrderPackageDetailConfirmReceive(findViewById<LuBanButton>(R.id.order_package_detail_confirm_btn))
            }
        }

        findViewById<SwipeRefreshLayout>(R.id.order_package_detail_refresh)?.apply {
            setColorSchemeResources(R.color.default_swip_color)
            setOnRefreshListener(this@OrderPackageDetailActivityV2)
        }

        packageDetailAdapterProvider = OrderPackageDetailAdapterProvider()
        // The first callback opens product detail and remembers the row's after-sale button. The
        // second loads the next page of recycler sub-orders for a "more" row. The third runs the
        // after-sale eligibility check and remembers the tapped view.
        detailAdapter = packageDetailAdapterProvider?.provideAdapter(this,
                findViewById<RecyclerView>(R.id.order_package_detail_content_list),
                getHeaderViews(), { view, item ->
            mApplyAfterButton = view.findViewById<View>(R.id.btn_apply_aftersale)
            BuyerProductDetailActivity.start(this@OrderPackageDetailActivityV2, item.productNo,
                    orderNo = item.orderNo)
        }, this, { moreItem, position ->
            getRecyclerSubOrders(moreItem, position)
        }, { view, item, isAftermarket ->
            mApplyAfterButton = view
            ApplyAfterSaleHandler.checkProcess(item.orderNo, this@OrderPackageDetailActivityV2, viewModel, item.isAfterSaleTime, isAftermarket)
        }
        )

        findViewById<RecyclerView>(R.id.order_package_detail_content_list)?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The two toolbars cross-fade over the first status bar height plus action bar
                    // height pixels of scroll. For example, with 24 + 56 = 80 px and an offset of
                    // 40, the solid toolbar is at alpha 0.5 and the transparent one at 0.5. At 80
                    // px or more the solid toolbar is fully opaque.
                    val scrollDistance = recyclerView.computeVerticalScrollOffset()
                    val distanceEnd = ScreenUtils.getStatusBarHeight() + ScreenUtils.getActionBarHeight(this@OrderPackageDetailActivityV2)
                    if (scrollDistance < distanceEnd) {
                        val alpha = scrollDistance.toFloat() / distanceEnd
                        findViewById<Toolbar>(R.id.order_package_detail_toolbar)?.alpha = alpha
                        findViewById<Toolbar>(R.id.order_package_detail_toolbar_transparent)?.alpha = 1 - alpha
                    } else {
                        findViewById<Toolbar>(R.id.order_package_detail_toolbar)?.alpha = 1F
                        findViewById<Toolbar>(R.id.order_package_detail_toolbar_transparent)?.alpha = 0F
                    }
                }
            })
            adapter = detailAdapter
        }

        loadData()
    }


    /**
     * Confirming passes the row's return order number as a string to cancelReturnAudit. Cancelling
     * only dismisses the dialog.
     */
    override fun onAfterSaleCancel(mode: MyOrderPackageDetailProductMode) {
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.whether_to_cancel_the_return))
                .setNegativeButton(getString(R.string.cancel)) { dialogInterface, i ->
                    dialogInterface.dismiss()
                }
                .setPositiveButton(getString(R.string.ok)) { dialogInterface, i ->
                    cancelReturnAudit(mode?.returnOrderNo.toString())
                }
                .show()
    }

    /**
     * Paging values come from the "more" row itself: order number, page number, page size and
     * recycler order number, plus this package number. subOrderSize is the clicked row position,
     * which is passed on to the callback that inserts the page.
     */
    private fun getRecyclerSubOrders(model: MyOrderPackageDetailMoreModel, subOrderSize: Int) {
        showProgressLoading()

        myOrderPackageDetailViewModel.getSubOrders(
                SubOrderListReq(
                        model.orderNo,
                        mPackageNo,
                        model.pageNo,
                        model.pageSize,
                        model.recyclerOrderNo
                )
        ).observe(this, safeResultObserver {
            // 移除或保留加载更多UI，插入本页子单
            RecyclerSubOrdersCallback(model, this@OrderPackageDetailActivityV2, subOrderSize).invoke(it)
            hideProgressLoading()
        })
    }


    /**
     * 加载数据
     */
    private fun loadData() {
        // Both results are cleared before the requests start, so checkConfirmBtnVisible cannot
        // combine a fresh response with a stale one from an earlier load.
        pkgListResp = null
        pkgDetailResp = null
        getPackageDetailList()
        loadOrderPackageExpressInfo()
        loadOrderPackageInfo()
    }

    //查看包裹详情

    private fun getPackageDetailList() {
        // On success this stores the response, removes the skeleton, shows the count summary and
        // parses the response into list rows. It then recomputes hasCannotReturn and packageNos,
        // replaces the adapter data and re-runs the button checks.
        myOrderPackageDetailViewModel.getPackageDetail(
                MyOrderPackageDetailReq(
                        mPackageNo
                )
        ).observe(this, safeResultObserver {
            pkgListResp = it.data
            SkeletonUtils.removeSkeleton(this)

            findViewById<TextView>(R.id.order_products_statistics_msg)?.apply {
                visibility = View.VISIBLE
                text = this@OrderPackageDetailActivityV2.getString(R.string.order_package_detail_tips, it.data.totalRecyclerOrderCount, it.data.totalQuotationOrderCount)
            }

            val dataList = MyOrderPackageDetailListDataProvider.parseData(it.data)
            // It is reset to false on every load, so an earlier true does not stick. The scan
            // stops at the first product row whose return status is 3 or 7.
            hasCannotReturn = false
            for (model in dataList) {
                if (model is MyOrderPackageDetailProductMode) {
                    val status = model.returnStatus
                    if (status != null && status == 3) {
                        hasCannotReturn = true
                        break
                    }
                    if (model.returnStatus != null && model.returnStatus == 7) {
                        hasCannotReturn = true
                        break
                    }
                }

            }
            recyclerOrderCount = it.data.totalRecyclerOrderCount

            // Blank or null package numbers are dropped, so the receipt confirmation only sends
            // usable numbers.
            packageNos = it.data.packageDetailApiModels.filter { !it.packageNo.isNullOrBlank() }.map { it.packageNo ?: "" }.toList()
            //更新数据
            detailAdapter?.updateData(true, dataList)
            //查看详情按钮状态更新
            setViewDetailButton()
            //确认收货按钮更新
            checkConfirmBtnVisible()
        })
    }



    /**
     * Acts only when both responses are loaded, the package status is 1 and the package is not
     * abnormal. The confirm button then shows only if the package has no return orders, and the
     * tip text is hidden with it. In every other case the button keeps whatever visibility it had.
     */
    private fun checkConfirmBtnVisible() {
        if (pkgListResp != null && pkgDetailResp?.packageStatus == 1 && pkgDetailResp?.packageAbnormal == false) {
            val visible = !(pkgDetailResp?.hasReturnOrders ?: false)
            findViewById<LuBanButton>(R.id.order_package_detail_confirm_btn).visibility = if (visible) View.VISIBLE else View.GONE
            if (!visible) {
                findViewById<TextView>(R.id.order_package_detail_tip_msg).gone()
            }
        }
    }

    /**
     * Skipped entirely when the package number is empty. On success it caches the status fields,
     * then updates the headers, the bottom bar, the abnormal handling, the delivery section and
     * the receive-quantity label.
     */
    private fun loadOrderPackageInfo() {
        if (mPackageNo.isNotEmpty()) {
            myOrderPackageDetailViewModel.loadOrderPackageInfo(mPackageNo).observe(this, safeResultObserver {
                mExpressNo = it.data.logistics.logisticsNo
                isSealingBag = it.data.isSealingBag
                mCurrentPackageStatus = it.data.packageStatus
                isAbnormal = it.data.packageAbnormal
                pkgDetailResp = it.data

                // For status 1 or 2, merchants with video proof get the video list path. Other
                // merchants get the guide tips, shown only for status 1, and never the record
                // prompt or the video header. Status 3 switches to the second status background
                // and hides the guide.
                if (it.data.packageStatus==1 || it.data.packageStatus==2) {
                    if (ServiceManager.getService(OptUserService::class.java).merchantProperties.isVideoProof) {
                        loadVideoList()
                    } else {
                        if (it.data.packageStatus == 1) {
                            receiverGuideView.apply {
                                findViewById<LinearLayout>(R.id.ll_elder_tips).visibility = View.VISIBLE
                                if (it.data.isSealingBag) {
                                    findViewById<TextView>(R.id.tv_buyer_guide22).text = "拆袋验货请拍摄开袋视频"
                                }
                            }
                        } else {
                            receiverGuideView.findViewById<LinearLayout>(R.id.ll_elder_tips).visibility = View.GONE
                        }
                        receiverGuideView.findViewById<View>(R.id.record_video).visibility = View.GONE
                        buyerOpenBoxVideoLayout.gone()
                    }
                    receiverGuideView.visible()
                    mStatusLayout.setBackgroundResource(R.drawable.bg_gradient_ff8b5b_ff5252)
                } else if (it.data.packageStatus==3) {
                    mStatusLayout.setBackgroundResource(R.drawable.bg_gradient_545567_404054)
                    receiverGuideView.gone()
                }
                findViewById<SwipeRefreshLayout>(R.id.order_package_detail_refresh).isRefreshing = false
                // A null status is sent to the adapter provider as 1. The adapter is redrawn only
                // when it already holds rows, so the product rows pick up the new status.
                packageDetailAdapterProvider?.upDatePackageStatus(mCurrentPackageStatus?:1)
                if (detailAdapter?.data?.isNotEmpty() == true) {
                    detailAdapter?.notifyDataSetChanged()
                }
                // The bottom button bar shows only for status 1.
                findViewById<LinearLayout>(R.id.ll_bottom_btn).visibility =  if (mCurrentPackageStatus==1) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.order_package_detail_status)?.text = it.data.packageStatusName
                supportActionBar?.title = it.data.packageStatusName


                if (mCurrentPackageStatus==1) {
                    findViewById<TextView>(R.id.order_package_detail_tip_msg)?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_package_question, 0)
                    // The view-detail button visibility set here is overwritten later in this
                    // callback by setViewDetailButton.
                    findViewById<LuBanButton>(R.id.btn_view_detail).visibility = View.VISIBLE
                } else if (mCurrentPackageStatus==2) {
                    findViewById<TextView>(R.id.order_package_detail_tip_msg)?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    findViewById<LuBanButton>(R.id.btn_view_detail).visibility = View.GONE
                } else {
                    findViewById<LuBanButton>(R.id.btn_view_detail).visibility = View.GONE
                }
                findViewById<LinearLayout>(R.id.tv_bottom_tips_container).visibility = if(it.data.packageAbnormal) View.VISIBLE else View.GONE
               // An abnormal package in status 1 shows the fixed abnormal-delivery text and hides
               // the header tip. Otherwise the header tip shows only when packageTip is non-empty.
               if (it.data.packageStatus==1 && it.data.packageAbnormal) {
                    //物流异常状态处理
                   findViewById<TextView>(R.id.tv_bottom_tips).setCompoundDrawables(null, null, null, null)
                   findViewById<TextView>(R.id.tv_bottom_tips).text = "物流异常，我们将持续尝试继续为您配送。您也可以自行选择是否继续等待配送"
                   findViewById<TextView>(R.id.order_package_detail_tip_msg)?.gone()
               } else {
                   it.data.packageTip.apply {
                       if (isNullOrEmpty()) {
                           findViewById<TextView>(R.id.order_package_detail_tip_msg)?.gone()
                       } else {
                           findViewById<TextView>(R.id.order_package_detail_tip_msg)?.visible()
                       }
                   }
               }

                // The tip text is assigned even while hidden, so it is already correct if a later
                // load makes it visible.
                findViewById<TextView>(R.id.order_package_detail_tip_msg)?.text = it.data.packageTip
                //查看详情按钮点击事件
                findViewById<LuBanButton>(R.id.btn_view_detail).setOnClickListener { view ->
                    SensorSet.trackOrderPackageDetailOrderDetail(view)
                    NewOrderDetailActivity.start(this@OrderPackageDetailActivityV2, it.data.recyclerOrderNo)
                }

                //包裹异常时显示异常处理按钮
                if (it.data.packageStatus==1 && it.data.packageAbnormal) {
                    findViewById<LuBanButton>(R.id.handle_abnormal_btn).apply {
                        visible()
                        setOnClickListener {
                            handleExceptionTool.showHandleAbnormalDialog(mPackageNo)
                        }
                    }
                    findViewById<LuBanButton>(R.id.order_package_detail_confirm_btn).setButtonStyle(LubanButtonStyle.NOT_ENCOURAGE)
                } else {
                    findViewById<LuBanButton>(R.id.handle_abnormal_btn).apply {
                        gone()
                    }
                    findViewById<LuBanButton>(R.id.order_package_detail_confirm_btn).setButtonStyle(LubanButtonStyle.SECONDARY)
                }

                //更新收货数量
                findViewById<LuBanButton>(R.id.order_package_detail_confirm_btn).text = getString(R.string.order_package_format_receive_confirm, it.data.productQuantity)

                // The track view is made visible first, so each delivery branch can hide it. A
                // delivery type outside these five cases leaves the self and non-self sections as
                // they were.
                val expressTrackView = mExpressListLayout.findViewById<ExpressTrackView>(R.id.express_track_view)
                expressTrackView.visible()
                when (it.data.deliveryType) {
                    // Self-pickup shows the pickup contact block instead of the carrier block.
                    eDeliveryType.TAKE_BY_SELF.value -> { //自行配送
                        mExpressListLayout.findViewById<LinearLayout>(R.id.ll_not_self)?.gone()
                        mExpressListLayout.findViewById<LinearLayout>(R.id.ll_self)?.visible()
                        setSelfUI(it.data)
                    }
                    eDeliveryType.EXPRESS_DELIVERY.value -> {//快递配送
                        mExpressListLayout.findViewById<LinearLayout>(R.id.ll_not_self)?.visible()
                        mExpressListLayout.findViewById<LinearLayout>(R.id.ll_self)?.gone()
                        setExpressInfo(it.data)
                    }
                    // Cloud-store, transfer-maintain and second-sale packages have no carrier
                    // tracking. These branches hide the track view and the express number and show
                    // a fixed label in the carrier field.
                    eDeliveryType.CLOUD_STORE.value-> {
                        mExpressListLayout.findViewById<LinearLayout>(R.id.ll_not_self)?.visible()
                        mExpressListLayout.findViewById<LinearLayout>(R.id.ll_self)?.gone()
                        mExpressListLayout.findViewById<ExpressTrackView>(R.id.express_track_view)?.gone()
                        findViewById<TextView>(R.id.order_package_detail_express_no)?.gone()
                        findViewById<TextView>(R.id.order_package_detail_express_company)?.text ="收货方式：移库云仓"
                        findViewById<TextView>(R.id.order_package_detail_express_company)?.visible()
                    }
                    eDeliveryType.TRANSFER_MAINTAIN.value -> {
                        mExpressListLayout.findViewById<LinearLayout>(R.id.ll_not_self)?.visible()
                        mExpressListLayout.findViewById<LinearLayout>(R.id.ll_self)?.gone()
                        mExpressListLayout.findViewById<ExpressTrackView>(R.id.express_track_view)?.gone()
                        findViewById<TextView>(R.id.order_package_detail_express_no)?.gone()
                        findViewById<TextView>(R.id.order_package_detail_express_company)?.visible()
                        findViewById<TextView>(R.id.order_package_detail_express_company)?.text ="调拨维修包裹"
                    }
                    eDeliveryType.SECOND_SALE_PACKAGE.value-> {
                        mExpressListLayout.findViewById<LinearLayout>(R.id.ll_not_self)?.visible()
                        mExpressListLayout.findViewById<LinearLayout>(R.id.ll_self)?.gone()
                        mExpressListLayout.findViewById<ExpressTrackView>(R.id.express_track_view)?.gone()
                        findViewById<TextView>(R.id.order_package_detail_express_no)?.gone()
                        findViewById<TextView>(R.id.order_package_detail_express_company)?.visible()
                        findViewById<TextView>(R.id.order_package_detail_express_company)?.text ="平台二次销售包裹"
                    }
                }
                // Status 3 hides the trace even after one of the branches above showed it.
                if (it.data.packageStatus==3) {
                    expressTrackView.gone()
                }
                isSelfDelivery = it.data.deliveryType == eDeliveryType.TAKE_BY_SELF.value

                //设置物流单号
                this.logisticsNo = it.data.logistics.logisticsNo

                // Both button checks run again here because this response may arrive after the
                // product list, which ran them first with pkgDetailResp still null.
                setViewDetailButton()
                checkConfirmBtnVisible()
            })
        }
    }

    /**
     * Hides the pickup-code list. The carrier name and express number are each shown only when
     * non-empty. The divider under them hides only when both are empty.
     */
    private fun setExpressInfo(model : OrderPackageListRespModel) {
        this@OrderPackageDetailActivityV2.findViewById<RecyclerView>(R.id.take_goods_codes_rcv)?.gone()
        val expressCompany = model.logistics.logisticsName
        val expressNo = model.logistics.logisticsNo

        findViewById<TextView>(R.id.order_package_detail_express_no)?.apply {
            text = expressNo
            visibility = if (!expressNo.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.order_package_detail_express_company)?.apply {
            text = expressCompany
            visibility = if (!expressCompany.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        findViewById<PjtDivider>(R.id.divider_below_express_info)?.visibility = if (expressCompany.isNullOrEmpty() && expressNo.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Fills the pickup address and the contact name and phone from selfTakeConnectPersonInfo. The
     * pickup-code list is kept hidden.
     */
    private fun setSelfUI(model : OrderPackageListRespModel) {
        val layout = mExpressListLayout
        layout.findViewById<RecyclerView>(R.id.take_goods_codes_rcv)?.apply {
            gone()
        }
        layout.findViewById<TextView>(R.id.tv_consignee_address).text = model.selfTakeConnectPersonInfo?.stockAddress
        layout.findViewById<TextView>(R.id.tv_consignee_name).text = "${model.selfTakeConnectPersonInfo?.stockManName} ${model.selfTakeConnectPersonInfo?.stockManPhone}"
    }

    /**
     * Needs three things at once: status 1, exactly one recycler order and self-pickup. Both
     * loaders call it because the count comes from one response and the other two values from the
     * other.
     */
    private fun setViewDetailButton() {
        this@OrderPackageDetailActivityV2.findViewById<LuBanButton>(R.id.btn_view_detail).apply {
            visibility = if((mCurrentPackageStatus == 1 && recyclerOrderCount == 1 && (isSelfDelivery))
            ) View.VISIBLE else View.GONE
        }
    }
    /**
     * Called directly as a suspend function rather than observed. Both outcomes stop the refresh
     * spinner, as the package-info callback does, so the spinner stops at whichever of the two
     * finishes first.
     */
    private fun loadOrderPackageExpressInfo() {
        uiScope.launch {
            val resp = myOrderPackageDetailViewModel.loadOrderPackageExpressInfo(mPackageNo)
            when (resp) {
                is Result.Success -> {
                    findViewById<SwipeRefreshLayout>(R.id.order_package_detail_refresh).isRefreshing = false
                    val it = resp.data
                    if (!it.logisticTrace.isNullOrEmpty()) {
                        // The divider above the trace is hidden whether or not trace entries
                        // exist.
                        mExpressListLayout.findViewById<View>(R.id.divider_above_express_trace)?.gone()
                        mExpressListLayout.findViewById<ExpressTrackView>(R.id.express_track_view).apply {
                            // Each trace entry's operate time is split into a month-day label with
                            // pattern MM-dd and a clock label with pattern HH:mm. Its text and
                            // latest-node flag go with them into the timeline model.
                            val models = ArrayList(it.logisticTrace).map {
                                ExpressTimelineModel(it.operateTime.formatToDate("MM-dd"), it.operateTime.formatToDate("HH:mm"), it.packageTrace, it.latestTrackingNode)
                            }
                            bindTrackData(models)
                        }
                    } else {
                        mExpressListLayout.findViewById<View>(R.id.divider_above_express_trace)?.gone()
                        // Binding an empty list replaces entries left over from the previous load.
                        mExpressListLayout.findViewById<ExpressTrackView>(R.id.express_track_view).bindTrackData(listOf())
                    }

                    if (!it.address.isNullOrBlank()) {
                        mExpressListLayout.findViewById<TextView>(R.id.order_package_detail_self_lifting_address)?.apply {
                            visible()
                            this.text = it.address
                        }
                    } else {
                        mExpressListLayout.findViewById<TextView>(R.id.order_package_detail_self_lifting_address)?.gone()
                    }

                    // With both a name and a phone, the text is the name, three spaces, then the
                    // phone. With only one, that one value is shown alone. With neither, the line
                    // is hidden.
                    if (!it.recyclerName.isNullOrBlank() || !it.phone.isNullOrBlank()) {
                        mExpressListLayout.findViewById<TextView>(R.id.order_package_detail_self_lifting_contact)?.apply {
                            visible()
                            this.text = if (!it.recyclerName.isNullOrBlank() && !it.phone.isNullOrBlank()) {
                                "${it.recyclerName}   ${it.phone}"
                            } else if (!it.recyclerName.isNullOrBlank()) {
                                it.recyclerName
                            } else if (!it.phone.isNullOrBlank()) {
                                it.phone
                            } else ""
                        }
                    } else {
                        mExpressListLayout.findViewById<TextView>(R.id.order_package_detail_self_lifting_contact)?.gone()
                    }
                    // The address label is hidden only when the name, phone and address are all
                    // blank.
                    if (it.recyclerName.isNullOrBlank() && it.phone.isNullOrBlank() && it.address.isNullOrBlank()) {
                        mExpressListLayout.findViewById<TextView>(R.id.tv_address_fix)?.gone()
                    } else {
                        mExpressListLayout.findViewById<TextView>(R.id.tv_address_fix)?.visible()
                    }
                }
                is Result.Error -> {
                    findViewById<SwipeRefreshLayout>(R.id.order_package_detail_refresh).isRefreshing = false
                    ToastUtils.showToast(resp.msg)
                }
                else -> {}
            }
        }
    }

    /**
     * Does nothing unless the status is 1 or 2. isShowBuyerReturn is true when hasCannotReturn is
     * still null, or when the status is 2 and hasCannotReturn is true, and false otherwise. For
     * example, status 1 with hasCannotReturn false gives false, so true is passed to
     * setBuyerStyle. The capture callback sets clickCaptureBtn so the page refreshes on return.
     */
    private fun showRecordVideo() {
        if (mCurrentPackageStatus == 1 || mCurrentPackageStatus == 2) {
            receiverGuideView.findViewById<LinearLayout>(R.id.ll_elder_tips).gone()
            receiverGuideView.findViewById<View>(R.id.record_video).visible()
            buyerOpenBoxVideoLayout.gone()
            val isShowBuyerReturn = !(hasCannotReturn != null && (mCurrentPackageStatus != 2 || hasCannotReturn != true))
            RecordVideoHelper.setBuyerStyle(this, receiverGuideView.findViewById<View>(R.id.record_video), isSealingBag, !isShowBuyerReturn) {
                clickCaptureBtn = true
            }
        }
    }

    /**
     * The lookup is keyed by the express number, or by an empty string before it is known. The
     * first lambda handles the error case and the second handles success. Every path that finds no
     * playable unboxing video falls back to showRecordVideo.
     */
    private fun loadVideoList() {
        quotationVideoViewModel.getPackageVideoList(mExpressNo.orEmpty()).observe(this, safeResultObserver({
            // error状态不展示拆箱视频
            showRecordVideo()
        }, {
            // Only videos whose link is the UNPACK type and whose resource URL ends in .mp4 are
            // kept.
            if (!it.dataIsEmpty && it.data.isNotEmpty()) {
                val datas = it.data.filter {
                    it.link == EnumBusinessTrackingLink.UNPACK.type
                }.filter {
                    it.resourceUrl.toString().endsWith(".mp4")
                }
                if (datas.isNotEmpty()) {
                    receiverGuideView.findViewById<LinearLayout>(R.id.ll_elder_tips).visibility = View.GONE
                    receiverGuideView.findViewById<View>(R.id.record_video).visibility = View.GONE
                    buyerOpenBoxVideoLayout.visible()

                    // Names are numbered from 1, and the first video keeps the bare label. With
                    // three videos the names are the label, then the label with 2, then the label
                    // with 3.
                    val list = datas.mapIndexed({ index, videoModel ->
                        val index = index + 1
                        val videoName = if (datas.size > 1 && index > 1) {
                            "开箱视频" + index
                        } else "开箱视频"
                        EvidenceVideoItem(videoName, videoModel.resourceUrl)
                    })

                    buyerOpenBoxVideoLayout.findViewById<RecyclerView>(R.id.video_rcv).apply {
                        visible()
                        layoutManager = LinearLayoutManager(this@OrderPackageDetailActivityV2, LinearLayoutManager.HORIZONTAL, false)
                        // The spacing decoration is added only once, so repeated loads do not
                        // stack extra gaps between videos.
                        if (itemDecorationCount == 0) {
                            addItemDecoration(
                                    PjtDividerItemDecoration(
                                            8f.dp2px().toInt(),
                                            orientation = RecyclerView.HORIZONTAL
                                    )
                            )
                        }
                        // A new adapter is built on every load, so old items never mix with the
                        // new list.
                        adapter = EvidenceVideoAdapter(this@OrderPackageDetailActivityV2).apply {
                            setNewData(list)
                        }
                    }
                } else {
                    showRecordVideo()
                }
            } else {
                showRecordVideo()
            }
        }))
    }
    /**
     * 签收
     */
    fun packageReceiveConfirmation(packageNos: List<String>) {
        uiScope.launch {
            when (val resp = myOrderPackageDetailViewModel.packageReceiveConfirmation(packageNos)) {
                is Result.Success -> {
                    val confirmModel = resp.data
                    if (confirmModel.isSuccess) {
                        ToastUtils.showToast(confirmModel.confirmTip)
                        this@OrderPackageDetailActivityV2.onRefresh()
                        EventBus.getDefault().post(ReceiveConfirmSucceedEvent())
                    }else{
                        ToastUtils.showToast(getString(R.string.order_package_receive_confirm_failed))
                    }
                }
                is Result.Error -> {
                    ToastUtils.showToast(resp.msg)
                }
                else -> {}
            }
        }
    }

    //包裹异常处理工具类
    private val handleExceptionTool: OrderPackageAbnormalHandler by lazy {
        // Built on first use. Its callback routes to the evidence entrance and sets
        // clickCaptureBtn, so this page reloads when the buyer comes back.
        OrderPackageAbnormalHandler(this).apply {
            callback = {
                //拆箱拍照
                CommonRouter.go2EvidenceEntrance(activity = this@OrderPackageDetailActivityV2)
                clickCaptureBtn = true
            }
        }
    }

    /**
     * After a capture the page reloads instead of resuming the animators, and the flag is cleared
     * so only one reload runs.
     */
    override fun onResume() {
        super.onResume()
        if (clickCaptureBtn) {
            clickCaptureBtn = false
            onRefresh()
        } else {
            mExpandAnimator?.resume()
            mCollapseAnimator?.resume()
        }
    }

    /**
     * Animators are paused here and resumed in onResume, or ended and released in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        mExpandAnimator?.pause()
        mCollapseAnimator?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mExpandAnimator?.end()
        mExpandAnimator = null
        mCollapseAnimator?.end()
        mCollapseAnimator = null
    }

    /**
     * Reloads only for a non-null package number that differs from the current one. The same
     * number leaves the page untouched.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val orderPackageNo = intent?.getStringExtra(ARGS_PACKAGE_NO)
        if (mPackageNo != orderPackageNo && orderPackageNo != null) {
            mPackageNo = orderPackageNo
            onRefresh()
        }
    }

    /**
     * Collapses the expanded trace and shows the spinner before loadData, because the new data
     * replaces the trace contents. Every reload path in this class goes through here.
     */
    override fun onRefresh() {
        //收起物流
       val view =  mExpressListLayout.findViewById<ExpressTrackView>(R.id.express_track_view)
        if (view!=null) {
            view.expandTrace(false)
        }
        findViewById<SwipeRefreshLayout>(R.id.order_package_detail_refresh).isRefreshing = true
        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_order_package_search_talk, menu)
        return true
    }

    /**
     * Search opens the in-package search for this package number. Talk sends the express number
     * text to the consult tool with scene type 1. Any other item goes to the superclass, and
     * handled items return true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_order_package_search) {
            SensorSet.trackOrderPackageDetailSearch(findViewById<View>(item.itemId))
            OrderPackageSearchActivity.start(this, mPackageNo)
        } else if (item.itemId == R.id.action_order_package_talk) {

            SensorSet.trackOrderPackageDetailService(findViewById<View>(item.itemId))
            val pkgInfo ="包裹的运单号:" + mExpressNo
            ConsultTool.doConsult(this, ConsultTool.UdeskParam(pkgInfo, sceneType = 1))
        } else {
            return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The tip message is the only view registered for this listener.
            R.id.order_package_detail_tip_msg -> {//收货规则
                toReceiveRule()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    }

    /**
     * Subscribes to plain string events and reloads only for the pay-succeeded string. It uses the
     * default thread mode, unlike onRegisterGiveUp.
     */
    @Subscribe
    fun paySucceed(string: String) {
        if (string == "EVENT_PAY_ORDER_SUCCEED") {
            this@OrderPackageDetailActivityV2.onRefresh()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegisterGiveUp(event: ApplySucceedEvent) {
        // Disables only the button that started the current after-sale flow, and only when the
        // event reports success.
        if (event.succeed) mApplyAfterButton?.isEnabled = false
    }

    @Subscribe
    fun afterApplyGreenChannel(event: ApplyGreenChannelEvent) {
        // Every green-channel application event reloads the whole page, whatever it carries.
        onRefresh()
    }
}
