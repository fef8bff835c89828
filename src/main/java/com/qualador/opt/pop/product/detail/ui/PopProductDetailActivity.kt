/*
 * Shows one seller product's detail and the actions allowed in its current status or match state.
 * refreshPage loads the item by item number or by draft id through PopProductDetailViewModel.
 * onLoadProductDetailSucceed then fills the list adapter and picks the bottom buttons, tips and
 * countdown from matchInfo or from the status. Some button clicks open other screens and set
 * needRefresh, so onResume reloads on return. Others call presenters or view models, whose results
 * come back through contract callbacks such as onLoadReasonSucceed and onProductOfflineSucceed.
 * Banner warnings flow through the warnText LiveData, and two scroll listeners drive the tab
 * indicator, the app bar fade and trace paging.
 */
package com.qualador.opt.pop.product.detail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.PopupAlert

import com.qualador.bottomsheet.NiceBottomSheet
import com.qualador.framelibrary.extension.clipboard
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.invisible
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.utils.showToast
import com.qualador.libservice.ServiceManager
import com.qualador.luban.button.LuBanButton
import com.qualador.luban.button.styleapplier.MainButtonStyleApplier
import com.qualador.luban.button.styleapplier.NotEncourageButtonStyleApplier
import com.qualador.luban.component.finishview.DoneActivity
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.opt.net.model.pop.EMatchStatus
import com.qualador.opt.net.model.pop.EnumProductOperate
import com.qualador.opt.net.model.supplyorder.ProductMatchModel
import com.qualador.opt.net.net.Result
import com.qualador.opt.opt_evidence.data.QuotationVideoViewModel
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.CommonRouter
import com.qualador.opt.optpublic.common.Counting
import com.qualador.opt.optpublic.common.MatchHelper
import com.qualador.opt.optpublic.common.MatchViewModel
import com.qualador.opt.optpublic.common.OnCountListener
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.confirmsale.SelfNormalMethod
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderExtra
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderType
import com.qualador.opt.optpublic.eventbus.ReactNativeEmitterEvent
import com.qualador.opt.optpublic.goneWithChildrenGone
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.utils.FloatViewUtils
import com.qualador.opt.optpublic.utils.SkeletonUtils
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.detail.v.PopConfirmSaleV2Activity
import com.qualador.opt.pop.product.detail.adapters.PopProductDetailAdapter
import com.qualador.opt.pop.product.detail.contracts.PopProductDeleteContract
import com.qualador.opt.pop.product.detail.contracts.PopProductDetailContract
import com.qualador.opt.pop.product.detail.contracts.PopProductOfflineContract
import com.qualador.opt.pop.product.detail.contracts.ProductReasonContract
import com.qualador.opt.pop.product.detail.contracts.ReasonType
import com.qualador.opt.pop.product.detail.events.PopProductListRefreshEvent
import com.qualador.opt.pop.product.detail.events.PopProductOperationEvent
import com.qualador.opt.pop.product.detail.events.PopProductOperationType
import com.qualador.opt.pop.product.detail.models.BasePopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopProductInspectVideoModel
import com.qualador.opt.pop.product.detail.models.PopProductReasonModel
import com.qualador.opt.pop.product.detail.models.PopProductTimelineModel
import com.qualador.opt.pop.product.detail.presenters.PopProductOfflinePresenter
import com.qualador.opt.pop.product.detail.presenters.PopProductReasonPresenter
import com.qualador.opt.pop.product.detail.vm.PopProductDetailViewModel
import com.qualador.opt.pop.product.productlist.popenum.ProductStatusEnum
import com.qualador.opt.pop.product.productlist.ui.returning.PopReturnDetailActivity
import com.qualador.opt.pop.product.productlist.ui.support.DealFinishPop
import com.qualador.opt.pop.product.productlist.view.VerticalNestedHorizontalRecyclerView
import com.qualador.opt.pop.product.productlist.vm.PopConfirmViewModelV2
import com.qualador.opt.user.OptUserService
import com.qualador.pjt.resource.extension.isVisible
import com.qualador.pjt.resource.extension.setSpannableSb
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.greenrobot.eventbus.EventBus

