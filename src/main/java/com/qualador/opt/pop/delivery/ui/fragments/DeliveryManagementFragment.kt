/*
 * Shows one tab of a paged delivery list, loading pages through a view model and turning each
 * response row into a list model for the adapter. The tab model read from the arguments sets the
 * request status and decides which header widgets updateViewStatus shows. The load-more helper
 * gets this fragment as its listener, and both of its callbacks call loadData with the page index
 * the helper reports. deliveryRequest, mCurrentPage and lastUpdateDate are shared state: filters,
 * search, adapter callbacks and EventBus handlers change them and then start a refresh. Countdown
 * expiries and status events either remove single rows or reload the list.
 */
package com.qualador.opt.pop.delivery.ui.fragments

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.extension.formatToDate
import com.qualador.framelibrary.extension.isNumeric
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.luban.component.search.OnSearchListener
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.net.cookie.TokenSpUtils
import com.qualador.opt.net.model.popdelivery.DeliverMangeRequest
import com.qualador.opt.net.model.popdelivery.DeliveryManagementListRspModelV2
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.categoryfilter.ui.ShipmentCategoryFilterView
import com.qualador.opt.optpublic.categoryfilter.widget.CategoryFilterPopupWindow
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.pop.R
import com.qualador.opt.pop.delivery.adapters.DeliveryManagementAdapter
import com.qualador.opt.pop.delivery.events.DeliveryOperationEvent
import com.qualador.opt.pop.delivery.events.DeliveryStatusChangedEvent
import com.qualador.opt.pop.delivery.events.DeliverySuccessEvent
import com.qualador.opt.pop.delivery.interfaces.DeliveryCountDownTimerFinishedListener
import com.qualador.opt.pop.delivery.interfaces.DeliveryManagementClickListener
import com.qualador.opt.pop.delivery.models.DeliveryManagementModel
import com.qualador.opt.pop.delivery.models.DeliveryManagementTabModel
import com.qualador.opt.pop.delivery.repository.DeliveryDetailViewModel
import com.qualador.opt.pop.delivery.ui.activities.DeliveryCollector
import com.qualador.opt.pop.delivery.ui.activities.DeliveryDetailActivity
import com.qualador.opt.pop.delivery.ui.activities.DeliveryManagementActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the adapter's click and countdown listener, the load-more listener and the search
 * listener; onAutoSearch, onBackPressed and onSearchTextChange have empty bodies.
 */
