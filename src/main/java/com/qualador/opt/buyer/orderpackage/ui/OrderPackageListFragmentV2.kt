/*
 * Shows a buyer's order packages in a refreshable, pageable list whose data source is picked by
 * the host activity: an express view for one recycler order, a keyword search, or a status list
 * filtered by delivery-type tags. Arguments from newInstance fill lazy fields, onViewCreated
 * starts the first load, and attach builds the adapter and a statistics header through the
 * provider. Each load observes a view-model flow as LiveData, stops the refresh spinner and pushes
 * mapped cards into the adapter, while updateTotalCont drives the header text. Receive
 * confirmations, abnormal-package handling and EventBus events all end in onRefresh, which reloads
 * through doLoadData.
 */
package com.qualador.opt.buyer.orderpackage.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.packageview.PackageCardModel
import com.qualador.luban.component.search.OnSearchListener
import com.qualador.luban.widget.tag.AutoLayoutTagGroupView
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderdetail.ui.ViewExpressActivity
import com.qualador.opt.buyer.orderpackage.adapters.MyOrderPackageListAdapterProvider
import com.qualador.opt.buyer.orderpackage.data.MyOrderPackageViewModel
import com.qualador.opt.buyer.orderpackage.events.HandleAbnormalOrderEvent
import com.qualador.opt.buyer.orderpackage.events.ReceiveConfirmSucceedEvent
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageListReq
import com.qualador.opt.buyer.orderpackage.models.MyViewExpressListReq
import com.qualador.opt.buyer.orderproduct.ui.MyAllProductsActivity
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.optpublic.base.BaseAdapterWrapper
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.framelibrary.extension.clipboard
import com.qualador.pjt.resource.extension.formatToDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * Bundle keys written by getSearchBundle and newInstance and read back by the lazy fields below;
 * only newInstance writes the sub-index key.
 */
private const val ARGS_ORDER_PACKAGE_STATUS_ID = "args_order_package_status_id"
private const val ARGS_KEY_ORDER_RECYCLER_ORDER_NO = "args_key_order_recycler_order_no"
private const val ARGS_ORDER_RECYCLER_SUB_INDEX = "ARGS_ORDER_RECYCLER_SUB_INDEX"
private const val ARGS_KEY_ORDER_TAB_TITLE = "args_key_order_tab_title"

