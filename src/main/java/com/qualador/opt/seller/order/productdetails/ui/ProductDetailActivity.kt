/*
 * Shows the detail page for one supplied product and the actions available on it. refresh() loads
 * sections through ProductDetailViewModel, hands them to the RecyclerView adapter and builds one
 * section tab per section type; reaching the bottom of the list pages in more trace history. The
 * product item in the second section sets the toolbar title and the bargaining panel with its
 * countdown, and otherwise picks the operation buttons from its return status. Button clicks go to
 * presenters, dialog helpers and other activities, whose results come back through the contract
 * View callbacks; most successes reload the page. EventBus is registered in onCreate and
 * unregistered in onDestroy, so LoadProductDetailEvent can trigger a reload while the page exists.
 */
package com.qualador.opt.seller.order.productdetails.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.formatToCountDownTime
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.toBoolean
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.framelibrary.view.tablayout.listener.OnTabSelectListener
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.imeiscanner.util.NiceClickListener
import com.qualador.opt.net.enums.OperationCenterRemindType
import com.qualador.opt.net.enums.ReturnStatusEnum
import com.qualador.opt.net.model.pop.EMatchStatus
import com.qualador.opt.net.model.pop.EnumProductOperate
import com.qualador.opt.net.model.supplyorder.NJudgeReturnRspModel
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.SupplyPricingMethod
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.common.Counting
import com.qualador.opt.optpublic.common.MatchHelper
import com.qualador.opt.optpublic.common.MatchViewModel
import com.qualador.opt.optpublic.common.OnCountListener
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.common.events.ProductListRefreshEvent
import com.qualador.opt.optpublic.confirmsale.AppointmentMethod
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderExtra
import com.qualador.opt.optpublic.deeplink.model.UdeskOrderType
import com.qualador.opt.optpublic.remind.OperationCenterRemind
import com.qualador.opt.optpublic.remind.OperationCenterRemindParam
import com.qualador.opt.optpublic.remind.RemindClickCallback
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.optpublic.utils.SkeletonUtils
import com.qualador.luban.kernel.utils.dp2px as spanDp2px
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.seller.R
import com.qualador.opt.seller.ConfirmSaleHelper
import com.qualador.opt.seller.event.RemoveOrderItem
import com.qualador.opt.seller.order.appeal.ProductAppealSheetUtils
import com.qualador.opt.seller.order.appeal.models.ProductAppealApplyModel
import com.qualador.opt.seller.order.appeal.ui.ProductAppealDetailActivity
import com.qualador.opt.seller.order.productdetails.ProductReturnHelper
import com.qualador.opt.seller.order.productdetails.adapter.ProductDetailAdapter
import com.qualador.opt.seller.order.productdetails.adapter.ProductDetailViewPagerAdapter
import com.qualador.opt.seller.order.productdetails.contract.SupplySellProductContract
import com.qualador.opt.seller.order.productdetails.model.LoadProductDetailEvent
import com.qualador.opt.seller.order.productdetails.model.ProductDetailInfo
import com.qualador.opt.seller.order.productdetails.model.ProductDetailUnionTrace
import com.qualador.opt.seller.order.productdetails.vm.ProductDetailViewModel
import com.qualador.opt.seller.order.productlist.adapter.ProductItemParser
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.CancelReturnGoodsContract
import com.qualador.opt.seller.order.returngoods.applyreturn.contract.JudgeReturnGoodsContract
import com.qualador.opt.seller.order.returngoods.applyreturn.dialog.ReturnDialogHelper
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.CancelReturnGoodsPresenter
import com.qualador.opt.seller.order.returngoods.applyreturn.presenter.JudgeReturnGoodsPresenter
import com.qualador.opt.seller.order.returngoods.returndetail.ReturnDetailActivity
import com.qualador.opt.seller.order.sellerenum.ProductStatusEnum
import com.qualador.opt.seller.resetprice.data.PricingSceneType
import com.qualador.opt.seller.resetprice.ui.OptConfirmSaleV2Activity
import com.qualador.pjt.bubbleview.tips.Builder
import com.qualador.pjt.resource.extension.setSpannableSb

import kotlin.math.abs

import kotlinx.android.synthetic.main.activity_product_detail_v2.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.qualador.framelibrary.utils.StatusBarUtil as StatusBarHelper

/**
 * Acts as the view for the judge-return, cancel-return and supply-sell contracts. Each presenter
 * attaches this activity on first use, so presenter results arrive in the override methods near
 * the end of the class.
 */
class ProductDetailActivity : BaseActivity(), JudgeReturnGoodsContract.View, CancelReturnGoodsContract.View, SupplySellProductContract.View {
    /**
     * Passed as the scene argument both to the VIP service check in onCreateOptionsMenu and to
     * every consult request.
     */
    private val senceType = 2

    /**
     * Number of the last trace page appended. refresh() resets it to 0, and getTraceData()
     * advances it only after a page arrives, so a failed page is requested again on the next
     * bottom reach.
     */
    private var pageIndex = 0
    /**
     * Countdown for a bargaining match in confirmation. It is cancelled before being replaced,
     * when the product has no match and in onDestroy, so only one timer updates the match tips.
     */
    private var counting: Counting? = null
    /**
     * Scroll distance over which the toolbars cross-fade. It is recomputed on every scroll event
     * from the cached height of item 0.
     */
    private var alphaDistance: Int = 0
    /**
     * Once set, this stays true for the activity's lifetime, so every later onResume posts a
     * product-list refresh event.
     */
    private var isLaunchOtherActivityNeedRefreshProductList = false