class DeliveryManagementFragment : BaseFragment(),
    DeliveryManagementClickListener,
    RecyclerViewLoadMoreHelper.Listener,
    DeliveryCountDownTimerFinishedListener, OnSearchListener {

    /**
     * Page index copied into deliveryRequest.page before each load; 0 makes the response replace
     * the list and the total count, and any other value appends to it.
     */
    var mCurrentPage = 0
    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLoadMoreHelper: RecyclerViewLoadMoreHelper
    private var mTabModel: DeliveryManagementTabModel? = null
    /**
     * Read lazily from the arguments and false when absent; only getBundle writes this flag,
     * newInstance does not.
     */
    private val searchMode by lazy { arguments?.getBoolean("args_tag_search_mode") ?: false }
    /**
     * Replaced in onCreate; every load sends this same object after page and lastUpdateDt are set,
     * so the keyword, status and filter ids persist between loads.
     */
    var deliveryRequest = DeliverMangeRequest()

    /**
     * Built on first access and needs the host activity to be a BaseActivity, or the cast throws.
     * The adapter callback refreshes the activity's counts with animation and reloads from page 0.
     */
    private val mListAdapter by lazy {
        DeliveryManagementAdapter(
            requireActivity() as BaseActivity,
            R.layout.p_delivery_management_item_layout,
            mTabModel?.tabId
        ) { _, _ ->
            (activity as? DeliveryManagementActivity)?.getDeliveryNum(showAnimation = true)
            mCurrentPage = 0
            mLoadMoreHelper.startSwipeRefresh()
        }.apply {
            setClickListener(this@DeliveryManagementFragment)
            setTimerFinishedListener(this@DeliveryManagementFragment)
        }
    }

    /**
     * Created once and reused for every filter click, so its dismiss and pick listeners are set
     * again on each click.
     */
    private val mCategoryFilterPopupWindow: CategoryFilterPopupWindow by lazy {
        CategoryFilterPopupWindow(ShipmentCategoryFilterView(requireActivity()))
    }

    /**
     * Set by doSearch; while true, updateViewStatus keeps the count text hidden.
     */
    private var isSearchStatus: Boolean = false

    /**
     * Tabs 9999 and 5 reload from page 0; tabs 2 and 1 drop the expired row locally and lower the
     * shown count by one. Any other tab id, or a null tab model, does nothing.
     */
    override fun onDeliveryCountDownTimerFinished(orderId: String) {
        mTabModel?.run {
            when {
                tabId == 9999 -> {
                    mCurrentPage = 0
                    mLoadMoreHelper.startSwipeRefresh()
                }
                tabId == 5 -> {
                    mCurrentPage = 0
                    mLoadMoreHelper.startSwipeRefresh()
                }
                tabId == 2 -> {
                    mListAdapter.remove(orderId)
                    updateTotalCountTip()
                }
                tabId == 1 -> {
                    mListAdapter.remove(orderId)
                    updateTotalCountTip()
                }
            }
        }
    }

    /**
     * Opens the detail screen only while a context is attached.
     */
    override fun onDeliveryItemClicked(orderId: String) {
        context?.let {
            DeliveryDetailActivity.start(it,
            orderId)
        }
    }

    /**
     * Default bubble text; onActivityCreated replaces it when a configured value exists.
     */
    @Suppress("SpellCheckingInspection")
    var caseHintContent = "若您预约快递遇到问题或对快递员服务不满意，可拨打顺丰电话95338/京东电话95339进行反馈"

    /**
     * The content is measured with its width capped at the screen width and an UNSPECIFIED height,
     * and the popup takes that measured width. It opens below the anchor, aligned to its start
     * edge.
     */
    private fun showCaseHintBubble(ll_question: View) {
        val window: PopupWindow
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_bubble, null)
        contentView.findViewById<AppCompatTextView>(R.id.at_content).run {
            text = caseHintContent
            textSize = 12f
        }
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST),
            0
        )
        window = PopupWindow(contentView, contentView.measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rect = Rect()
        ll_question.getDrawingRect(rect)
        val parent = ll_question.parent as ViewGroup
        parent.offsetDescendantRectToMyCoords(ll_question, rect)

        // Outside touches must be enabled for ACTION_OUTSIDE events to reach the interceptor,
        // which dismisses the popup and consumes the touch.
        window.isOutsideTouchable = true

        //自定义触摸屏幕响应事件
        window.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                window.dismiss()
                true
            } else {
                false
            }
        }

        // A focusable popup takes input focus, so the back key dismisses it.
        window.isFocusable = true
        window.setBackgroundDrawable(null)
        window.isOutsideTouchable = true
        PopupWindowCompat.showAsDropDown(window, ll_question, 0, 0, Gravity.START)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_delivery_management, container, false)
    }

    /**
     * The EventBus is registered here and unregistered in onDestroyView. Swipe-to-refresh and the
     * first automatic load happen only when the host is DeliveryManagementActivity; other hosts
     * load only when something calls startSwipeRefresh, such as doSearch.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerEventBus()
        deliveryRequest.page = mCurrentPage
        with(requireView().findViewById<SwipeRefreshLayout>(R.id.delivery_management_refresh)) {
            setColorSchemeResources(R.color.default_swip_color)
            isEnabled = context is DeliveryManagementActivity
        }
        with(requireView().findViewById<RecyclerView>(R.id.delivery_management_list)) {
            layoutManager = FixLinearLayoutManager(context)
            adapter = mListAdapter
        }
        mLoadMoreHelper = RecyclerViewLoadMoreHelper(
            requireView().findViewById(R.id.delivery_management_list),
            requireView().findViewById(R.id.delivery_management_refresh),
            this
        )
        if (context is DeliveryManagementActivity) {
            mLoadMoreHelper.startSwipeRefresh()
        }
        requireView().findViewById<TextView>(R.id.tv_no_data).setText(R.string.p_delivery_delivery_list_no_data)

        val pairCase = OptCaseManager.getKeyValue("pop_delivery_list_wait_tips_android")
        // The configured text replaces the default. With no configured entry, the bubble keeps the
        // default text.
        caseHintContent = pairCase?.value ?: caseHintContent
    }

    /**
     * Builds a fresh request: page 0 at this point, an empty keyword, page size 20 (the same size
     * that loadData treats as a full page) and the tab id as status, null without a tab model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTabModel = arguments?.getParcelable("args_tag_tab_model")
        deliveryRequest = DeliverMangeRequest()
        deliveryRequest.page = mCurrentPage
        deliveryRequest.keyword = ""
        deliveryRequest.size = 20
        deliveryRequest.status = mTabModel?.tabId
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel: DeliveryDetailViewModel by lazy {
        ViewModelProvider(this).get(
            DeliveryDetailViewModel::class.java
        )
    }

    /**
     * On error, handleError runs and the helper is told the load failed. On success,
     * lastUpdateDate takes the first row's updateDt, rows are mapped, the refresh spinner stops
     * and loadCompleted gets the row count. Page 0 replaces the data and the count text; other
     * pages append. The fragment is the lifecycle owner of each observer.
     */
    fun loadData() {
        deliveryRequest.page = mCurrentPage
        deliveryRequest.lastUpdateDt = lastUpdateDate
        viewModel.loadDeliveryManagementListDataV2(deliveryRequest)
            .observe(
                this, safeResultObserver(
                    errorBlock = {
                        handleError(it)
                        mLoadMoreHelper.loadFailed()
                    },
                    block = {
                        lastUpdateDate = it.data.firstOrNull()?.updateDt
                        val tabData = it.data.map { rspModel ->
                            val filteredItems = rspModel.itemList
                            // Status 1 goes to toPickIngGoods, status 2 to handPickIngGoods, and
                            // every other value to hasCanceled.
                            val otherItems = mutableListOf<DeliveryManagementListRspModelV2.Item>()
                            val pickUpItems = mutableListOf<DeliveryManagementListRspModelV2.Item>()
                            val reportItems = mutableListOf<DeliveryManagementListRspModelV2.Item>()
                            // 按物品状态分组
                            filteredItems?.forEach { filteredItem ->
                                when (filteredItem.status) {
                                    1 -> {
                                        otherItems.add(filteredItem)
                                    }
                                    2 -> {
                                        pickUpItems.add(filteredItem)
                                    }
                                    else -> {
                                        reportItems.add(filteredItem)
                                    }
                                }
                            }

                            with(rspModel) {
                                // Missing timestamps and logistics fields become empty strings.
                                // remainTimestamp turns a remaining duration into an absolute
                                // time: at now = T, a remaining 60000 ms becomes T + 60000.
                                DeliveryManagementModel(
                                    orderId = shipmentNo,
                                    status = status,
                                    statusName = statusDesc,
                                    createDate = createTimestamp?.formatToDate("yyyy-MM-dd  HH:mm:ss") ?: "",
                                    businessTagCode = businessTagCode,
                                    businessTagName = businessTagName,
                                    supportSF = isSupportReverseShipment,
                                    sfDate = appointmentTimestamp?.formatToDate("yyyy-MM-dd  HH:mm")
                                        ?: "",
                                    expressName = logisticsCoopName ?: "",
                                    expressId = expressSerialNo ?: "",
                                    productCount = totalItemCount,
                                    shippedCount = actualItemCount,
                                    productPrice = totalItemPrice,
                                    remainTimestamp = System.currentTimeMillis() + remainTimestamp,
                                    toPickIngGoods = otherItems,
                                    handPickIngGoods = pickUpItems,
                                    hasCanceled = reportItems,
                                    needBagging = needBagging,
                                    remainTimesDesc = remainTimesDesc,
                                    receiverDeadlineTimeTip = receiverDeadlineTimeTip
                                )
                            }
                        }

                        requireView().findViewById<SwipeRefreshLayout>(R.id.delivery_management_refresh)?.isRefreshing = false
                        mLoadMoreHelper.loadCompleted(tabData.size)
                        if (mCurrentPage == 0) {
                            // The count text is rewritten only when the raw response carries
                            // totalCount; otherwise the previous text stays.
                            val origin = it.origin
                            if (origin != null) {
                                val totalCount = origin.get("totalCount")
                                totalCount?.let {
                                    requireView().findViewById<TextView>(R.id.delivery_management_count)
                                        ?.text = getString(
                                        R.string.p_delivery_format_delivery_management_count,
                                        it.asInt
                                    )
                                }
                            }
                            mListAdapter.setData(tabData)
                            // The second argument is false only for exactly one row whose
                            // productCount is below 2. For example, one row with productCount 1
                            // gives false, and tab 2 hides the pick-up bar.
                            updateViewStatus(tabData.isEmpty(), !(tabData.size == 1 && tabData[0].productCount < 2))
                        } else {
                            mListAdapter.addData(tabData)
                        }
                        if (tabData.size < 20) {
                            mListAdapter.footerStatus = FooterStatus.COMPLETE
                        } else {
                            mListAdapter.footerStatus = FooterStatus.LOADING
                        }
                    }
                )
            )
    }

    /**
     * Read from token storage on each access; it keys the per-merchant dismissal of the tips
     * banner.
     */
    private val merchantId: Int
        get() = TokenSpUtils.getMerchantId()

    /**
     * Reads the count back from the displayed text. It trims the text, needs more than 3
     * characters, drops the first character and the last three, and needs a numeric rest. It then
     * writes that number minus one. For example, "a12bcd" gives "12", and 11 is written. A result
     * of 0 or less shows the empty placeholder. With no count view, it returns at once.
     */
    private fun updateTotalCountTip() {
        with(requireView().findViewById<TextView>(R.id.delivery_management_count) ?: return) {
            text.toString().trim().takeIf { it.length > 3 }
                // 去掉文案首尾，取出数量
                ?.let { it.substring(1, it.length - 3) }
                ?.takeIf(String::isNumeric)?.let {
                    requireView().findViewById<TextView>(R.id.delivery_management_count)?.run {
                        text = getString(R.string.p_delivery_format_delivery_management_count)
                            .format(Integer.parseInt(it) - 1)
                    }
                    if (Integer.parseInt(it) - 1 <= 0) {
                        //分页第一页totalCount=0，前端主动展示空页面处理
                        requireView().findViewById<LinearLayout>(R.id.ll_empty_placeholder)?.visibility = View.VISIBLE
                    }
                }
        }
    }

    /**
     * An empty list shows the placeholder and hides the filter row, tips and question. The count
     * is visible only for a non-empty list outside search. For a non-empty list, tab 2 wires the
     * brand filter, pick-up bar and tips, tab 3 shows the question trigger, and tab 1 shows the
     * filter row without the brand button.
     */
    private fun updateViewStatus(isEmpty: Boolean, isNoMorePickUpData: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.ll_empty_placeholder)?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
        if (isSearchStatus) {
            requireView().findViewById<TextView>(R.id.delivery_management_count).gone()
        } else {
            requireView().findViewById<TextView>(R.id.delivery_management_count)?.visibility =
                if (isEmpty) View.GONE else View.VISIBLE
        }
        if (isEmpty) {
            requireView().findViewById<RelativeLayout>(R.id.rl_brand_filter)?.gone()
            requireView().findViewById<RelativeLayout>(R.id.rl_delivery_management_tips)?.gone()
            requireView().findViewById<RelativeLayout>(R.id.fl_question)?.gone()
        } else {
            if (mTabModel != null && mTabModel?.tabId == 2) {
                requireView().findViewById<CheckedTextView>(R.id.tv_brand_filter).visible()
                // The click needs the host to be DeliveryManagementActivity, or the cast throws.
                // It shows the activity's mask, and the popup opens below that mask.
                requireView().findViewById<CheckedTextView>(R.id.tv_brand_filter).setOnClickListener {
                    with(requireActivity() as DeliveryManagementActivity) {
                        val mask = showFilterView()
                        mCategoryFilterPopupWindow.apply {
                            // On dismiss, the filter button is unchecked and the activity's mask
                            // is hidden again.
                            setOnDismissListener {
                                requireView().findViewById<CheckedTextView>(R.id.tv_brand_filter).isChecked = false
                                this@with.hideFilterView()
                            }

                            setOnPickDataListener {
                                // An empty pick clears the product, category, brand ids and
                                // keyword, reloads page 0, scrolls to the top, refreshes the
                                // activity counts without animation and hides the badge.
                                if (it.isNullOrEmpty()) {
                                    with(deliveryRequest) {
                                        productIds = listOf()
                                        categoryId = null
                                        brandIds = listOf()
                                        keyword = ""
                                        mCurrentPage = 0
                                        mLoadMoreHelper.startSwipeRefresh()
                                        moveToPosition(0)
                                        (requireActivity() as DeliveryManagementActivity).getDeliveryNum(showAnimation = false)
                                        requireView().findViewById<TextView>(R.id.tv_brand_count).visibility =
                                            View.GONE
                                    }
                                } else {
                                    // Ids that do not parse to an Int become -1 and are filtered
                                    // out. For example, ["12", "x", "7"] becomes [12, 7]. The
                                    // badge shows the number of product ids and is hidden when
                                    // there are none.
                                    getSelectedCategoryData()?.run {
                                        getAllSelectBrandData()?.run {
                                            val categoryId = categoryId
                                            val brandIds = map { item -> item.id.toIntOrNull() ?: -1 }.filter { i -> i != -1 }
                                            val productIds = it.map { item -> item.id.toIntOrNull() ?: -1 }.filter { i -> i != -1 }
                                            with(deliveryRequest) {
                                                this.productIds = productIds
                                                this.brandIds = brandIds
                                                this.categoryId = categoryId
                                                mCurrentPage = 0
                                                mLoadMoreHelper.startSwipeRefresh()
                                                moveToPosition(0)
                                            }
                                            this@with.getDeliveryNum(showAnimation = false)
                                            requireView().findViewById<TextView>(R.id.tv_brand_count).text =
                                                productIds.size.toString()
                                            requireView().findViewById<TextView>(R.id.tv_brand_count).visibility =
                                                if (productIds.isNotEmpty()) View.VISIBLE else View.GONE
                                        }
                                    }
                                }
                            }
                        }.run {
                            // Tapping the mask closes the popup, which also runs the dismiss
                            // listener above.
                            mask?.apply {
                                setOnClickListener {
                                    mCategoryFilterPopupWindow.dismiss()
                                }
                            }
                            // The popup opens 260 ms after the mask is shown, anchored below the
                            // mask.
                            mask?.postDelayed({ showAsDropDown(mask) }, 260)
                        }
                    }

                }
                if (isNoMorePickUpData) {
                    requireView().findViewById<RelativeLayout>(R.id.rl_delivery_to_picking).visible()
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.rl_delivery_to_picking).gone()
                }
                // Runs the collector without bagging, with both dialogs enabled; on success it
                // reloads from page 0 and refreshes the activity counts with animation.
                requireView().findViewById<RelativeLayout>(R.id.ll_deliver_to_picking).setOnClickListener {
                    SensorSet.trackPickUpGoodsClick(requireView().findViewById<RelativeLayout>(R.id.ll_deliver_to_picking))
                    DeliveryCollector(requireActivity() as BaseActivity, needBagging = false)
                        .apply {
                            showSuccessDialog = true
                            showCheckDialog = true
                            setSuccessCallback { _, _ ->
                                mCurrentPage = 0
                                mLoadMoreHelper.startSwipeRefresh()
                                (activity as DeliveryManagementActivity).getDeliveryNum(showAnimation = true)
                            }
                        }.deliveryProduct()
                }
                // The banner shows until the close icon stores true under the merchant id as the
                // preference key. The span colors characters 25 through 31 of the sentence, since
                // end index 32 is exclusive.
                val merchantId = merchantId
                if (!SharedPreUtils.getPreference().getBoolean(merchantId.toString(), false)) {
                    requireView().findViewById<RelativeLayout>(R.id.rl_delivery_management_tips)?.visible()
                    val content =
                        SpannableStringBuilder("请将物品逐个拣货核对后放入对应包裹，并在包裹上粘贴发货单号后6位").apply {
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#FF542A")),
                                25,
                                32,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    requireView().findViewById<TextView>(R.id.delivery_management_tips)?.text = content
                    requireView().findViewById<ImageView>(R.id.iv_tips).setOnClickListener {
                        SharedPreUtils.saveBoolean(merchantId.toString(), true)
                        requireView().findViewById<RelativeLayout>(R.id.rl_delivery_management_tips).gone()
                    }
                }
            }
            // For tab 3, tapping the question text opens the hint bubble anchored to the question
            // row.
            if (mTabModel != null && mTabModel?.tabId == 3) {
                requireView().findViewById<RelativeLayout>(R.id.fl_question).visible()
                requireView().findViewById<TextView>(R.id.tv_question).setOnClickListener {
                    showCaseHintBubble(requireView().findViewById<RelativeLayout>(R.id.fl_question))
                }
            }
            // Tab 1 shows the count and the filter row but hides the brand button, tips and
            // question.
            if (mTabModel != null && mTabModel!!.tabId == 1) {
                if (isEmpty) {
                    requireView().findViewById<RelativeLayout>(R.id.rl_brand_filter)?.gone()
                    requireView().findViewById<RelativeLayout>(R.id.rl_delivery_management_tips)?.gone()
                    requireView().findViewById<RelativeLayout>(R.id.fl_question)?.gone()
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.rl_brand_filter)?.visible()
                    requireView().findViewById<TextView>(R.id.delivery_management_count)?.visible()
                    requireView().findViewById<CheckedTextView>(R.id.tv_brand_filter)?.gone()
                    requireView().findViewById<RelativeLayout>(R.id.rl_delivery_management_tips)?.gone()
                    requireView().findViewById<RelativeLayout>(R.id.fl_question)?.gone()
                }
            }
        }
    }

    /**
     * Clearing lastUpdateDate means the next request carries no lastUpdateDt; the page index comes
     * from the helper.
     */
    override fun onRefreshListener() {
        lastUpdateDate = null
        mCurrentPage = mLoadMoreHelper.getPageIndex()
        loadData()
    }

    /**
     * Keeps lastUpdateDate from the last load, so the request sends the first row's updateDt from
     * the previous page.
     */
    override fun onStartLoadMore() {
        mCurrentPage = mLoadMoreHelper.getPageIndex()
        loadData()
    }

    /**
     * Without a threadMode, EventBus runs this on the poster's thread. A tab matching the new
     * status, or tab 9999, reloads. Otherwise the row with that shipment number is removed if
     * present, and an empty shipment number forces a reload.
     */
    @Subscribe
    fun onDeliveryStatusChangedEvent(event: DeliveryStatusChangedEvent) {
        if (mTabModel?.tabId == event.newStatus || mTabModel?.tabId == 9999) {
            mLoadMoreHelper.startSwipeRefresh()
        } else {
            if (event.shipmentNo.isNotEmpty()) {
                with(mListAdapter) {
                    val index = index(event.shipmentNo)
                    if (index != -1) {
                        removeAt(index)
                    }
                }
            } else {
                mLoadMoreHelper.startSwipeRefresh()
            }
        }
    }

    @Subscribe
    fun onDeliveryOperationEvent(event: DeliveryOperationEvent) {
        mLoadMoreHelper.startSwipeRefresh()
    }

    /**
     * Delivered on the main thread, and acted on only while the fragment is added and has a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeliverySuccessEvent(event: DeliverySuccessEvent) {
        if (isAdded && view != null && !isDetached) {
            mLoadMoreHelper.startSwipeRefresh()
        }
    }

    /**
     * Reading mListAdapter here creates the adapter if it was never used, so its timers can be
     * cancelled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
        mListAdapter.cancelAllTimers()
    }

    companion object {
        /**
         * Sets only the tab model, so searchMode reads false.
         */
        fun newInstance(tabModel: DeliveryManagementTabModel) = DeliveryManagementFragment().apply {
            arguments = Bundle().apply {
                putParcelable("args_tag_tab_model", tabModel)
            }
        }

        /**
         * Gives hosts that create the fragment themselves the same argument keys, plus the search
         * flag.
         */
        fun getBundle(tabModel: DeliveryManagementTabModel, searchMode: Boolean = false) = Bundle().apply {
            putParcelable("args_tag_tab_model", tabModel)
            putBoolean("args_tag_search_mode", searchMode)
        }
    }

    /**
     * The first row's updateDt from the most recent successful load; it is sent as lastUpdateDt
     * and cleared by refresh and search.
     */
    private var lastUpdateDate: String? = null
    override fun onAutoSearch(searchText: String) {
    }

    override fun onBackPressed(view: View) {
    }

    /**
     * The text is trimmed and every '+' is removed before searching; for example, " +12+3 "
     * becomes "123".
     */
    override fun onSearchButtonClick(view: View, searchText: String) {
        doSearch(replaceContent(searchText.trim()))
    }

    private fun replaceContent(content: String): String {
        return if (content.contains("+")) {
            content.replace("+", "")
        } else {
            content
        }
    }

    /**
     * Scrolls after 200 ms, then pins item n to the top with offset 0; n = -1 is ignored.
     */
    private fun moveToPosition(n: Int) {
        requireView().findViewById<RecyclerView>(R.id.delivery_management_list).postDelayed({
            if (n != -1) {
                requireView().findViewById<RecyclerView>(R.id.delivery_management_list).scrollToPosition(n)
                (requireView().findViewById<RecyclerView>(R.id.delivery_management_list).layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(n, 0)
            }
        }, 200)
    }

    override fun onSearchTextChange(searchText: String) {
    }

    /**
     * Does not reset mCurrentPage; the refresh callback takes the page index from the helper.
     * isSearchStatus stays true afterwards, so later updates keep the count hidden.
     */
    fun doSearch(content: String) {
        lastUpdateDate = null
        deliveryRequest.keyword = content
        mLoadMoreHelper.startSwipeRefresh()
        isSearchStatus = true
    }

    /**
     * Search mode adds 12 dp of top padding to the content; otherwise the padding is 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<FrameLayout>(R.id.fl_content)
            .setPadding(0, (if (searchMode) 12 else 0).dp2px(requireContext()).toInt(), 0, 0)
    }
}