class OrderPackageListFragmentV2 : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener,
    MyOrderPackageListAdapterProvider.MyOrderPackageListClickListener, OnSearchListener {

    //默认状态
    private val mPackageStatus by lazy { arguments?.getInt(ARGS_ORDER_PACKAGE_STATUS_ID, 1) ?: 1 }

    /**
     * The tab title given at creation (or "" when none was given).
     */
    private val mTabTitle by lazy { arguments?.getString(ARGS_KEY_ORDER_TAB_TITLE) ?: "" }

    /**
     * Index into the four filter tags built in onViewCreated, so it must lie in 0..3; 0, which is
     * also the default, skips the programmatic tag selection.
     */
    val subTabIndex by lazy { arguments?.getInt(ARGS_ORDER_RECYCLER_SUB_INDEX, 0) ?: 0 }

    /**
     * Empty when no recycler order number was given; a non-empty value changes the empty-state
     * text and becomes the search keyword in doLoadData.
     */
    private val mRecyclerOrderNo by lazy { arguments?.getString(ARGS_KEY_ORDER_RECYCLER_ORDER_NO, "") ?: "" }

    /**
     * factory.create builds a new instance directly, so this view model is not kept in a
     * ViewModelStore and lives only as long as this fragment instance.
     */
    private val myOrderPackageViewModel by lazy { ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(MyOrderPackageViewModel::class.java) }

    /**
     * Shared request object: tag clicks set deliveryType, doLoadData resets paging,
     * onLoadMoreRequested advances pageIndex, and getOrderPackageList stamps packageStatus before
     * each call.
     */
    private var myOrderPackageListReq = MyOrderPackageListReq()

    private var mKeyWord = ""
    private var adapter: BaseAdapterWrapper.BaseRecyclerAdapter<PackageCardModel, BaseViewHolder>? = null

    /**
     * Inflated with no parent and handed to the adapter as its only header; updateTotalCont
     * toggles its visibility and text.
     */
    private val headerStatistics by lazy { LayoutInflater.from(requireContext()).inflate(R.layout.order_statistics_msg_layout, null) }

    private var provider: MyOrderPackageListAdapterProvider? = null

    private val handleExceptionTool by lazy { OrderPackageAbnormalHandler(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_package_listv2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tag id is sent as deliveryType, except id 0, which becomes null; the order of this
        // list is what subTabIndex indexes.
        val tags = listOf(AutoLayoutTagGroupView.Tag(0, "全部"),
            AutoLayoutTagGroupView.Tag(3, "自提"),
            AutoLayoutTagGroupView.Tag(1, "快递"),
            AutoLayoutTagGroupView.Tag(5, "移库云仓")
        )
        // Picking a tag tracks the click, stores the delivery type and reloads from page 0 through
        // doLoadData.
        requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view).setUp(tags, 0) { _, tag ->
            SensorSet.track(requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view), "${mTabTitle}包裹列表-筛选-${tag.text}")
            // Example: the tag with id 3 sends deliveryType 3, while the tag with id 0 sends null.
            myOrderPackageListReq.deliveryType = if (tag.id == 0) null else tag.id
            doLoadData()
        }
        if (subTabIndex != 0) {
            // With subTabIndex 2 this picks the tag with id 1; an index above 3 throws.
            val tag = tags[subTabIndex]
            val altgView = requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view)
            // The tag listener is invoked by hand after selectTag, and that listener performs the
            // initial load; the else branch loads directly for index 0.
            altgView.selectTag(subTabIndex).also { altgView.onTagSelected?.invoke(altgView, tag) }
        } else {
            doLoadData()
        }
        // attach runs after the first load has started, so provider is still null during that load
        // and the updateSearchKey call in doLoadData is skipped on the first pass.
        attach()
    }

    private fun attach() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh).let {
            it.setOnRefreshListener { onRefresh() }
            it.setColorSchemeResources(R.color.colorPrimary)
        }
        // Kept in a field so doSearch and doLoadData can push the search key into it later.
        val provider = MyOrderPackageListAdapterProvider()
        this.provider = provider
        adapter = provider.provideAdapter(requireContext(), mTabTitle, requireView().findViewById(R.id.my_order_package_list),
            this@OrderPackageListFragmentV2, this,
            when {
                // A recycler order number takes precedence over the search activity, which takes
                // precedence over the status text; a status other than 1, 2 or 3 gets an empty
                // string.
                mRecyclerOrderNo.isNotEmpty() -> "暂无物流信息"
                activity is MyOrderPackageSearchActivity -> "暂无该包裹信息"
                else -> when (mPackageStatus) {
                    1 -> "暂无待收货包裹"
                    2 -> "暂无已收货包裹"
                    3 -> "暂无已退回包裹"
                    else -> ""
                }
            },
            listOf(headerStatistics)
        )
        // For status 2 the statistics line is hidden here, although updateTotalCont can still make
        // the header itself visible.
        if (mPackageStatus == 2) {
            headerStatistics.findViewById<TextView>(R.id.order_products_statistics_msg)?.gone()
        }
    }

    private fun doLoadData() {
        // The host activity decides the data source. Express view loads the order summary and its
        // packages, search only runs when a keyword exists, and anything else pages the status
        // list.
        // Runs before the load is started, so a search activity opened with a recycler order
        // number searches by it from the first load.
        if (mRecyclerOrderNo.isNotBlank()) {
            mKeyWord = mRecyclerOrderNo
            provider?.updateSearchKey(mKeyWord)
        }
        when (activity) {
            is ViewExpressActivity -> {
                requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view).visibility = View.GONE
                getMyOrderPackageByRecyclerExpressInfo()
                // Both requests start together: the first fills the express header and the second
                // fills the list and the count header.
                getOrderPackageByRecyclerOrder(true)
            }
            is MyOrderPackageSearchActivity -> {
                requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view).visibility = View.GONE
                // Adds 12 dp of top padding in search mode, where the tag row is hidden.
                requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh).setPadding(0, dp2px(12f).toInt(), 0, 0)
                if (mKeyWord.isNotEmpty()) {
                    doSearch(mKeyWord)
                }
            }
            else -> {
                requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view).run {
                    // Status 3 hides the tag row, so no delivery-type tag can be picked there.
                    visibility = if (mPackageStatus == 3) View.GONE else View.VISIBLE
                }
                myOrderPackageListReq.run {
                    // Every full load restarts at page 0 with 20 items; onLoadMoreRequested
                    // continues from this point.
                    pageIndex = 0
                    pageSize = 20
                }
                getOrderPackageList(true)
            }
        }
    }

    /**
     * 单个订单（物流）下包裹信息
     */
    private fun getMyOrderPackageByRecyclerExpressInfo() {
        // An error stops the spinner and goes to handleError; a success fills the express header
        // from data.data.
        myOrderPackageViewModel.getMyOrderPackageByRecyclerExpressInfo(mRecyclerOrderNo).asLiveData().observe(viewLifecycleOwner, safeResultObserver({
            requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh).isRefreshing = false
            handleError(it)
        }, { data ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh).isRefreshing = false
            requireView().findViewById<View>(R.id.mExpressHeader).visible()
            requireView().findViewById<View>(R.id.express_bottom_margin).visible()
            requireView().findViewById<TextView>(R.id.tv_order_num).let {
                it.text = getString(R.string.order_package_detail_item_title, data.data.recyclerOrderNo)
                it.setOnClickListener {
                    // Tapping the order number copies it to the clipboard.
                    data.data.recyclerOrderNo.clipboard(requireContext())
                }
            }

            requireView().findViewById<TextView>(R.id.tv_order_create_dt).text = getString(R.string.order_package_create_date_formatter, data.data.createDt?.formatToDate())
            requireView().findViewById<TextView>(R.id.tv_no_send_count).text = data.data.waitDeliverQuantity.toString()
            requireView().findViewById<TextView>(R.id.tv_no_check).apply {
                // The link to the products not yet sent is hidden when waitDeliverQuantity is 0
                // and shown otherwise.
                if (data.data.waitDeliverQuantity == 0) {
                    gone()
                } else {
                    visible()
                }
            }.setOnClickListener {
                // Opens the product list for this recycler order, passing 4 and the order number
                // through unchanged.
                MyAllProductsActivity.start(requireContext(), 4, mRecyclerOrderNo)
            }
            requireView().findViewById<TextView>(R.id.tv_wait_receive_count).text = data.data.waitReceiveQuantity.toString()
            requireView().findViewById<TextView>(R.id.tv_wait_receive_package_count).text = data.data.waitReceivePackageQuantity.toString()
            requireView().findViewById<TextView>(R.id.tv_received_count).text = data.data.hasReceiveQuantity.toString()
            requireView().findViewById<TextView>(R.id.tv_received_package_count).text = data.data.hasReceivePackageQuantity.toString()
        }))
    }

    /**
     * 单个订单（物流）下包裹信息
     */
    private fun getOrderPackageByRecyclerOrder(isRefresh: Boolean) {
        // isRefresh sets the spinner and is passed unchanged to updateData.
        requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh).isRefreshing = isRefresh
        myOrderPackageViewModel.getMyOrderPackageByRecyclerOrder(MyViewExpressListReq(mRecyclerOrderNo)).asLiveData().observe(viewLifecycleOwner, safeResultObserver({
            handleError(it)
            requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh).isRefreshing = false
        }, { data ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh).isRefreshing = false
            // A missing total becomes -1, and updateTotalCont hides the header for that value.
            updateTotalCont(data.getTotalCount() ?: -1)
            // A null data list is mapped as an empty list.
            adapter?.updateData(isRefresh, (data.data ?: emptyList()).map { PackageModelHelper.mapPackageModelToCard(requireContext(), it) })
        }))
    }

    private fun getOrderPackageList(isRefresh: Boolean) {
        // Resets the abnormal-handler callback to a no-op before each status-list load.
        handleExceptionTool.callback = {}
        myOrderPackageListReq.run { packageStatus = mPackageStatus }
        requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh)?.isRefreshing = isRefresh
        myOrderPackageViewModel.getMyOrderPackageList(myOrderPackageListReq).asLiveData().observe(viewLifecycleOwner, safeResultObserver({
            handleError(it)
            requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh)?.isRefreshing = false
        }, { data ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh)?.isRefreshing = false
            // Status 1 takes its count from the statistics call below, so its header shows
            // packageQuantity rather than the page total.
            if (mPackageStatus != 1) {
                updateTotalCont(data.getTotalCount() ?: -1)
            }
            adapter?.updateData(isRefresh, data.data.map { PackageModelHelper.mapPackageModelToCard(requireContext(), it) })
        }))
        if (mPackageStatus == 1) {
            // Runs alongside the list request, and only for status 1.
            myOrderPackageViewModel.loadPackageStatisticsInfo(mPackageStatus).asLiveData().observe(viewLifecycleOwner, safeResultObserver {
                updateTotalCont(it.data.packageQuantity)
            })
        }
    }

    private fun packageReceiveConfirmation(list: List<String>) {
        // The loading indicator is hidden again in the Success and Error branches.
        showProgressLoading()
        uiScope.launch {
            when (val result = myOrderPackageViewModel.packageReceiveConfirmation(list)) {
                is Result.Success -> {
                    hideProgressLoading()
                    // A Success whose isSuccess is false shows no toast and does not refresh.
                    if (result.data.isSuccess) {
                        ToastUtils.showToast(result.data.confirmTip)
                        // Reloads the current data source through doLoadData.
                        onRefresh()
                    }
                }
                is Result.Error -> {
                    hideProgressLoading()
                    ToastUtils.showToast(result.msg)
                }
                else -> {}
            }
        }
    }

    private fun searchOrderPackage(isRefresh: Boolean) {
        myOrderPackageListReq.run { packageStatus = mPackageStatus }
        requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh).isRefreshing = isRefresh
        // The request is built from mKeyWord alone, and the same keyword is also passed to the
        // card mapper.
        myOrderPackageViewModel.searchMyOrderPackage(mKeyWord).asLiveData().observe(viewLifecycleOwner, safeResultObserver({
            requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh).isRefreshing = false
            handleError(it)
        }, { data ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.order_package_list_refresh).isRefreshing = false
            updateTotalCont(data.getTotalCount() ?: -1)
            adapter?.updateData(isRefresh, data.data.map { PackageModelHelper.mapPackageModelToCard(requireContext(), it, mKeyWord) })
        }))
    }

    private fun updateTotalCont(totalCont: Int) {
        // Status 3 always shows the header with empty 8 sp text and ignores the count, even when
        // it is -1.
        if (mPackageStatus == 3) {
            headerStatistics?.findViewById<TextView>(R.id.order_products_statistics_msg)
                ?.apply {
                    text = ""
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                }
            headerStatistics?.visible()
            return
        }
        // Example: a response without a total arrives here as -1 and hides the header.
        if (totalCont < 0) {
            headerStatistics?.gone()
            return
        }
        dp2px(12f).toInt().run {
            // The padding works out to 12 dp on the left and right and 8 dp at the bottom.
            headerStatistics?.setPadding(this, 0, this, if (mPackageStatus == 3) 0 else dp2px(8f).toInt())
        }

        headerStatistics?.visible()
        // The express bottom margin is hidden only if the express header is already visible when
        // the count arrives.
        requireView().findViewById<View>(R.id.mExpressHeader).let {
            if (it.visibility == View.VISIBLE) {
                requireView().findViewById<View>(R.id.express_bottom_margin).gone()
            }
        }
        // Example: totalCont 7 gives 共7个包裹.
        headerStatistics.findViewById<TextView>(R.id.order_products_statistics_msg)
            .text = "共${totalCont}个包裹"
    }

    /**
     * Public so the host can call it; it stores the keyword for later reloads and pushes it into
     * the provider before sending the request.
     */
    fun doSearch(keyword: String) {
        mKeyWord = keyword
        provider?.updateSearchKey(keyword)
        searchOrderPackage(true)
    }

    override fun onConfirmReceive(packageNo: String) {
        // The span ends at the builder's length after the first sentence, and INCLUSIVE_EXCLUSIVE
        // does not stretch over text appended at its end, so only that sentence gets the colour.
        var askMsg = SpannableStringBuilder()
        askMsg.append("为保障您的售后权益，请收到包裹录制开箱质检视频后，再确认收货，")
                .setSpan(ForegroundColorSpan(Color.parseColor("#FF542A")), 0, askMsg.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        askMsg.append("\n")
        askMsg.append("是否要继续确认收货？")
        // Confirming sends a one-element list to packageReceiveConfirmation, which accepts a list
        // of package numbers.
        requireActivity().showAskDialog(title = "提示", msg = SpannedString(askMsg), confirm = "确认收货", clickConfirm = {
            packageReceiveConfirmation(listOf(packageNo))
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate pairs with unregistering in onDestroy, so the @Subscribe
        // handlers can fire while no view exists; onRefresh guards against that case.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onLoadMoreRequested() {
        // Express view and search results are not paged from the status list; append nothing.
        if (activity is ViewExpressActivity || activity is MyOrderPackageSearchActivity) {
            // Passes an empty page with isRefresh false to the adapter.
            adapter?.updateData(false, emptyList())
            return
        }
        myOrderPackageListReq.run {
            // Example: after a full load at page 0, the first load-more asks for page 1 with 20
            // items.
            pageIndex++
            pageSize = 20
        }
        getOrderPackageList(false)
    }

    @Subscribe
    fun onHandledAbnormalOrder(event: HandleAbnormalOrderEvent) {
        onRefresh()
    }

    @Subscribe
    fun onReceiveConfirmSucceed(event: ReceiveConfirmSucceedEvent) {
        onRefresh()
    }

    private fun onRefresh() {
        // Without a view there is nothing to load into; onViewCreated loads again when it returns.
        if (view == null) return
        doLoadData()
    }

    /**
     * Only the search button starts a search; the automatic and text-change callbacks do nothing.
     */
    override fun onAutoSearch(searchText: String) {
    }

    override fun onSearchTextChange(searchText: String) {
    }

    override fun onSearchButtonClick(view: View, searchText: String) {
        doSearch(searchText)
    }

    override fun onBackPressed(view: View) {
    }

    override fun onHandleAbnormal(packageNo: String) {
        handleExceptionTool.showHandleAbnormalDialog(packageNo)
    }

    companion object {
        /**
         * Leaves out the sub-tab index, so a fragment given only this bundle starts on the tag at
         * index 0.
         */
        @JvmStatic
        fun getSearchBundle(packageStatus: Int, recyclerOrderNo: String = "", tabTitle: String = ""): Bundle = Bundle().apply {
            // The tab title and the recycler order number are stored under separate keys.
            putString(ARGS_KEY_ORDER_TAB_TITLE, tabTitle)
            putInt(ARGS_ORDER_PACKAGE_STATUS_ID, packageStatus)
            putString(ARGS_KEY_ORDER_RECYCLER_ORDER_NO, recyclerOrderNo)
        }

        /**
         * Adds the sub-tab index on top of getSearchBundle; the index must fit within the four
         * tags.
         */
        @JvmStatic
        fun newInstance(packageStatus: Int, recyclerOrderNo: String = "", tabTitle: String = "", subTabIndex: Int = 0) = OrderPackageListFragmentV2().apply {
            arguments = getSearchBundle(packageStatus, recyclerOrderNo, tabTitle).also {
                it.putInt(ARGS_ORDER_RECYCLER_SUB_INDEX, subTabIndex)
            }
        }
    }
}