    companion object {
        /**
         * Builds the launch extras. The keys must match the lazy intent reads below. For example,
         * setArguments("P1", isFromQrCode = true) makes a load failure show a blocking dialog that
         * closes the page.
         */
        fun setArguments(
            productSerialNo: String,
            isFromQrCode: Boolean = false, isFromReturnList: Boolean = false, scrollCheckResult: Boolean = false
        ): Bundle {
            val args = Bundle()
            args.putString("productNo", productSerialNo)
            args.putBoolean("ARG_IS_FROM_QRCODE", isFromQrCode)
            args.putBoolean("ARG_IS_FROM_RETURN_LIST", isFromReturnList)
            args.putBoolean("ARG_SCROLL_CHECK_RESULT", scrollCheckResult)
            return args
        }

        /**
         * Same extras plus goodNo, which is forwarded to both the detail and trace requests. The
         * return-list and scroll flags are always false here.
         */
        fun setArguments(
            productSerialNo: String,
            goodNo: String,
            isFromQrCode: Boolean = false
        ): Bundle {
            val args = Bundle()
            args.putString("productNo", productSerialNo)
            args.putString("goodNo", goodNo)
            args.putBoolean("ARG_IS_FROM_QRCODE", isFromQrCode)
            args.putBoolean("ARG_IS_FROM_RETURN_LIST", false)
            args.putBoolean("ARG_SCROLL_CHECK_RESULT", false)
            return args
        }
    }


    /**
     * Popup anchored on the return-detail button. It is dismissed before a new one is shown, when
     * that button is clicked and in onDestroy.
     */
    private var returnFeeTip: PopupWindow? = null

    /**
     * Shared match view model for the OPT request type, handed to matchHelper.
     */
    private val matchViewModel: MatchViewModel by lazy {
        MatchViewModel.getInstance(this, WaitConfirmType.OPT.reqType)
    }

    private val returnDialogHelper: ReturnDialogHelper by lazy {
        ReturnDialogHelper(this)
    }

    private val matchHelper: MatchHelper<ProductItem> by lazy {
        // A refused or re-priced match reloads the whole page; a completed match opens the done page.
        MatchHelper(this, matchViewModel, ProductDetailMatchCallback(this))
    }

    /**
     * Created and attached on first access. judgeReturnGoods results come back to
     * judgeReturnGoodsSuccess or judgeReturnGoodsFailed.
     */
    internal val judgeReturnPresenter: JudgeReturnGoodsPresenter by lazy {
        JudgeReturnGoodsPresenter().also {
            it.attachView(this)
        }
    }

    /**
     * Created and attached on first access. Its results come back to cancelReturnGoodsSuccess or
     * cancelReturnGoodsFailed.
     */
    internal val cancelReturnPresenter: CancelReturnGoodsPresenter by lazy {
        CancelReturnGoodsPresenter().also {
            it.attachView(this)
        }
    }

    /**
     * Falls back to an empty string when the extra is absent. The empty value is still sent to the
     * detail, trace and cancel requests.
     */
    internal val productSerialNo: String by lazy {
        intent.getStringExtra("productNo") ?: ""
    }

    /**
     * Null when the activity was started with the first setArguments overload.
     */
    private val goodNo: String? by lazy {
        intent.getStringExtra("goodNo")
    }


    private val isFromQrCode: Boolean by lazy {
        intent.getBooleanExtra("ARG_IS_FROM_QRCODE", false)
    }

    private val isFromReturnList: Boolean by lazy {
        intent.getBooleanExtra("ARG_IS_FROM_RETURN_LIST", false)
    }

    /**
     * Activity-scoped, so the same instance is returned for the lifetime of this screen's
     * ViewModelStore.
     */
    private val viewModel: ProductDetailViewModel by lazy {
        ViewModelProvider(this).get(ProductDetailViewModel::class.java)
    }

    private val productReturnHelper: ProductReturnHelper by lazy {
        ProductReturnHelper()
    }

    /**
     * One instance serves the RecyclerView, the scroll listener and tab jumps. It must be the
     * instance assigned to recycler_view_content, or the visible-position lookups would read a
     * detached manager.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * 45 dp in pixels. It is the offset below the tab bar when jumping to a section, and it is
     * subtracted from item 0's height to get the fade distance.
     */
    private val tabHeight: Int by lazy {
        dp2px(45.0, this).toInt()
    }
    /**
     * Last measured height per adapter position. Items scrolled off screen have no view holder, so
     * getScrollYDistance reads their heights from here.
     */
    private val heightCache = SparseArray<Int>()

    /**
     * Set only when refresh() finds the product section. Button listeners read it at click time,
     * not at bind time.
     */
    internal var productDetailsInfo: ProductItem? = null
    /**
     * Item last passed to loadOperatorButtonDetail. The pricing and confirm-sell callbacks read
     * it.
     */
    private var currentProductDetailsInfo: ProductItem? = null
    /**
     * Reset to null each time the operation buttons are rebuilt.
     */
    private var pricingMethod: Int? = null


    override fun getScreenUrl(): String {
        return "ProductDetailActivity"
    }


    /**
     * Drives the toolbar cross-fade and the status bar colour from the scroll offset, and starts
     * trace paging at the list end.
     */
    internal val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Caches the height of the first visible item on every event, so positions that later
            // leave the screen keep a known height.
            val pos: Int = layoutManager.findFirstVisibleItemPosition()