/**
* desc: popProductDetail Activity
*/
class PopProductDetailActivity : BaseActivity(), PopProductDetailContract.View, PopProductOfflineContract.View,
    PopProductDeleteContract.View, ProductReasonContract.View, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * An empty item number makes refreshPage fall back to the draft id. That is the case when the
     * screen is opened through startByDraft.
     */
    private val mItemNo: String by lazy { intent?.getStringExtra("args_key_product_item_no") ?: "" }
    /**
     * A non-empty draft id does two things through isOldWaitPublish: it selects the draft load
     * path, and it counts the item as waiting to be published in the status branch.
     */
    private val draftId: String by lazy { intent?.getStringExtra("args_key_draft_id") ?: "" }
    /**
     * Passed with the item number to getData. handleError also checks it before showing the
     * unshared-item alert.
     */
    private val jdxCode: String by lazy { intent?.getStringExtra("args_key_jdxcode") ?: "" }
    /**
     * When true, load errors appear as a modal whose confirm button finishes the screen, instead
     * of the base handling.
     */
    private val isAlertError: Boolean by lazy { intent?.getBooleanExtra("args_key_is_alert_error", false) ?: false }
    /**
     * The first model of the latest successful load. The consult menu, take-down, offline and
     * scroll colouring all read it. It stays null until a load succeeds, and those paths then fall
     * back or return early.
     */
    private var assistantContent: PopProductDetailModel? = null
    /**
     * The last trace page fetched successfully. Each detail load resets it to 0. It advances only
     * after a page arrives, so a failed page is requested again on the next scroll to the bottom.
     */
    private var pageIndex = 0
    /**
     * Backing list handed to the adapter. setNewData calls later replace what the adapter shows.
     */
    private val mDatas = arrayListOf<BasePopProductDetailModel>()
    /**
     * Banner messages keyed by source: 0 holds the delayed-settlement reason and 10 holds the
     * status prompt. Entries are added and never removed, even across reloads. The observer shows
     * only the first key in insertion order.
     */
    private val warnText: MutableLiveData<Map<Int, String>> = MutableLiveData()
    /**
     * Built-in load-more and up-fetch are off because trace pages are requested by the scroll
     * listener in onCreate. The status banner header is added before the rounded header, and both
     * views are inflated on first use here.
     */
    private val mAdapter by lazy {
            PopProductDetailAdapter(mDatas).apply {
                setEnableLoadMore(false)
                setUpFetchEnable(false)
                addHeaderView(mHeaderView)
                addHeaderView(mRoundHeaderView)
                onItemChildClickListener = this@PopProductDetailActivity
            }
        }
    /**
     * Inflated with the list as parent only so layout params resolve. attachToRoot is false
     * because the adapter adds it as a header itself.
     */
    private val mHeaderView by lazy { LayoutInflater.from(this).inflate(R.layout.product_detail_header_view, findViewById<VerticalNestedHorizontalRecyclerView>(R.id.pop_product_detail_list), false) }
    private val mRoundHeaderView by lazy { LayoutInflater.from(this).inflate(R.layout.pop_product_round_header_view, findViewById<VerticalNestedHorizontalRecyclerView>(R.id.pop_product_detail_list), false) }
    private var mReasonPopupWindow: PopupWindow? = null

    /**
     * Countdown for a match awaiting confirmation. Each such load replaces it, and onDestroy
     * cancels it.
     */
    private var counting: Counting? = null

    /** 下架 */
    private val mOfflinePresenter: PopProductOfflinePresenter by lazy {
        PopProductOfflinePresenter().apply { attachView(this@PopProductDetailActivity) }
    }

    /**
     * Set before leaving for a screen that can change the item. onResume reloads when it is true,
     * and refreshPage clears it.
     */
    private var needRefresh: Boolean = false

    /**
     * Offline reasons kept from the first successful load, so later take-down clicks open the
     * sheet without another request.
     */
    private val mCacheReasons: ArrayList<PopProductReasonModel> by lazy { arrayListOf<PopProductReasonModel>() }

    /**
     * 下架原因
     * */
    private val mReasonPresenter: PopProductReasonPresenter by lazy {
        PopProductReasonPresenter().apply { attachView(this@PopProductDetailActivity) }
    }

    private val quotationVideoViewModel: QuotationVideoViewModel by lazy {
        ViewModelProvider(this).get(QuotationVideoViewModel::class.java)
    }

    private val popProductDetailViewModel:  PopProductDetailViewModel by lazy {
        ViewModelProvider(this).get(PopProductDetailViewModel::class.java)
    }

    /**
     * Grey used for the header, status bar area and list background once the item is returned.
     */
    private val negativeThemeColor = Color.parseColor("#ff9e9e9e")

    private val matchViewModel by lazy { MatchViewModel.getInstance(this, WaitConfirmType.POP.reqType) }

    private val viewModel by lazy {
        ViewModelProvider(this).get(PopConfirmViewModelV2::class.java)
    }
    //uDesk消息来源
    private var senceType: Int = 2

    /**
     * Reacts to match outcomes. A confirmed match opens the done page and reloads on return, while
     * a refusal or a price change reloads at once.
     */
    private val matchHelper by lazy {
        MatchHelper(this, matchViewModel, object: MatchHelper.MatchCallback<PopProductDetailModel> {
            // The done page opens for a match; the detail reloads when the user comes back.
            override fun onMatched(item: PopProductDetailModel) {
                needRefresh = true
                DoneActivity.start(this@PopProductDetailActivity, DealFinishPop(item.itemNo))
            }

            override fun onRefused(item: PopProductDetailModel) {
                refreshPage()
            }

            override fun onPriceChanged(item: PopProductDetailModel, price: Int) {
                refreshPage()
            }
        })
    }

    companion object {
        /**
         * Held on the companion, so it is shared by every instance of this screen. onDestroy
         * resets it to false.
         */
        var curIsOpenPrice = false

        /**
         * Builds the same extras start uses, plus the alert-on-error flag, for callers that launch
         * the screen with their own Intent.
         */
        fun setArguments(itemNo: String, isAlertError: Boolean = false): Bundle {
            val bundle = Bundle()
            bundle.putString("args_key_product_item_no", itemNo)
            bundle.putBoolean("args_key_is_alert_error", isAlertError)
            return bundle
        }

        fun start(context: Context, itemNo: String) {
            val starter = Intent(context, PopProductDetailActivity::class.java)
            starter.putExtra("args_key_product_item_no", itemNo)
            context.startActivity(starter)
        }

        /**
         * Opens the screen for a draft. With no item number, refreshPage goes through
         * getDataByDraft.
         */
        fun startByDraft(context: Context, draftId: String) {
            val starter = Intent(context, PopProductDetailActivity::class.java)
            starter.putExtra("args_key_draft_id", draftId)
            context.startActivity(starter)
        }
    }

    /**
     * 统一 pageName
     */
    override fun getScreenUrl(): String {
        return "phtapp://buyer/pop/detail"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pop_product_detail)
        // The skeleton placeholder stays until onLoadProductDetailSucceed removes it.
        SkeletonUtils.addSkeleton(this)
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setLightStatusBar(this, true)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // With a transparent status bar the content draws under it, so both the status layout and
        // the toolbar are padded by this height.
        val px = ScreenUtils.getStatusBarHeight()
            findViewById<RelativeLayout?>(R.id.pop_product_detail_status_layout)?.let {
                // Posted so the padding is applied after the first layout pass.
                it.post {
                    val layout = findViewById<RelativeLayout>(R.id.pop_product_detail_status_layout)

                    val bottomHeight = ScreenUtils.dp2px(36F).toInt()
                    layout.setPadding(0, px, 0, bottomHeight)
                    layout.requestLayout()
                }
            }
            findViewById<Toolbar?>(R.id.toolbar)?.let {
                it.post {
                    val toolbar = findViewById<Toolbar>(R.id.toolbar)
                    toolbar.setPadding(0, px, 0, 0)
                    // The toolbar is posted so its measured height is known, then it grows by the
                    // status bar height. For example, a 72 px status bar and a 144 px toolbar give
                    // a top padding of 72 and a height of 216.
                    toolbar.layoutParams.height = px + toolbar.height
                    toolbar.requestLayout()
                }
            }

        // Stretches every TextView child of the toolbar, such as the title, to full width with
        // centred gravity, so the title sits in the middle regardless of the back button.
        findViewById<Toolbar?>(R.id.toolbar)?.run {
            (0 until childCount).forEach {
                getChildAt(it)?.run {
                    if (this is TextView) {
                        val lp = layoutParams
                        lp.width = LinearLayout.LayoutParams.MATCH_PARENT
                        layoutParams = lp
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
            }
        }

        findViewById<VerticalNestedHorizontalRecyclerView?>(R.id.pop_product_detail_list)?.run {
            layoutManager = LinearLayoutManager(this@PopProductDetailActivity)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // RecyclerView also reports a 0,0 scroll after a layout pass. Returning here
                    // keeps tabs and app bar from being recomputed without real movement.
                    if (dx == 0 && dy == 0) {
                        return
                    }
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    currentViewPosition(findFirstVisibleItemPosition)
                    // Row 1 is the reference for the fade. When it is not laid out, as when
                    // scrolled far away, nothing is changed.
                    val viewByPosition = layoutManager.findViewByPosition(1) ?: return

                    val top = viewByPosition.top
                    // The fade distance is the combined height of both headers. It is 0 while both
                    // are gone or not yet measured, which selects the fixed 24 dp fallback below.
                    val maxHeightFloat = mRoundHeaderView.height.toFloat() + mHeaderView.height
                    if (maxHeightFloat != 0f) {
                        this@PopProductDetailActivity.findViewById<AppBarLayout?>(R.id.pop_product_app_bar)?.apply {
                            // alpha = 1 - top / maxHeight. For example, with headers of 300 px,
                            // row 1 at top 150 gives 0.5 and top 0 gives 1. Top 450 gives -0.5,
                            // which turns the rounded header white and is then clamped to an alpha
                            // of 1.
                            var float: Float = 1f - top / maxHeightFloat
                            if (float < 0) {
                                mRoundHeaderView.background = ColorDrawable(Color.WHITE)
                            } else {
                                // While the header is within fade range, its background follows
                                // the status theme: grey for returned items, red otherwise.
                                if (assistantContent?.status == ProductStatusEnum.STATUS_HAD_RETURNED.status) {
                                    mRoundHeaderView.background = ColorDrawable(negativeThemeColor)
                                } else {
                                    mRoundHeaderView.background = ColorDrawable(Color.parseColor("#FF5252"))
                                }
                            }
                            if (float < 0) float = 1f
                            setAlpha(float)
                        }
                    } else {
                        // With 24 dp at 3x density (72 px), top -36 gives alpha 0.5. Any top above
                        // 0 or beyond -72 resets the bar to opaque and the header to white.
                        val maxHeight = ScreenUtils.dp2px(24F)
                        if (top <= 0 && Math.abs(top) <= maxHeight) {
                            this@PopProductDetailActivity.findViewById<AppBarLayout?>(R.id.pop_product_app_bar)?.setAlpha(Math.abs(top.toFloat()) / maxHeight)
                            if (assistantContent?.status == ProductStatusEnum.STATUS_HAD_RETURNED.status) {
                                mRoundHeaderView.background = ColorDrawable(negativeThemeColor)
                            } else {
                                mRoundHeaderView.background = ColorDrawable(Color.parseColor("#FF5252"))
                            }
                        } else {
                            this@PopProductDetailActivity.findViewById<AppBarLayout?>(R.id.pop_product_app_bar)?.setAlpha(1f)
                            mRoundHeaderView.background = ColorDrawable(Color.WHITE)
                        }
                    }
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only while the inspect switcher row is visible does FloatViewUtils move it
                    // against the floating report tab.
                    mAdapter.inspectSwitcher?.let { inspectSwitcher ->
                        var visibility = inspectSwitcher.visibility
                        if (visibility == View.VISIBLE) {
                            val flFloatReportTab = this@PopProductDetailActivity.findViewById<FrameLayout>(R.id.fl_float_report_tab)
                            FloatViewUtils.floatViewOnScroll(inspectSwitcher, flFloatReportTab)
                        }
                    }
                    // Requests the next trace page when the list cannot scroll further down and
                    // traces exist. The LOADING footer check stops a second request while one is
                    // in flight.
                    if (!recyclerView.canScrollVertically(1) && !mAdapter.isTraceEmpty() && mAdapter.getFootStatus() != FooterStatus.LOADING) {
                        getTraceData()
                    }
                }
            })
        }

        // Shows the first entry of warnText in the banner, hides the banner when that entry is
        // null or empty, and then resizes the header to match.
        warnText.observe(this@PopProductDetailActivity, Observer { notice ->
                val type = notice.keys.firstOrNull()
                val content = if (type == null) null else notice[type]
                findViewById<TextView>(R.id.p_product_detail_status_tip_msg).apply {
                    isVisible = !(content == null || content.isEmpty())
                    text = content
                }
                updateHeaderView()
            })
        // First load. Later loads come from onResume, match callbacks and offline success.
        refreshPage()
    }

    /**
     * Highlights one of three tabs from the first visible adapter position. Positions 0 and 1
     * select item info, 2 selects the check report, and 3 or more selects the trace timeline. The
     * tab clicks below scroll to 1, 2 and 3 to match.
     */
    private fun currentViewPosition(position: Int) {
        if (position < 2) {
            findViewById<TextView?>(R.id.pop_product_detail_item_info)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,  R.drawable.ic_product_detail_indicator)
            findViewById<TextView?>(R.id.pop_product_detail_item_info)?.setTextColor(Color.parseColor("#333333"))

            findViewById<TextView?>(R.id.pop_product_detail_check_report)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,  R.drawable.ic_product_detail_indicator_transparent)
            findViewById<TextView?>(R.id.pop_product_detail_check_report)?.setTextColor(Color.parseColor("#333333"))

            findViewById<TextView?>(R.id.pop_product_detail_trace_timeline)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,  R.drawable.ic_product_detail_indicator_transparent)
            findViewById<TextView?>(R.id.pop_product_detail_trace_timeline)?.setTextColor(Color.parseColor("#333333"))
        } else if (position < 3) {
            findViewById<TextView?>(R.id.pop_product_detail_item_info)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,  R.drawable.ic_product_detail_indicator_transparent)
            findViewById<TextView?>(R.id.pop_product_detail_item_info)?.setTextColor(Color.parseColor("#333333"))

            findViewById<TextView?>(R.id.pop_product_detail_check_report)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,  R.drawable.ic_product_detail_indicator)
            findViewById<TextView?>(R.id.pop_product_detail_check_report)?.setTextColor(Color.parseColor("#333333"))

            findViewById<TextView?>(R.id.pop_product_detail_trace_timeline)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,  R.drawable.ic_product_detail_indicator_transparent)
            findViewById<TextView?>(R.id.pop_product_detail_trace_timeline)?.setTextColor(Color.parseColor("#333333"))
        } else {
            findViewById<TextView?>(R.id.pop_product_detail_item_info)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,  R.drawable.ic_product_detail_indicator_transparent)
            findViewById<TextView?>(R.id.pop_product_detail_item_info)?.setTextColor(Color.parseColor("#333333"))

            findViewById<TextView?>(R.id.pop_product_detail_check_report)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,  R.drawable.ic_product_detail_indicator_transparent)
            findViewById<TextView?>(R.id.pop_product_detail_check_report)?.setTextColor(Color.parseColor("#333333"))

            findViewById<TextView?>(R.id.pop_product_detail_trace_timeline)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,  R.drawable.ic_product_detail_indicator)
            findViewById<TextView?>(R.id.pop_product_detail_trace_timeline)?.setTextColor(Color.parseColor("#333333"))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_xiaoneng, menu)
        menu?.findItem(R.id.menu_xiao_neng)?.let {
            ConsultTool.checkVipService(senceType, findViewById<ImageView>(R.id.service_icon), R.drawable.service_vip_white_icon, it, R.drawable.service_vip_icon)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menu_xiao_neng) {
            // Item fields are sent as plain text to customer service. Fields show as null when no
            // detail has loaded yet.
            val paramInfo = "物品编号:$mItemNo 型号名称:${assistantContent?.productName} \n SKU名称:${assistantContent?.skuName} \n 等级名称:${assistantContent?.levelName} \n 商品码ID：${assistantContent?.itemCode} \n 参考价：${assistantContent?.referencePrice}"
            // An after-sale status of 7 consults with no order extra. Any other value except -1
            // attaches the return status, and -1 attaches the product status.
            if (assistantContent?.afterSaleStatus == 7) {
                ConsultTool.doConsult(this@PopProductDetailActivity, ConsultTool.UdeskParam(paramInfo, sceneType = senceType))
            }else{
                val isAfterSales = assistantContent?.afterSaleStatus != -1
                // The return status text prefers getReturnStatusNameStr and falls back to
                // returnStatusName. When assistantContent is null, the elvis branch consults
                // without an order extra.
                assistantContent?.run {
                    var statusName = if (isAfterSales) {
                        getReturnStatusNameStr() ?: returnStatusName
                    } else {
                        statusName
                    }
                    val udeskOrderExtra = UdeskOrderExtra(
                        if (isAfterSales) {UdeskOrderType.POP_RETURN.title} else { UdeskOrderType.POP_PRODUCT.title },
                        statusName ?: "",
                        itemNo)
                    ConsultTool.doConsult(this@PopProductDetailActivity, ConsultTool.UdeskParam(paramInfo, udeskOrderExtra, sceneType = senceType))
                }?: ConsultTool.doConsult(this@PopProductDetailActivity, ConsultTool.UdeskParam(paramInfo, sceneType = senceType))
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears popups, headers, footers, cached reasons and the countdown. It also resets the shared
     * curIsOpenPrice flag for the next instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        mReasonPopupWindow?.dismiss()
        mAdapter.removeAllHeaderView()
        mAdapter.removeAllFooterView()
        mCacheReasons.clear()
        counting?.cancel()
        curIsOpenPrice = false
    }

    private fun updateHeaderView() {
        // Posted so the tip's measured height is read after layout. For example, a 60 px tip plus
        // 12 dp (36 px at 3x) sets the header to 96 px. A hidden or empty tip sets it to 0.
        mHeaderView.post {
            val haveContent = findViewById<TextView?>(R.id.p_product_detail_status_tip_msg)?.text?.isNotEmpty() ?: false
            if (haveContent) {
                if (findViewById<TextView?>(R.id.p_product_detail_status_tip_msg)?.visibility == View.VISIBLE) {
                    mHeaderView.layoutParams.height = findViewById<TextView?>(R.id.p_product_detail_status_tip_msg)!!.height + ScreenUtils.dp2px(12F).toInt()
                } else {
                    mHeaderView.layoutParams.height = 0
                }
            } else {
                mHeaderView.layoutParams.height = 0
            }
            mHeaderView.requestLayout()
        }
    }

    private fun getTraceData() {
        // Setting LOADING first is what the scroll listener checks to avoid duplicate requests.
        mAdapter.setFootStatus(FooterStatus.LOADING)
        // Asks for the page after the last successful one, so the first request after a reload is
        // page 1.
        val pageNum = pageIndex.plus(1)
        popProductDetailViewModel.getTraces(mItemNo, pageNum).observe(this, safeResultObserver({
            mAdapter.setFootStatus(FooterStatus.EMPTY)
        }) {
            // The returned traces, or an empty list, are wrapped in a timeline model.
            // getTracesData converts them using the adapter's lastDate, and the result is appended
            // to the rows already shown.
            val newData = PopProductTimelineModel(tracesNew = it.data.orEmpty().toMutableList())
            val lastDate = mAdapter.lastDate
            mAdapter.addTraceData(newData.getTracesData(lastDate))
            mAdapter.setFootStatus(FooterStatus.EMPTY)
            pageIndex = pageNum
        })
    }

    /**
     * The trace tab jumps to adapter position 3 with the top edge aligned, and it updates the tab
     * highlight directly because scrollToPositionWithOffset may not trigger the scroll listener.
     */
    private fun onLoadProductDetailSucceedTrace(view: View) {
        currentViewPosition(3)
        findViewById<VerticalNestedHorizontalRecyclerView>(R.id.pop_product_detail_list)?.apply {
            layoutManager?.apply { (this as LinearLayoutManager).scrollToPositionWithOffset(3, 0) }
        }
    }

    /**
     * The check-report tab jumps to adapter position 2 and highlights the matching tab.
     */
    private fun onLoadProductDetailSucceedCheckReport(view: View) {
        currentViewPosition(2)
        findViewById<VerticalNestedHorizontalRecyclerView>(R.id.pop_product_detail_list)?.apply {
            layoutManager?.apply { (this as LinearLayoutManager).scrollToPositionWithOffset(2, 0) }
        }
    }

    /**
     * The item-info tab jumps to position 1, then shifts by the rounded header's height after the
     * jump has been laid out.
     */
    private fun showAskDialogItemInfo(view: View) {
        currentViewPosition(1)
        findViewById<VerticalNestedHorizontalRecyclerView>(R.id.pop_product_detail_list)?.apply {
            layoutManager?.apply { (this as LinearLayoutManager).scrollToPositionWithOffset(1, 0) }
            // 滚动后再上移圆角头部的高度
            post {
                findViewById<VerticalNestedHorizontalRecyclerView>(R.id.pop_product_detail_list)?.scrollBy(0, -mRoundHeaderView.height)
            }
        }
    }

    /**
     * Expects a non-empty result whose first element is a PopProductDetailModel. That model
     * becomes assistantContent, and the rest of the page is configured from it.
     */
    override fun onLoadProductDetailSucceed(result: List<BasePopProductDetailModel>) {
        SkeletonUtils.removeSkeleton(this)
        hideLoading()
        mAdapter.setNewData(result.toMutableList())
        // A new load starts trace paging over from page 1.
        pageIndex = 0
        val item = result[0] as PopProductDetailModel
        assistantContent = item

        supportActionBar?.title = item.statusName
        findViewById<TextView?>(R.id.p_product_detail_status_name)?.text = item.statusName
        //是否显示拍拍渠道标识
        findViewById<TextView>(R.id.tv_paipai).isVisible = item.auctionWayCode == SelfNormalMethod.PAIPAI_STABLE_SALE.auctionWayCode
        //延迟结算原因
        if (!item.delaySettleReason.isNullOrEmpty()) {
            warnText.run {
                // Copies the current map and adds key 0. For example, when the status later adds
                // key 10, the map is {0, 10} and the banner keeps showing the key 0 reason.
                value = value.orEmpty().toMutableMap().apply { put(0, item.delaySettleReason ?: "") }
            }
        }
        // The inspection video section is loaded only for items on sale.
        if(item.isSaleState){
            //询货视频信息
            getVideoList()
        }
        // Match state takes priority: with matchInfo present, the status branches below are
        // skipped and the buttons come from matchInfo.operates.
        if (item.matchInfo != null) {
            findViewById<LinearLayout>(R.id.rl_bottom_btn).visible()

            val matchInfo = item.matchInfo!!

            //倒计时
            findViewById<LinearLayout>(R.id.match_count_down_ll).visible()
            val status = item.matchInfo!!.status
            // Before bargaining starts, the tips show the start time and price, and the countdown
            // is dimmed and hidden. When awaiting confirmation, a countdown to timeOutStamp runs.
            // Other match statuses only get the operate buttons.
            when (status) {
                EMatchStatus.TO_BT_EFFECTIVE.status -> {
                    showMatchToBeEffectedTips(item.matchInfo!!)

                    findViewById<TextView>(R.id.pop_match_tips).text = "议价未开始"
                    findViewById<TextView>(R.id.pop_match_tips).alpha = 0.3f
                    findViewById<TextView>(R.id.pop_match_tips).setTextColor(Color.parseColor("#9E9E9E"))
                    findViewById<Chronometer>(R.id.pop_match_cm).gone()
                }
                EMatchStatus.TO_BE_CONFIRM.status -> {
                    showMatchToBeConfirmedTips(item.matchInfo!!)

                    findViewById<TextView>(R.id.pop_match_tips).alpha = 1f

                    // The previous countdown is cancelled before being replaced, so a reload does
                    // not leave an earlier timer running against the same views.
                    counting?.cancel()
                    counting = Counting()
                    counting?.registTimer(item.itemNo, matchInfo.timeOutStamp)
                    counting?.registCallback(item.itemNo, object : OnCountListener {
                        override fun onCount(count: Long) {
                            // Each tick rewrites the chronometer as colon-separated time, so its
                            // own ticking is not used.
                            findViewById<Chronometer>(R.id.pop_match_cm).text = count.formatToCountDownTime(":", ":")
                        }

                        override fun onFinish() {
                            // At timeout both operate buttons are made clickable.
                            findViewById<TextView>(R.id.pop_product_white_operation_btn).isClickable = true
                            findViewById<LuBanButton>(R.id.pop_product_red_operation_btn).isClickable = true
                        }

                    })
                    counting?.start()
                }
            }

            // Both buttons start hidden, and each operate entry reveals the one it maps to.
            // Operate types other than refuse and confirm leave them hidden.
            findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.gone()
            findViewById<LuBanButton?>(R.id.pop_product_red_operation_btn)?.gone()
            matchInfo.operates?.forEach { operateModel ->
                when (operateModel.operateType) {
                        EnumProductOperate.REFUSE_MATCH.type -> {
                            //匹配败选
                            findViewById<TextView>(R.id.pop_product_white_operation_btn).visible()
                            findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.apply {
                                setOnClickListener {
                                    // Refusing hands the item, its unsold count and the match data
                                    // to MatchHelper, whose callback reloads the page.
                                    matchHelper.refuseMatch(item, item.unsaledCount, MatchHelper.MatchDataInfo(
                                        item.levelName ?: "",
                                        item.productName,
                                        item.skuName ?: "",
                                        matchInfo.currentHighPrice,
                                        item.itemNo,
                                        matchInfo.matchId,
                                    ))

                                }
                                text = operateModel.operateName

                                // Disabled operates stay visible but dimmed to 0.3 alpha.
                                isEnabled = operateModel.canUse
                                alpha = if (operateModel.canUse) 1f else 0.3f
                            }
                        }
                        EnumProductOperate.CONFORM_MATCH.type -> {
                            //匹配确认
                            findViewById<LuBanButton>(R.id.pop_product_red_operation_btn).visible()
                            findViewById<LuBanButton?>(R.id.pop_product_red_operation_btn)?.apply {
                                setOnClickListener {
                                    val matchDataInfo = MatchHelper.MatchDataInfo(
                                        item.levelName ?: "",
                                        item.productName,
                                        item.skuName ?: "",
                                        matchInfo.currentHighPrice,
                                        item.itemNo,
                                        matchInfo.matchId)
                                    // Confirming goes through MatchHelper, and onMatched opens the
                                    // done page.
                                    matchHelper.doMatch(item, matchDataInfo)
                                }
                                text = operateModel.operateName
                                isEnabled = operateModel.canUse
                                alpha = if (operateModel.canUse) 1f else 0.3f

                                setTextColor(ContextCompat.getColor(this@PopProductDetailActivity, R.color.white))
                                setBackgroundResource(R.drawable.product_detail_confirm_bg)
                            }
                        }
                    }
                }
        } else {
            // Without a match, any leftover countdown is stopped and its row hidden while keeping
            // its space. The take-down text shows only for items on sale.
            counting?.cancel()
            findViewById<LinearLayout>(R.id.match_count_down_ll).invisible()
            findViewById<LinearLayout>(R.id.rl_bottom_btn).visible()
            findViewById<TextView?>(R.id.pop_product_bottom_down)?.isVisible = item.isSaleState
            findViewById<TextView?>(R.id.pop_product_cancel_share)?.gone()

            // Type 4 marks a shared item. For these, removal means cancelling the share instead of
            // deleting.
            var isShared =  item.type == 4//是否共享物品
            when (item.status) {
                // Awaiting buyer payment: the whole bottom bar is hidden and only the status
                // prompt is added to the banner under key 10.
                ProductStatusEnum.STATUS_WAIT_BUYER_PAYMENT.status -> {
                    findViewById<LinearLayout>(R.id.rl_bottom_btn).gone()
                    warnText.run {
                        value = value.orEmpty().toMutableMap().apply { put(10, item.prompt ?: "") }
                    }
                    findViewById<View?>(R.id.pop_product_bottom_divider)?.isGone = true
                    findViewById<LuBanButton?>(R.id.pop_product_red_operation_btn)?.isGone = true
                    findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.isGone = true
                }
                ProductStatusEnum.STATUS_GENERATION_DELIVERY.status, ProductStatusEnum.STATUS_HAD_SEND.status -> {
                    warnText.run {
                        value = value.orEmpty().toMutableMap().apply { put(10, item.prompt ?: "") }
                    }
                    // Both statuses add the prompt, but the delivery button shows only for
                    // STATUS_GENERATION_DELIVERY and is hidden for STATUS_HAD_SEND.
                    val redBtnGone = item.status != ProductStatusEnum.STATUS_GENERATION_DELIVERY.status
                    findViewById<View?>(R.id.pop_product_bottom_divider)?.isGone = redBtnGone
                    findViewById<LuBanButton?>(R.id.pop_product_red_operation_btn)?.apply {
                        isClickable = true
                        isGone = redBtnGone
                        text = getString(R.string.p_product_to_delivery)
                        setOnClickListener {
                            SensorSet.trackPopProductDetailDelivery(it)
                            // The shipment number comes from getShipmentNoId, which fetches it
                            // once and then reuses the cached value. The delivery deep link opens
                            // with it.
                            getShipmentNoId(item.itemNo) { shipmentNo ->
                                DeepLinkContract.intentToPopDeliveryDetail(shipmentNo).asUri()?.launch()
                            }
                            // Set on every click, so the page reloads when the user comes back
                            // from delivery.
                            needRefresh = true
                        }
                    }
                    findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.isGone = true
                }
                //已结算
                ProductStatusEnum.STATUS_HAD_SETTLED.status -> {
                    findViewById<View?>(R.id.pop_product_bottom_divider)?.isGone = true
                    findViewById<LuBanButton?>(R.id.pop_product_red_operation_btn)?.isGone = true
                    findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.isGone = true
                }

                //已退货（完结）
                ProductStatusEnum.STATUS_HAD_RETURNED.status -> {
                    // Returned items hide the tip and all buttons and switch the page to the grey
                    // theme.
                    findViewById<TextView?>(R.id.p_product_detail_status_tip_msg)?.isGone = true
                    findViewById<View?>(R.id.pop_product_bottom_divider)?.isGone = true
                    findViewById<LuBanButton?>(R.id.pop_product_red_operation_btn)?.isGone = true
                    findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.isGone = true
                    // A return detail button appears only when return type 2 meets guaranteed
                    // sale, the same rule the after-sale entry uses.
                    if (item.returnType == 2 && item.guaranteedSale) {
                        findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.isGone = false
                        findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.text = "退货详情"
                        findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.setOnClickListener {
                            startActivity(Intent(this, PopReturnDetailActivity::class.java)
                                .apply { putExtras(PopReturnDetailActivity.setArguments(item.itemNo)) })
                        }
                    }
                    mHeaderView.setBackgroundColor(negativeThemeColor)
                    findViewById<RelativeLayout>(R.id.pop_product_detail_status_layout).setBackgroundResource(R.drawable.ic_product_detail_negative_indicator)
                    findViewById<VerticalNestedHorizontalRecyclerView>(R.id.pop_product_detail_list).setBackgroundColor(negativeThemeColor)
                }
                //已移除
                ProductStatusEnum.STATUS_IN_REMOVED.status -> {
                    //展示订单延迟原因
                    findViewById<TextView?>(R.id.p_product_detail_status_tip_msg)?.isVisible = assistantContent?.delaySettleReason.isNullOrEmpty().not()
                    // Removed items get removal on the white button and a relaunch on the red one.
                    // The removal is a cancel-share for shared items and a delete otherwise.
                    findViewById<View?>(R.id.pop_product_bottom_divider)?.isGone = false
                    findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.apply {
                        isClickable = true
                        isGone = false
                        text = if (isShared) "取消共享" else "删除"
                        setOnClickListener {
                            if (isShared) {
                                showCancelShareDialog { deleteProduct(item.itemNo, true) }
                            } else {
                                showDeleteDialog { deleteProduct(item.itemNo, false) }
                            }
                        }
                    }
                    findViewById<LuBanButton?>(R.id.pop_product_red_operation_btn)?.apply {
                        isClickable = true
                        isGone = false
                        text = getString(R.string.p_product_modify_item)
                        setOnClickListener {
                            enterConfirmSaleRelaunch(mItemNo)
                            SensorSet.trackPopProductDetailReShelfClick(it)
                        }
                    }
                }

                else -> {
                    //展示订单延迟原因
                    findViewById<TextView?>(R.id.p_product_detail_status_tip_msg)?.isVisible = assistantContent?.delaySettleReason.isNullOrEmpty().not()


                    findViewById<View?>(R.id.pop_product_bottom_divider)?.isGone = false
                    //展示底部按钮
                    findViewById<LinearLayout>(R.id.rl_bottom_btn).visible()

                    // Three statuses, or a draft id, count as waiting to publish. The screen title
                    // then changes to the waiting label and only the publish button is offered.
                    val isOldWait = (item.status == ProductStatusEnum.STATUS_WAIT_PUBLISH.status)
                    val isWaitFail = (item.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT_FAIL.status)
                    val isWaitAudit = (item.status == ProductStatusEnum.STATUS_WAIT_PUBLISH_AUDIT.status)
                    val isWait = (isOldWait || isWaitAudit || isWaitFail || isOldWaitPublish())

                    if (isWait) {
                        supportActionBar?.title = "待上架"
                        findViewById<TextView?>(R.id.p_product_detail_status_name)?.text = "待上架"
                        findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.isGone = true
                        findViewById<LuBanButton?>(R.id.pop_product_red_operation_btn)?.apply {
                            isClickable = true
                            // While the item is under publish audit, the publish button is hidden.
                            isGone = isWaitAudit
                            text = "上架"
                            setStyleApplier(MainButtonStyleApplier())
                            setOnClickListener {
                                // After a failed audit, the server is asked first. Non-empty tips
                                // are shown in a confirm dialog, while empty or missing tips go
                                // straight to the relaunch.
                                if (isWaitFail) {
                                    showProgressLoading()
                                    viewModel.qualityCanConfirmSale(item.itemNo).observe(this@PopProductDetailActivity, safeResultObserver { resp ->
                                        hideLoading()
                                        showPaiPaiUpAlert(context, resp.data?.tips?.takeIf { it.isNotEmpty() }) {
                                            enterConfirmSaleRelaunch(item.itemNo)
                                        }
                                    })
                                } else {
                                    enterConfirmSaleRelaunch(item.itemNo)
                                }
                            }
                        }
                    } else {
                        findViewById<TextView?>(R.id.pop_product_white_operation_btn)?.apply {
                            isClickable = true
                            isGone = false
                            text = getString(R.string.p_product_offline)
                            setOnClickListener {
                                SensorSet.trackPopProductDetailSoldOut(it)
                                // Take-down may first need a confirm dialog, when
                                // needAppointmentOperator is set. Cached reasons then open the
                                // sheet directly. Otherwise the reasons are loaded and
                                // onLoadReasonSucceed opens it.
                                onTakeDownClick(it) {
                                    if (mCacheReasons.isEmpty()) {
                                        mReasonPresenter.loadReasons(ReasonType.TYPE_OFFLINE)
                                    } else {
                                        showOfflineReasonPopupWindow(item.itemNo, mCacheReasons)
                                    }
                                }
                            }
                        }
                        findViewById<LuBanButton?>(R.id.pop_product_red_operation_btn)?.apply {
                            isClickable = true
                            isGone = false
                            // An item waiting for bidding gets the main style and a bidding label.
                            // Every other listed item gets the modify-price label in the less
                            // prominent style. Both go to the edit screen.
                            val isBidding = (item.status == ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING.status)
                            if (isBidding) {
                                setStyleApplier(MainButtonStyleApplier())
                                text = "上拍"
                            } else {
                                setStyleApplier(NotEncourageButtonStyleApplier())
                                text = getString(R.string.p_product_modify_price)
                            }
                            setOnClickListener {
                                if (isBidding) {
                                    SensorSet.trackPopProducDetailtBid(it)
                                } else {
                                    SensorSet.trackPopProductDetialModifyPrice(it)
                                }
                                enterConfirmSaleEdit(item.itemNo)
                            }
                        }
                    }

                    // Shared items that are waiting to publish or waiting for bidding also get a
                    // cancel-share link beside the buttons.
                    if ((isWait || item.status == ProductStatusEnum.STATUS_UN_SALE_WAIT_BIDING.status) && isShared) {
                        findViewById<TextView?>(R.id.pop_product_cancel_share)?.visible()
                        findViewById<TextView?>(R.id.pop_product_cancel_share)?.setOnClickListener {
                            showCancelShareDialog { deleteProduct(item.itemNo, true) }
                        }
                    }
                }
            }
        }

        // Reveals the tip row if any child is visible. It never hides the row here.
        val tipLl = findViewById<LinearLayout>(R.id.pop_product_bottom_tip_ll)
        for (i in 0 until tipLl.childCount) {
            val childAt = tipLl.getChildAt(i)
            if (childAt.isVisible()) {
                tipLl.visible()
                break
            }
        }

        // Resizes the header again now that the status branches may have changed the tip's
        // visibility.
        updateHeaderView()
        findViewById<TextView?>(R.id.pop_product_detail_item_info)?.setOnClickListener { showAskDialogItemInfo(it) }
        findViewById<TextView?>(R.id.pop_product_detail_check_report)?.setOnClickListener { onLoadProductDetailSucceedCheckReport(it) }
        findViewById<TextView?>(R.id.pop_product_detail_trace_timeline)?.setOnClickListener { onLoadProductDetailSucceedTrace(it) }

        // The compensation entry wins whenever an amount above 0 exists with valid after-sale ids,
        // where -1 means absent. Otherwise the after-sale entry appears for sent, settled or
        // returned items without a match.
        findViewById<TextView?>(R.id.pop_product_return_goods)?.run {
            when {
                (item.compensationAmount?.toFloat()?:0f) > 0 && item.afterSaleId != -1L && item.afterSaleStatus != -1 -> {
                    //补差详情入口
                    text = "补差详情"
                    setOnClickListener {
                        SensorSet.trackPopProductDetailCompensationClick(it)
                        (mAdapter.data.takeIf { data -> data.isNotEmpty() }?.get(0) as? PopProductDetailModel)?.run {
                            DeepLinkContract.intentToPopAfterSaleDetailCompensation(afterSaleId.toString(), afterSaleStatus)
                        }
                    }
                    visible()
                }
                item.matchInfo==null&&showAfterSaleStatus(item.status) && item.afterSaleId != -1L && item.afterSaleStatus != -1 -> {
                    text = "售后详情"
                    setOnClickListener {
                        SensorSet.trackPopProductDetailAfterSaleDetailClick(it)
                        (mAdapter.data.takeIf { data -> data.isNotEmpty() }?.get(0) as? PopProductDetailModel)?.run {
                            // Return type 2 with guaranteed sale opens the native return detail.
                            // Other cases use the after-sale deep link.
                            if (returnType == 2 && guaranteedSale) {
                                startActivity(
                                    Intent(
                                        this@PopProductDetailActivity,
                                        PopReturnDetailActivity::class.java
                                    )
                                        .apply { putExtras(PopReturnDetailActivity.setArguments(itemNo)) })
                            } else {
                                DeepLinkContract.intentToPopSalerAfterSaleDetail(afterSaleId.toString(),afterSaleStatus)
                            }
                        }

                    }
                    visible()
                }

                else -> {
                    gone()
                }
            }
        }
        // goneWithChildrenGone runs last, after every branch has set its buttons. The divider is
        // then forced visible whenever the bar is still visible.
        findViewById<LinearLayout>(R.id.rl_bottom_btn).goneWithChildrenGone()
        if (findViewById<LinearLayout>(R.id.rl_bottom_btn).visibility == View.VISIBLE) {
            findViewById<View>(R.id.pop_product_bottom_divider).visible()
        }
    }

    /**
     * The dialog is only shown when a message exists and the context is an Activity. Otherwise
     * onConfirm runs right away.
     */
    private fun showPaiPaiUpAlert(context: Context, alertMsg: String?, onConfirm: ()->Unit = {}) {
        if (context is Activity && alertMsg != null) {
            context.showAskDialog(
                title = "上架提示",
                msg = alertMsg,
                cancel = "取消",
                confirm = "确认",
                clickConfirm = onConfirm
            )
        } else {
            onConfirm.invoke()
        }
    }

    /**
     * Opens the confirm-sale screen in edit mode and marks the page for reload on return.
     */
    private fun enterConfirmSaleEdit(itemNo: String) {
        needRefresh = true
        startActivity(
            Intent(this, PopConfirmSaleV2Activity::class.java).apply {
                putExtras(PopConfirmSaleV2Activity.setEditArguments(itemNo))
            }
        )
    }

    /**
     * Same as the edit entry but with relaunch arguments, used for republishing waiting or removed
     * items.
     */
    private fun enterConfirmSaleRelaunch(itemNo: String) {
        needRefresh = true
        startActivity(
            Intent(this, PopConfirmSaleV2Activity::class.java).apply {
                putExtras(PopConfirmSaleV2Activity.setRelaunchArguments(itemNo))
            }
        )
    }

    private fun showCancelShareDialog(onConfirm: () -> Unit = {}) {
        showAskDialog("确认取消共享",
            "物品取消共享后将在优品汇删除，仅可回到极客仓库存内查看，请确认",
            clickConfirm = onConfirm
        )
    }

    /**
     * couldNotDelete chooses cancel-share instead of delete. On success the product list is told
     * to refresh and this screen closes. A null item number does nothing.
     */
    internal fun deleteProduct(itemNo: String?, couldNotDelete: Boolean) {
        if (itemNo != null) {
            val deleteData = if (couldNotDelete) popProductDetailViewModel.cancelShare(itemNo) else popProductDetailViewModel.deleteProduct(itemNo)
            deleteData.observe(this, safeResultObserver {
                EventBus.getDefault().post(PopProductListRefreshEvent())
                finish()
            })
        }
    }

    private fun showDeleteDialog(onConfirm: () -> Unit = {}) {
        showAskDialog("确认删除",
            "物品删除后无法恢复，请确认", clickConfirm = onConfirm)
    }

    /**
     * A single-button alert whose confirm finishes the screen. A null message shows as empty text.
     */
    private fun showAlert(msg: String?) {
        showAskDialog(
            msg = msg ?: "",
            cancel = null,
            confirm = "我知道了",
            clickConfirm = { finish() }
        )
    }

    /**
     * The bottom tip is right-aligned with the spacer and second line hidden. The current high
     * price is enlarged 1.5x and bold through setSpannableSb.
     */
    private fun showMatchToBeConfirmedTips(dataI: ProductMatchModel) {
        findViewById<LinearLayout?>(R.id.pop_product_bottom_tip_ll)?.apply {
            gravity = Gravity.END
        }
        findViewById<Space?>(R.id.pop_product_bottom_tip_space)?.gone()
        findViewById<TextView?>(R.id.pop_product_bottom_tip_msg_2)?.gone()
        findViewById<TextView?>(R.id.pop_product_bottom_tip_msg)?.visible()
        findViewById<TextView?>(R.id.pop_product_bottom_tip_msg)?.gravity = Gravity.RIGHT
        findViewById<TextView?>(R.id.pop_product_bottom_tip_msg)?.setSpannableSb(
            whats = arrayOf<Any>(RelativeSizeSpan(1.5f), StyleSpan(Typeface.BOLD)),
            message = "当前最高报价¥${dataI.currentHighPrice.formatMoney()}",
            arg = *arrayOf("${dataI.currentHighPrice.formatMoney()}")
        )
    }

    /**
     * Before bargaining starts, the start time goes on the first line and the enlarged high price
     * on the second, with the spacer between them.
     */
    private fun showMatchToBeEffectedTips(dataI: ProductMatchModel) {
        findViewById<TextView?>(R.id.pop_product_bottom_tip_msg)?.visible()
        findViewById<Space?>(R.id.pop_product_bottom_tip_space)?.visible()
        findViewById<TextView?>(R.id.pop_product_bottom_tip_msg_2)?.visible()
        findViewById<TextView?>(R.id.pop_product_bottom_tip_msg)?.gravity = Gravity.LEFT
        findViewById<TextView?>(R.id.pop_product_bottom_tip_msg)?.text = "${dataI.matchBeginTime} 开始议价确认"
        findViewById<TextView?>(R.id.pop_product_bottom_tip_msg_2)?.setSpannableSb(
            whats = arrayOf<Any>(RelativeSizeSpan(1.5f), StyleSpan(Typeface.BOLD)),
            message = "当前最高报价¥${dataI.currentHighPrice.formatMoney()}",
            arg = *arrayOf("${dataI.currentHighPrice.formatMoney()}")
        )
    }

    /**
     * The order of checks matters: error code 32109100 gets the fixed unshared-item alert, then
     * isAlertError turns any other error into a closing alert, and only then does the base class
     * handle it.
     */
    override fun handleError(
        error: Result.Error,
        showSupportActionAlert: Boolean,
    ) {
        if ( jdxCode != null && error.code == 32109100){
            showAlert("该物品未共享至当前授权账号，请登录原授权账号重新授权后可查看")
        } else if (isAlertError) {
            showAlert(error.msg)
        } else {
            super.handleError(error, showSupportActionAlert)
        }
    }

    /**
     * super is not called. Posting the filter-change event before finishing lets the seller screen
     * refresh.
     */
    override fun onBackPressed() {
        //刷新卖家服务
        EventBus.getDefault().post(ReactNativeEmitterEvent("ReactNativeSellerFilterChangeEmitter", "0"))
        finish()
    }

    /**
     * Runs the base error handling and also shows a closing alert with the exception message.
     */
    override fun onLoadProductDetailFailed(e: Throwable) {
        handleError(e)
        showAlert(e.message)
    }

    /**
     * The sheet opens for the current item, and the reasons are cached so later take-down clicks
     * skip the request.
     */
    override fun onLoadReasonSucceed(result: List<PopProductReasonModel>) {
        showOfflineReasonPopupWindow(mItemNo, result)
        mCacheReasons.clear()
        mCacheReasons.addAll(result)
    }

    /**
     * Builds one row per reason into the sheet layout. An empty list yields a sheet with no rows.
     */
    internal fun showOfflineReasonPopupWindow(itemNo: String, reasons: List<PopProductReasonModel>) {
        val rootView = LayoutInflater.from(this).inflate(R.layout.p_product_offline_reason_select_layout, null)
        val niceBottomSheet = NiceBottomSheet.newInstance()
        reasons.forEach { reason ->
            val reasonItem = LayoutInflater.from(this).inflate(R.layout.pop_product_detail_offline_item_layout, null)
            reasonItem.findViewById<TextView>(R.id.tv_name).text = reason.reasonName
            reasonItem.findViewById<TextView>(R.id.tv_name).setOnClickListener {

                // Tapping a reason dismisses the sheet immediately and asks for confirmation. Only
                // the positive button sends the offline request.
                AlertDialog.Builder(this@PopProductDetailActivity)
                    .setTitle(R.string.p_product_offline_confirm)
                    .setMessage(R.string.p_product_offline_alert_msg)
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton(R.string.p_delivery_confirm) { dialog, _ ->
                        dialog.dismiss()
                        offlineClicked(itemNo, reason)
                    }
                    .show()
                niceBottomSheet.dismiss()
            }
            rootView.findViewById<LinearLayout>(R.id.ll_reason).addView(reasonItem)
        }
        // The sheet is fixed open, cannot be dragged, and starts with a peek height of 296 dp.
        niceBottomSheet.setUpdateUIHandler { sheet ->
            sheet.setDraggable(false)
                .setDefaultState(BottomSheetBehavior.STATE_EXPANDED)
                .setContentView(rootView)
        }
            .showWithPeekHeight(supportFragmentManager, ScreenUtils.dp2px(296f).toInt())
    }

    override fun onLoadReasonFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Sends the reason id, together with whether the take-down is only scheduled because the item
     * is in an auction.
     */
    private fun offlineClicked(itemNo: String, reason: PopProductReasonModel) {
        mOfflinePresenter.productOffline(itemNo,
            hashMapOf<String, Any>(
                "reason" to reason.reasonId,
                "isAppointmentOperator" to (assistantContent?.needAppointmentOperator ?: false)
            ))

    }

    /**
     * Does nothing until a detail has loaded. Items that need an appointment show a scheduling
     * confirm first, and others call back at once.
     */
    private fun onTakeDownClick(view: View, callback: (View) -> Unit) {
        val content = assistantContent ?: return
        if (content.needAppointmentOperator) {
            // 竞拍中的物品需确认后预约下架
            val alert = PopupAlert(this)
            alert.setTitle("预约下架")
            alert.setMultiMessage("物品正在处于竞拍中，预约下架将于今日竞拍结束后生效，是否确认预约下架？", bottomMsg = "*如物品成功售出则预约下架失效")
            alert.setConfirmColor(R.color.btn_confirm)
            alert.setConfirm("确认") { alert.dismiss(); callback(view) }
            alert.setCancel("取消") { alert.dismiss() }
            alert.showAtCenter(window.decorView)
        } else {
            callback(view)
        }
    }

    override fun toastMsg(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * The toast wording follows needAppointmentOperator. The page then hides the video prompt,
     * reloads, and notifies lists of the offline operation.
     */
    override fun onProductOfflineSucceed() {
        if (assistantContent?.needAppointmentOperator == true) {
            showToast("预约下架成功")
        }else{
            showToast("下架成功")
        }

        hideRecordVideo()
        refreshPage()
        EventBus.getDefault().post(PopProductListRefreshEvent())
        EventBus.getDefault().post(PopProductOperationEvent(PopProductOperationType.TYPE_OPERATION_OFFLINE.type, mItemNo))
    }

    override fun onProductOfflineFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Notifies lists of the deletion and leaves through onBackPressed, so the seller filter event
     * is posted too.
     */
    override fun onProductDeleteSucceed() {
        EventBus.getDefault().post(PopProductListRefreshEvent())
        EventBus.getDefault().post(PopProductOperationEvent(PopProductOperationType.TYPE_OPERATION_DELETED.type, mItemNo))
        onBackPressed()
    }

    override fun onProductDeleteFailed(e: Throwable) {
        handleError(e)
    }

    /**
     * Picture, item number and IMEI clicks read the first adapter row as the detail model.
     * Pictures open only when the list is non-empty.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when {
            view?.id == R.id.pop_product_view_pictures -> (adapter?.data?.takeIf { it.isNotEmpty() }?.get(0) as? PopProductDetailModel)
                ?.pictures
                ?.takeIf { it.isNotEmpty() }
                ?.let { pictures ->
                    startActivity(Intent(this@PopProductDetailActivity, GoodsViewPagerActivity::class.java).apply { putExtras(GoodsViewPagerActivity.setArguments(pictures)) })
                }
            view?.id == R.id.pop_product_detail_item_no -> {
                mItemNo.clipboard(this)
            }
            view?.id == R.id.pop_product_detail_item_imei -> {
                (adapter?.data?.takeIf { it.isNotEmpty() }?.get(0) as? PopProductDetailModel)
                    ?.imei
                    ?.clipboard(this)
            }
        }
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    override fun showLoading() {
        showProgressLoading()
    }

    /**
     * Uses the cached shipment number when present. Otherwise it loads the item, caches a non-null
     * shipmentNo and then runs the block. With no shipment number in the response, the block is
     * not run.
     */
    private fun getShipmentNoId(itemNo: String, block: (String) -> Unit) {
        shipmentNo?.let { block.invoke(it) } ?: run {
            showLoading()
            popProductDetailViewModel.loadProductItem(itemNo).observe(this, safeResultObserver {
                if (it.data?.shipmentNo != null) {
                    shipmentNo = it.data!!.shipmentNo!!
                    block.invoke(shipmentNo!!)
                }
            })
        }
    }

    /**
     * Cached across clicks for the life of the screen, and not cleared by reloads.
     */
    private var shipmentNo: String? = null

    /**
     * Sent, settled and returned are the only statuses that can show the after-sale entry.
     */
    private fun showAfterSaleStatus(status: Int): Boolean {
        return status == ProductStatusEnum.STATUS_HAD_SEND.status
                || status == ProductStatusEnum.STATUS_HAD_SETTLED.status
                || status == ProductStatusEnum.STATUS_HAD_RETURNED.status
    }

    private fun isOldWaitPublish(): Boolean {
        return draftId.isNotEmpty()
    }

    /**
     * Only merchants with the video-proof property see the section. A failed request or an empty
     * list shows the record prompt, and otherwise only .mp4 links are kept and inserted.
     */
    private fun getVideoList() {
        var isShow = ServiceManager.getService(OptUserService::class.java).merchantProperties.isVideoProof
        if (isShow) {
            quotationVideoViewModel.getPopVideoList(mItemNo).observe(this, safeResultObserver({
                showRecordVideo()
            }) {
                // dataIsEmpty is checked first, before data itself is read.
                if (it.dataIsEmpty || it.data.isEmpty()) {
                    showRecordVideo()
                } else {
                    hideRecordVideo()
                    val videoList = ArrayList<String>()
                    it.data?.forEach {
                        if (it.endsWith(".mp4")) {
                            videoList.add(it)
                        }
                    }
                    fillInspectVideo(videoList)
                }
            })
        } else {
            hideRecordVideo()
        }
    }

    /**
     * Rebuilds the adapter list with a video row placed before the timeline. For example, [detail,
     * report, timeline] becomes [detail, report, video, timeline], and a list without a timeline
     * gets the video appended.
     */
    private fun fillInspectVideo(videoList: List<String>) {
        val data = arrayListOf<BasePopProductDetailModel>()
        data.addAll(mAdapter.data)

        //添加到时间轴的前面，没有时间轴则添加到末尾
        var timeLineIndex = -1
        // Every timeline row overwrites the index, so the video goes before the last one.
        data.forEachIndexed { index, detailModel ->
            if (detailModel is PopProductTimelineModel) {
                //时间轴的位置
                timeLineIndex = index
            }
        }
        if (timeLineIndex >= 0) {
            data.add(timeLineIndex, PopProductInspectVideoModel(videoList))
        } else {
            data.add(PopProductInspectVideoModel(videoList))
        }

        mAdapter.setNewData(data)
    }

    /**
     * The prompt lives in the rounded header, so showing it also makes the header non-zero in
     * height for the scroll fade.
     */
    private fun showRecordVideo() {
        mRoundHeaderView.visible()
        mRoundHeaderView.findViewById<LinearLayout>(R.id.record_video).visible()
        mRoundHeaderView.findViewById<View>(R.id.line_record_video).visible()
        setSellerStyle(mRoundHeaderView.findViewById<LinearLayout>(R.id.record_video))
    }

    /**
     * Hiding the header sets its height to 0, which switches the scroll fade to the 24 dp
     * fallback.
     */
    private fun hideRecordVideo() {
        mRoundHeaderView.gone()
        mRoundHeaderView.findViewById<LinearLayout>(R.id.record_video).gone()
        mRoundHeaderView.findViewById<View>(R.id.line_record_video).gone()
    }

    /**
     * Fills the prompt text, sends the record button to the evidence entrance with a click event,
     * opens the help page from the question icon, and hides the apply button.
     */
    private fun setSellerStyle(view: View?) {
        view?.let {
            val tvContent = view.findViewById<TextView?>(R.id.tv_content)
            tvContent?.text = "请拍摄卖家质检视频"
            view.findViewById<TextView?>(R.id.tv_record)?.let {
                it.setOnClickListener {
                    SensorsDataTrackUtils2.trackCustomDefinedClick(it, emptyArray(), clickName = "去录制按钮")
                    CommonRouter.go2EvidenceEntrance()
                }
            }
            view.findViewById<ImageView>(R.id.iv_question).setOnClickListener {
                "https://docs.example/seller-inspect-video".asUri()?.launch()
            }
            view.findViewById<TextView>(R.id.record_video_apply).gone()
        }
    }
    /**
     * 物品刷新
     */
    private fun refreshPage() {
        // Cleared before loading, so a pending onResume does not trigger a second load.
        needRefresh = false
        // The item number wins over the draft id. With neither, only a toast is shown and the
        // skeleton stays.
        if (mItemNo.isNotEmpty()) {
            // On failure, any exception goes through onLoadProductDetailFailed, which shows a
            // closing alert, and then the error itself goes through handleError.
            popProductDetailViewModel.getData(mItemNo, jdxCode).observe(this, safeResultObserver({
                it.exception?.let { ex -> onLoadProductDetailFailed(ex) }
                handleError(it)
            }) {
                onLoadProductDetailSucceed(it)
            })
        } else if (isOldWaitPublish()) {
            popProductDetailViewModel.getDataByDraft(draftId).observe(this, safeResultObserver({
                it.exception?.let { ex -> onLoadProductDetailFailed(ex) }
                handleError(it)
            }) {
                onLoadProductDetailSucceed(it)
            })
        } else {
            toastMsg("没有对应的的商品编号")
        }
    }

    /**
     * Reloads only when a click marked the page stale before leaving, so ordinary returns keep the
     * current data.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refreshPage()
        }
    }
}