            heightCache.put(pos, recyclerView.findViewHolderForPosition(pos)?.itemView?.height ?: 0)
            // Example: if item 0 is 600 px and tabHeight is 120 px, the fade spans 480 px, and at
            // a 240 px scroll the tab and white toolbar sit at alpha 0.5 and the common toolbar at
            // 0.5. A zero or negative result, from an unmeasured or short item 0, falls back to
            // tabHeight so the division below never uses zero.
            alphaDistance = (heightCache[0] ?: 0) - tabHeight
            if (alphaDistance <= 0) {
                alphaDistance = tabHeight
            }

            val scrollYDistance: Int = getScrollYDistance(recyclerView)

            // Past the fade distance, the white toolbar and tabs are fully shown and the status
            // bar turns white. Before that, alpha follows the ratio and the coloured status bar
            // stays.
            if (alphaDistance - scrollYDistance <= 0) {
                sliding_tab_layout.setAlpha(1f)
                toolbar_white.setAlpha(1f)
                public_common_toolbar.setAlpha(0f)
                StatusBarHelper.setStatusBarColor(this@ProductDetailActivity, Color.parseColor("#ffffff"))
            } else {
                sliding_tab_layout.setAlpha(scrollYDistance.toFloat() / alphaDistance)
                toolbar_white.setAlpha(scrollYDistance.toFloat() / alphaDistance)
                public_common_toolbar.setAlpha(1 - (scrollYDistance.toFloat()) / alphaDistance)
                StatusBarHelper.setStatusBarColor(this@ProductDetailActivity, Color.parseColor("#ffff5252"))
            }

            //到底部了，
            if (!recyclerView.canScrollVertically(1) &&
                !mProductDetailAdapter.isTraceEmpty() &&
                mProductDetailAdapter.getFootStatus() != FooterStatus.LOADING) {
                // Requires a non-empty trace list and no load in progress. getTraceData sets the
                // LOADING footer first, so repeated bottom events while a page is in flight start
                // no second request.
                getTraceData()
            }
        }

        // Offset equals the summed heights of all items above the first visible one plus how far
        // that item's top has moved up. Example: first visible position 2, item 0 cached at 600,
        // item 1 measured at 300, top at -50 gives 950.
        private fun getScrollYDistance(recyclerView: RecyclerView): Int {

            //第一个可见view的位置
            val position: Int = layoutManager.findFirstVisibleItemPosition()

            //第一个可见view的顶部
            val top: Int = recyclerView.findViewHolderForPosition(position)?.itemView?.top ?: 0

            // At position 0 the scroll offset is just the top offset.
            if (position == 0) {
                return abs(top)
            }

            var distance = 0
            // 计算顶部的view
            for (i in 0 until position) {
                // Holders exist only for laid-out items. A missing holder or zero height falls
                // back to the cache, and an item never cached counts as 0.
                val itemView: View? = recyclerView.findViewHolderForPosition(i)?.itemView

                val height: Int = (itemView?.height ?: 0)
                distance += if (height == 0) {
                    heightCache[i] ?: 0
                } else (itemView?.height ?: 0)
            }
            // 加上滑动的距离
            return distance + abs(top)
        }

    }


    /**
     * The adapter's callback reloads the whole page through refresh().
     */
    private val mProductDetailAdapter by lazy {
        ProductDetailAdapter(this, mutableListOf()) { refresh() }
    }

    /**
     * Requests the page after pageIndex. Success appends the traces and commits the new index;
     * failure only resets the footer, so the same page is retried on the next bottom reach.
     */
    private fun getTraceData() {
        mProductDetailAdapter.setFootStatus(FooterStatus.LOADING)
        val index = pageIndex + 1
        viewModel.getTrace(productSerialNo, goodNo, index)
            .observe(this, safeResultObserver({ error ->
                mProductDetailAdapter.setFootStatus(FooterStatus.EMPTY)
                //加载更多错误
            }, {
                val lastDate = mProductDetailAdapter.lastDate
                val tracesData = ProductDetailUnionTrace(it.data).getTracesData(lastDate)
                mProductDetailAdapter.addTraceData(tracesData)
                mProductDetailAdapter.setFootStatus(FooterStatus.EMPTY)
                pageIndex = index
            }))

    }


    /**
     * Window flags and the transparent status bar are set before setContentView. The skeleton
     * placeholder stays until refresh() succeeds, and the first load runs only after the adapter
     * and listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Drawing system bar backgrounds without the translucent flag is required for the status
        // bar colour set by StatusBarHelper to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        setContentView(R.layout.activity_product_detail_v2)

        SkeletonUtils.addSkeleton(this, SkeletonUtils.SkeletonStyle.ORDER_PRODUCT)

        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#ffff5252"))
        EventBus.getDefault().register(this)

        sliding_tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                select(position)
            }

            override fun onTabReselect(position: Int) {
                select(position)
            }

            // The scroll listener is removed while the list jumps, so the jump does not run the
            // fade or paging logic, and it is re-added a second later. Removing before adding
            // keeps it registered only once even after rapid repeated taps. Tab positions map to
            // adapter positions shifted by one, and the tabHeight offset keeps the section start
            // below the tab bar.
            fun select(position: Int) {

                recycler_view_content.removeOnScrollListener(onScrollListener)
                layoutManager.scrollToPositionWithOffset(position + 1, tabHeight)
                sliding_tab_layout.setCurrentTab(position, true)

                sliding_tab_layout.invalidate()
                uiScope.launch {
                    delay(1000)
                    recycler_view_content.removeOnScrollListener(onScrollListener)
                    recycler_view_content.addOnScrollListener(onScrollListener)
                }
            }

        })

        recycler_view_content.addOnScrollListener(onScrollListener)


        recycler_view_content.apply {
            layoutManager = this@ProductDetailActivity.layoutManager
            adapter = mProductDetailAdapter
        }

        // The first load. It is also the path for every later reload.
        refresh()
    }


    /**
     * Inflates the customer-service action into the activity menu, then lets the VIP check toggle
     * the same action in toolbar_white's menu; a missing item there is ignored.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.seller_product_detail, menu)
        val item = menu?.findItem(R.id.action_customer_service)

        val topBarItem = toolbar_white.menu?.findItem(R.id.action_customer_service)
        ConsultTool.checkVipService(senceType, null, 0, item, 0) { topBarItem?.isVisible = it }


        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Builds the consult text from the loaded item; Kotlin string concatenation renders null
     * fields as "null". The order label and status come from return data when the page was opened
     * from the return list, and product status otherwise. Without a loaded item, the consult is
     * sent with no order extra.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_customer_service -> {
                //接入联系客服
                val content = "物品编号:" + productSerialNo + " \n" +
                        "型号名称:" + (productDetailsInfo?.productName) + " \n" +
                        "SKU名称:" + (productDetailsInfo?.skuName) + " \n" +
                        "等级名称:" + (productDetailsInfo?.levelName) + " \n" +
                        "当前物品状态:" + (productDetailsInfo?.statusName) +
                        "\n" + "商品码id:" + (productDetailsInfo?.itemCode) +
                        "\n" + "参考价：" + (productDetailsInfo?.referencePrice)

                val productInfo = productDetailsInfo

                if (productInfo != null) {
                    val orderExtra = UdeskOrderExtra(
                        if (isFromReturnList) UdeskOrderType.HELP_SELL_RETURN.title else UdeskOrderType.HELP_SELL_PRODUCT.title,
                        if (isFromReturnList) productInfo.returnStatusName else productInfo.statusName,
                        productInfo.productSerialNo
                    )

                    ConsultTool.doConsult(this, ConsultTool.UdeskParam(content, orderExtra, null, senceType))
                } else {
                    ConsultTool.doConsult(this, ConsultTool.UdeskParam(content, null, null, senceType))
                }
            }
        }

        // Also reached for actions routed from toolbar_white, and always returns the superclass
        // result.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Runs after onCreate, so the base toolbar already exists; its title is cleared and navigation
     * goes back.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getPjtToolbar()?.setTitle("")

        getPjtToolbar()?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Asks list screens to refresh after returning from any flow that set the flag.
     */
    override fun onResume() {
        super.onResume()
        if (isLaunchOtherActivityNeedRefreshProductList) {
            //refresh product list
            EventBus.getDefault().post(ProductListRefreshEvent())
        }
    }


    /**
     * Each call observes a new LiveData from getData. On failure from a QR-code launch, a
     * non-cancelable dialog closes the page, so the user cannot stay on an empty page. On success
     * the product section, if present, rebinds the header and buttons before the adapter list is
     * replaced.
     */
    internal fun refresh() {
        showProgressLoading()

        viewModel.getData(productSerialNo, goodNo)
            .observe(this, safeResultObserver({
                handleError(it)
                if (isFromQrCode) {
                    AlertDialog.Builder(this)
                        .setMessage(it.msg)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            finish()
                        }
                        .show()
                }
            }, {

                SkeletonUtils.removeSkeleton(this)

                // The product item is read only when the element at index 1 has type 1. Otherwise
                // nothing is rebound and productDetailsInfo keeps its earlier value.
                if (it.size >= 2 && it[1].type == 1) {
                    productDetailsInfo = (it[1] as ProductDetailInfo).productItem
                    productDetailsInfo?.let { it2 ->
                        bindProductDetailsInfo(it2)
                    }

                }
                mProductDetailAdapter.setData(it)
                // A fresh list restarts trace paging from page 1.
                pageIndex = 0

                //分类
                val set = linkedSetOf<String>()
                // Tab titles follow the first appearance of types 1, 2 and 3, with duplicates
                // collapsed by the linked set. Any other type gets no tab.
                it.forEach { info ->
                    when (info.type) {
                        1 -> {
                            set.add("物品信息")
                        }
                        2 -> {
                            set.add("质检报告")
                        }
                        3 -> {
                            set.add("历史记录")
                        }

                    }
                }

                // A new pager adapter on every load; the tab layout reads its titles through
                // view_pager.
                view_pager.adapter = ProductDetailViewPagerAdapter(set.toTypedArray(), this)
                sliding_tab_layout.setViewPager(view_pager)

            }))
    }

    /**
     * Opens confirm-sale in the CONFIRM pricing scene for the given serial number.
     */
    internal fun openConfirmSale(productSerialNo: String) {
        val intent = Intent(this, OptConfirmSaleV2Activity::class.java)
        intent.putExtras(OptConfirmSaleV2Activity.setArgument(productSerialNo, PricingSceneType.CONFIRM.type))
        startActivity(intent)
    }

    /**
     * Binds the header and actions for one item. The bargaining panel replaces the old buttons
     * when match info exists; otherwise the status-based buttons are rebuilt. The after-sale entry
     * is applied last, whichever branch ran.
     */
    private fun bindProductDetailsInfo(item: ProductItem) {
        // Items in inspection hide the section tabs; nothing in this method shows them again.
        if (item.status == ProductStatusEnum.STATUS_IN_INSPECT.status) {
            gone(sliding_tab_layout)
        }
        val productItemParser = ProductItemParser(item)

        toolbar_white.title = productItemParser.getStatusName()

        toolbar_white.run {
            // Stretches the toolbar's title TextView to full width and centres its text, so the
            // status title is centred rather than placed after the navigation icon.
            for (index in 0 until childCount) {
                val view = getChildAt(index)
                if (view is TextView) {
                    val layoutParams = view.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = layoutParams
                    view.gravity = Gravity.CENTER_HORIZONTAL
                }
            }
        }

        toolbar_white.setNavigationOnClickListener {
            onBackPressed()
        }

        // Routes white-toolbar menu clicks through the same handler as the activity menu, so
        // customer service works from both toolbars.
        toolbar_white.setOnMenuItemClickListener { menuItem ->
            onOptionsItemSelected(menuItem)
        }

        // A match takes over the action area: the match panel and operate layout are shown and the
        // old button row is hidden.
        val matchInfo = item.matchInfo
        if (matchInfo != null) {
            ll_match_tips.visibility = View.VISIBLE
            ll_match_layout.visibility = View.VISIBLE
            operate_button_layout.visibility = View.VISIBLE
            ll_old_operate_button.visibility = View.GONE

            // Before bargaining starts, the start time and current top offer are shown, with no
            // countdown.
            if (matchInfo.status == EMatchStatus.TO_BT_EFFECTIVE.status) {
                tv_match_tips_top.text = matchInfo.matchBeginTime + " 开始议价确认"
                visible(tv_match_tips_bottom)
                tv_match_tips_bottom?.setSpannableSb(
                    arrayOf<Any>(RelativeSizeSpan(1.5f),
                    StyleSpan(Typeface.BOLD)),
                    message = "当前最高报价¥${matchInfo.currentHighPrice.formatMoney()}",
                    arg = *arrayOf(matchInfo.currentHighPrice.formatMoney())
                )
            } else if (matchInfo.status == EMatchStatus.TO_BE_CONFIRM.status) {
                tv_match_tips_top.text = "议价倒计时"
                visible(tv_match_tips_bottom)
                tv_match_tips_bottom?.setSpannableSb(
                    arrayOf<Any>(RelativeSizeSpan(1.5f),
                    StyleSpan(Typeface.BOLD)),
                    message = "当前最高报价¥${matchInfo.currentHighPrice.formatMoney()}",
                    arg = *arrayOf(matchInfo.currentHighPrice.formatMoney())
                )
                // The previous timer is cancelled first, so a reload does not leave two timers
                // writing the same text. The timer and its callback are both keyed by the item's
                // serial number.
                counting?.cancel()
                counting = Counting()
                counting?.registTimer(item.productSerialNo, matchInfo.timeOutStamp)
                counting?.registCallback(item.productSerialNo, object : OnCountListener {
                    override fun onCount(timeLong: Long) {
                        tv_match_tips_top.text = "议价倒计时 " + timeLong.formatToCountDownTime(":", ":")
                    }

                    // When the countdown ends, both match buttons are enabled, whatever canUse set
                    // earlier.
                    override fun onFinish() {
                        tv_give_up_match.isEnabled = true
                        tv_give_up_match.isClickable = true
                        tv_confirm_match.isClickable = true
                        tv_confirm_match.isEnabled = true
                    }
                })
                counting?.start()
            }


            // Only refuse and confirm operations produce buttons; other operation types are
            // ignored, and a null list adds none. Each button's label and enabled state come from
            // the server operation.
            matchInfo.operates?.forEach {
                when (it.operateType) {
                    EnumProductOperate.REFUSE_MATCH.type -> {
                        tv_give_up_match.visibility = View.VISIBLE
                        tv_give_up_match.setOnClickListener {
                            // The refuse call passes the unsold count and a snapshot of this
                            // item's names, top offer and match id, all captured at bind time.
                            matchHelper.refuseMatch(
                                item,
                                (item.unsaledCount),
                                MatchHelper.MatchDataInfo(
                                    item.levelName,
                                    item.productName,
                                    item.skuName,
                                    matchInfo.currentHighPrice,
                                    item.productSerialNo,
                                    matchInfo.matchId
                                )
                            )
                        }
                        tv_give_up_match.text = it.operateName
                        tv_give_up_match.isEnabled = it.canUse
                    }
                    EnumProductOperate.CONFORM_MATCH.type -> {
                        tv_confirm_match.visibility = View.VISIBLE
                        tv_confirm_match.setOnClickListener {
                            matchHelper.doMatch(
                                item,
                                MatchHelper.MatchDataInfo(
                                    item.levelName,
                                    item.productName,
                                    item.skuName,
                                    matchInfo.currentHighPrice,
                                    item.productSerialNo,
                                    matchInfo.matchId
                                )
                            )
                        }
                        tv_confirm_match.text = it.operateName
                        tv_confirm_match.isEnabled = it.canUse
                    }
                }
            }
        } else {
            // Without a match, any countdown stops, the match views are hidden and the buttons are
            // chosen from return status.
            counting?.cancel()
            ll_match_tips.visibility = View.GONE
            ll_match_layout.visibility = View.GONE
            loadOperatorButtonDetail(item)
        }

        // The after-sale detail entry forces both the operate layout and the old button row
        // visible, even in the match branch where the row was hidden.
        if (item.hasAfterSaleButton) {
            visible(operate_button_layout)
            ll_old_operate_button.visibility = View.VISIBLE
            visible(tv_debit_details)
            tv_debit_details.setOnClickListener {
                DeepLinkContract.intentToOptSalerAfterSaleDetail(item.productSerialNo.toString())
            }
        } else {
            gone(tv_debit_details)
        }
    }

    /**
     * Chooses buttons from the parser's returning status after hiding every old button. A final
     * pass reveals the operate layout if any button ended up visible. Branches that hide the
     * layout leave it hidden when nothing is visible.
     */
    private fun loadOperatorButtonDetail(currentProductDetailsInfo: ProductItem) {


        hideAllOperateButton()

        pricingMethod = null
        this.currentProductDetailsInfo = currentProductDetailsInfo

        val productItemParser = ProductItemParser(currentProductDetailsInfo)

        val returningStatus = productItemParser.returningStatus
        // In inspection, the remind widget replaces the buttons. It uses CHECK_DELIVERY when the
        // item itself is in inspection, and otherwise a type derived from the return status. A
        // remind click reloads the page.
        if (returningStatus == ProductStatusEnum.STATUS_IN_INSPECT.status) {
            val type: OperationCenterRemindType = if (currentProductDetailsInfo.status == ProductStatusEnum.STATUS_IN_INSPECT.status) {
                OperationCenterRemindType.CHECK_DELIVERY
            } else {
                val returnStatusEnum: ReturnStatusEnum =
                    ReturnStatusEnum.valueOfInt(currentProductDetailsInfo.returnStatus)
                returnStatusEnum.getOperationCenterRemindType()
            }

            val param = OperationCenterRemindParam(
                false,
                type,
                currentProductDetailsInfo.supplyOrderNo,
                currentProductDetailsInfo.productSerialNo,
                currentProductDetailsInfo.disableRemindClick,
                currentProductDetailsInfo.operationExceptionInfo != null,
                object : RemindClickCallback {
                    override fun onRemindClick() {
                        refresh()
                    }
                }
            )
            OperationCenterRemind.remindOperation(status_checking_goods_btn, param)

        } else if (returningStatus == ProductStatusEnum.STATUS_HAD_INSPECTED.status) {
            // Inspected: listing is offered unless a return is forced, and the return button
            // always appears. Detail buttons appear only when the matching status names are
            // present.
            if (!currentProductDetailsInfo.forceReturn) {
                showAuctionButton()
            }
            if (currentProductDetailsInfo.canRePhoto.toBoolean() || currentProductDetailsInfo.canRecheck.toBoolean()) {
                showAppealButton()
            } else {
                gone(tv_apply_appeal)
            }
            showReturnGoodsButton()
            if (isShowReturnStatus()) {
                showReturnGoodsDetailButton()
            }

            if (isShowAppealStatus()) {
                showAppealDetailButton()
            }
        } else if (returningStatus == ProductStatusEnum.STATUS_IN_STOCK.status) {
            // In stock but sold instantly: no actions. Otherwise, needConfirm chooses between
            // listing and price change.
            if (currentProductDetailsInfo.isInstantly) {
                gone(operate_button_layout)
            } else {
                if (currentProductDetailsInfo.needConfirm) {
                    showAuctionButton()
                } else {
                    showModifyPriceButton()
                }
                if (currentProductDetailsInfo.canRePhoto.toBoolean() || currentProductDetailsInfo.canRecheck.toBoolean()) {
                    showAppealButton()
                }
                showReturnGoodsButton()

                if (isShowReturnStatus()) {
                    showReturnGoodsDetailButton()
                }
                if (isShowAppealStatus()) {
                    showAppealDetailButton()
                }
            }
        } else if (returningStatus == ProductStatusEnum.STATUS_IN_TRADING.status) {
            // Trading items that are not instant allow a price change or a return request.
            if (currentProductDetailsInfo.isInstantly) {
                gone(operate_button_layout)
            } else {
                showModifyPriceButton()
                showReturnGoodsButton()
            }
        } else if (returningStatus == ProductStatusEnum.STATUS_HAD_SETTLE.status) {
            // Settled items keep only the return-detail entry, and only when a return status name
            // exists.
            if (isShowReturnStatus()) {
                showReturnGoodsDetailButton()
            } else {
                gone(operate_button_layout)
            }
        } else if (returningStatus == ProductStatusEnum.STATUS_RETURNING.status) {
            // Returning items can cancel the return unless it was forced, and always show return
            // detail.
            if (currentProductDetailsInfo.canRePhoto.toBoolean() || currentProductDetailsInfo.canRecheck.toBoolean()) {
                showAppealButton()
            }
            if (!currentProductDetailsInfo.forceReturn) {
                showCancelReturnGoodsButton()
            }
            showReturnGoodsDetailButton()
            if (isShowAppealStatus()) {
                showAppealDetailButton()
            }
        } else if (returningStatus == ProductStatusEnum.STATUS_HAD_RETURN.status) {
            // Returned items show only the detail entry, and the apply-returns button is hidden
            // outright.
            showReturnGoodsDetailButton()
            tv_apply_returns.visibility = View.GONE
        } else {
            gone(operate_button_layout)
        }
        // The label test picks out the cancel-return state set by showCancelReturnGoodsButton.
        // Only that label is hidden for received items or return status 8, and an apply-returns
        // label stays.
        if (currentProductDetailsInfo.isReceived == true || currentProductDetailsInfo.returnStatus == 8) {
            if (tv_apply_returns.text == "取消退货") {
                tv_apply_returns.visibility = View.GONE
            }
        }

        //旧的按钮检测
        ll_old_operate_button.run {
            // Any visible child reveals the operate layout. With none visible, the layout keeps
            // whatever visibility the branches gave it.
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                if (childAt.visibility == View.VISIBLE) {
                    visible(operate_button_layout)

                }
            }
        }
    }

    /**
     * Hides every child of the old button row, but not the row or the operate layout themselves.
     */
    private fun hideAllOperateButton() {
        ll_old_operate_button.run {
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                gone(childAt)
            }
        }
    }


    /**
     * True only when an item is loaded and its return status name is non-blank; the appeal check
     * below follows the same rule.
     */
    private fun isShowReturnStatus(): Boolean {
        return productDetailsInfo != null && !productDetailsInfo?.returnStatusName.isNullOrBlank()
    }

    private fun isShowAppealStatus(): Boolean {
        return productDetailsInfo != null && !productDetailsInfo?.appealStatusName.isNullOrBlank()
    }

    /**
     * Sets the button to the apply-returns label. A click shows the pre-return dialog, and its
     * confirmation asks the judge presenter whether the item can be returned. The answer arrives
     * in judgeReturnGoodsSuccess.
     */
    private fun showReturnGoodsButton() {
        visible(tv_apply_returns)
        tv_apply_returns.setText(getString(R.string.apply_returns))
        tv_apply_returns.setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(view: View?) {
                productDetailsInfo?.let { item ->
                    returnDialogHelper.beforeReturnDialog(item) {
                        judgeReturnPresenter.judgeReturnGoods(item.productSerialNo, item)
                    }
                }
            }
        })
    }


    /**
     * Does nothing without a loaded item. The button shows when a return status name exists. A tip
     * is added for a pending fee, or for a missing address unless the return method is 200.
     * Example: reasons with codes 1 and 2 show the fee tip, and code 1 alone with method 200 shows
     * none.
     */
    private fun showReturnGoodsDetailButton() {
        val detailsInfo = productDetailsInfo ?: return


        if (productDetailsInfo?.returnStatusName.isNullOrEmpty()) {
            gone(tv_return_goods)
        } else {
            visible(tv_return_goods)

            val hasReturnAddress = productDetailsInfo?.returnMethod == 200
            val waitForPay = productDetailsInfo?.returnFailedReasons?.any { it.code == 2 } ?: false
            val addressNotSet = productDetailsInfo?.returnFailedReasons?.any { it.code == 1 } ?: false

            //待支付
            if (waitForPay ||
                (addressNotSet &&
                        !hasReturnAddress)
            ) {
                // Posted so the tip is positioned after the button has been laid out. The old
                // popup is dismissed first, so only one tip stays on screen.
                tv_return_goods.post {
                    val tip = Builder().apply {
                        floatOffset = 4f.spanDp2px().toInt()
                        outsideTouchable = false
                    }.build()

                    returnFeeTip?.dismiss()
                    returnFeeTip = tip.showTip(
                        tv_return_goods,
                        if (waitForPay) "待支付费用" else "地址未填写"
                    )
                }
            }
        }

        // Opening return detail sets the refresh flag, so list screens reload when the user comes
        // back.
        tv_return_goods.setOnClickListener {
            returnFeeTip?.dismiss()
            isLaunchOtherActivityNeedRefreshProductList = true
            val intent = Intent(this@ProductDetailActivity, ReturnDetailActivity::class.java)
            val args = ReturnDetailActivity.setArguments(detailsInfo.productSerialNo)
            intent.putExtras(args)
            startActivity(intent)

        }
    }

    /**
     * Fallback target of the listing check. Unlike the return-detail button, it does not set the
     * refresh flag.
     */
    fun jump2ReturnDetail() {
        val intent = Intent(this@ProductDetailActivity, ReturnDetailActivity::class.java)
        val args = ReturnDetailActivity.setArguments(productSerialNo)
        intent.putExtras(args)
        startActivity(intent)
    }


    /**
     * Reuses tv_apply_returns with the cancel label. Confirming the dialog sends the cancel
     * request, and the result arrives in cancelReturnGoodsSuccess or cancelReturnGoodsFailed.
     */
    private fun showCancelReturnGoodsButton() {
        visible(tv_apply_returns)
        tv_apply_returns.text = getString(R.string.cancel_return)
        tv_apply_returns.setOnClickListener(object : NiceClickListener() {
            override fun onNiceClick(view: View?) {
                productReturnHelper.showCancelReturnDialog(this@ProductDetailActivity) {
                    cancelReturnPresenter.cancelReturnGoods(productSerialNo)
                }
            }
        })
    }

    /**
     * No-op until an item is loaded. A click runs the after-sale check, which either opens
     * confirm-sale or sends the user to return detail.
     */
    private fun showAuctionButton() {
        if (productDetailsInfo == null) {
            return
        }
        visible(shangpai_btn)

        shangpai_btn.text = "上拍"

        shangpai_btn.setOnClickListener {
            productDetailsInfo?.let { info ->
                ConfirmSaleHelper(this).afterSaleToBeConfirmCheck(
                    info.productSerialNo,
                    { openConfirmSale(info.productSerialNo) },
                    { jump2ReturnDetail() }
                )
            }
        }


    }

    /**
     * Opens confirm-sale in the MODIFY scene. The appointment method depends on whether the item
     * needs an appointment operator.
     */
    private fun showModifyPriceButton() {
        if (productDetailsInfo == null) {
            return
        }
        change_price_btn.text = "修改价格"
        visible(change_price_btn)
        change_price_btn.setOnClickListener {
            val intent = Intent(
                this@ProductDetailActivity,
                OptConfirmSaleV2Activity::class.java
            )
            val args = productDetailsInfo!!
            intent.putExtras(
                OptConfirmSaleV2Activity.setArgument(
                    productSerialNo = args.productSerialNo,
                    priceType = PricingSceneType.MODIFY.type,
                    appointmentMethod = if (args.needAppointmentOperator) AppointmentMethod.CHANGE_APPOINTMENT.type else AppointmentMethod.NO_APPOINTMENT.type
                )
            )
            startActivity(intent)
        }
    }


    /**
     * Opens the appeal sheet with the item's recheck and re-photo permissions, then sets the
     * refresh flag.
     */
    private fun showAppealButton() {
        visible(tv_apply_appeal)
        tv_apply_appeal.setOnClickListener {
            val args = productDetailsInfo!!
            val model = ProductAppealApplyModel(
                args.productSerialNo,
                args.productName,
                args.skuName,
                args.levelName,
                args.canRecheck.toBoolean(),
                args.canRePhoto.toBoolean()
            )
            ProductAppealSheetUtils.showBottomSheet(this, supportFragmentManager, model)
            isLaunchOtherActivityNeedRefreshProductList = true
        }
    }

    private fun showAppealDetailButton() {
        visible(tv_apply_appeal_detail)
        tv_apply_appeal_detail.setOnClickListener {
            val intent = Intent(this@ProductDetailActivity, ProductAppealDetailActivity::class.java)
            val args = ProductAppealDetailActivity.setArguments(productDetailsInfo!!.productSerialNo)
            intent.putExtras(args)
            startActivity(intent)
        }
    }

    /**
     * Tells list screens to drop this item, then reloads so the buttons reflect the cancelled
     * return.
     */
    override fun cancelReturnGoodsSuccess() {
        isLaunchOtherActivityNeedRefreshProductList = true
        EventBus.getDefault().post(RemoveOrderItem(productSerialNo))
        ToastUtils.showToast(R.string.cancel_return_success)
        refresh()
    }

    override fun judgeReturnGoodsSuccess(
        productSerialNo: String,
        canRecheck: Boolean,
        referencePrice: Double,
        returnPercent: Double,
        data: NJudgeReturnRspModel,
        itemModel: ProductItem
    ) {
        // The refresh flag is set before the dialog, so the list reloads on return whatever the
        // user chooses.
        isLaunchOtherActivityNeedRefreshProductList = true
        returnDialogHelper.showCanReturnDialog(productSerialNo, canRecheck, referencePrice, returnPercent, data, itemModel)
    }


    override fun cancelReturnGoodsFailed(e: Throwable) {
        handleError(e)
    }

    override fun judgeReturnGoodsFailed(e: Throwable) {
        handleError(e)
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    /**
     * Prefers the item's own pricing method over the response, and uses an empty ProductItem when
     * no item is bound.
     */
    override fun modifyStartPricePricingMethodsSuccess(productPriceMethodsRsp: SupplyPricingMethod) {
        val productItem = currentProductDetailsInfo ?: ProductItem()
        var pricingMethod = productPriceMethodsRsp
        if (currentProductDetailsInfo?.supplyPricingMethod != null) {
            pricingMethod = currentProductDetailsInfo?.supplyPricingMethod!!
        }
        confirmSell(productItem, pricingMethod, true)
    }

    override fun modifyStartPricePricingMethodsFail(e: Throwable) {
        handleError(e)
    }

    private fun confirmSell(
        productItem: ProductItem,
        pricingMethod: SupplyPricingMethod,
        isConfirmSellByMasterApi: Boolean
    ) {
    }

    override fun confirmSellPricingMethodsFail(e: Throwable) {
        handleError(e)
    }

    /**
     * Uses the bound item and its pricing method, or empty defaults when either is missing.
     */
    override fun productConfirmSellSuccess(isAppointmentOperator: Boolean) {

        val productItem = currentProductDetailsInfo ?: ProductItem()
        val pricingMethod: SupplyPricingMethod = currentProductDetailsInfo?.supplyPricingMethod ?: SupplyPricingMethod()
        confirmSell(productItem, pricingMethod, false)
    }

    override fun productConfirmSellFail(e: Throwable) {
        handleError(e)
    }

    override fun modifyProductStartPriceFail(e: Throwable) {
        handleError(e)
    }


    /**
     * Maps the contract's loading calls onto the base activity's progress indicator.
     */
    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshProductList(event: LoadProductDetailEvent) {
        //刷新商品列表
        refresh()
    }

    /**
     * Stops the countdown and closes the popup while the window still exists, then drops the
     * EventBus registration made in onCreate.
     */
    override fun onDestroy() {
        counting?.cancel()
        returnFeeTip?.dismiss()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
