/*
 * Shows one tab of a buyer's order list. It pages orders from the presenter into the adapter
 * through a load-more helper, filters them by delivery type or search keyword, and on the
 * pending-payment tab runs a select-all and pay bar. One request map is reused for every load and
 * gets the current page index before each request. Events and payment callbacks either start a
 * swipe refresh at once or set needRefreshAfterPaySuccess, which is consumed only while the tab is
 * visible. The event bus is registered in onActivityCreated and unregistered in onDestroy, which
 * also stops the presenter.
 */
package com.qualador.opt.buyer.orderlist

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.formatMoney
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.GsonUtils
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.luban.component.search.OnSearchListener
import com.qualador.luban.widget.tag.AutoLayoutTagGroupView
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.orderdetail.data.OrderDetailViewModel
import com.qualador.opt.buyer.orderdetail.models.Events
import com.qualador.opt.buyer.orderlist.net.eDeliveryType
import com.qualador.opt.buyer.orderpackage.events.HandleAbnormalOrderEvent
import com.qualador.opt.buyer.payment.BuyerPaymentViewModel
import com.qualador.opt.buyer.payment.DelayPayHelper
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.mvp.BaseViewFragment
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.utils.ExtensionUtil
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.jdpay.JDPayFinished
import com.qualador.opt.optpublic.web.wallet.WalletUrl
import java.math.BigDecimal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyerOrderListFragment : BaseViewFragment(), BuyerOrderListContract.View, OnClickOperateListener, OnSearchListener {

    /**
     * Invoked with allOrderNumByOpt after a successful load, but only when no delivery-type filter
     * is active.
     */
    var updateOrderTotal: ((total: Int) -> Unit)? = null // 更新外层订单总数

    /**
     * Updated from setUserVisibleHint. refreshAfterCheck uses it so that a tab the user is not
     * viewing keeps its pending refresh instead of reloading.
     */
    var isCurrentShow = false // ViewPager 当前页

    /**
     * Deferred-refresh flag. Payment callbacks and pay events set it, and refreshAfterCheck clears
     * it only at the moment it actually starts a refresh.
     */
    var needRefreshAfterPaySuccess = false  // 支付成功后，是否刷新列表

    private val orderListPresenter: BuyerOrderListPresenter by lazy {
        // Built on first use with the host activity, which must be an AppCompatActivity. It
        // attaches this fragment as its view, so results arrive in loadBuyerOrderListSuccess or
        // loadBuyerOrderListFailed.
        BuyerOrderListPresenter(activity as AppCompatActivity).apply { attachView(this@BuyerOrderListFragment) }
    }

    private val orderStatusId: Int by lazy {
        // Falls back to 0 without arguments. It is compared against BuyerOrderListStatusEnum ids
        // to decide which refreshes, hints and pay bar this tab gets.
        arguments?.getInt("KEY_STATUS_ID") ?: 0
    }

    private val orderStatusTitle: String? by lazy {
        arguments?.getString("KEY_STATUS_TITLE")
    }

    private val paymentViewModel: BuyerPaymentViewModel by lazy {
        // The factory's create builds a new instance directly, so it is not stored in the
        // activity's ViewModelStore or shared with other fragments.
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(BuyerPaymentViewModel::class.java)
    }

    private val viewModel: OrderDetailViewModel by lazy {
        ViewModelProvider(this).get(OrderDetailViewModel::class.java)
    }

    /**
     * The same list instance is handed to the adapter. Loads mutate it in place and then notify
     * the adapter instead of replacing it.
     */
    private val data: MutableList<BuyerOrderListItem> = mutableListOf()

    private val adapter: BuyerOrderListAdapter by lazy {
        BuyerOrderListAdapter(
            requireActivity() as BaseActivity,
            data,
            orderStatusTitle,
            { loadMoreHelper.startSwipeRefresh() },
            { orderNo, payStatus ->
                showProgressLoading()
                // Asks whether the order can be paid. Both success paths set the deferred-refresh
                // flag before leaving the screen, so the list reloads when this tab is resumed and
                // visible again.
                paymentViewModel.getPaymentAccept(orderNo).observe(requireActivity(), safeResultObserver({
                    handleError(it)
                }, { model ->
                    needRefreshAfterPaySuccess = true
                    ExtensionUtil.checkSettled((requireActivity() as AppCompatActivity), model)
                }, {
                    needRefreshAfterPaySuccess = true
                    // Opens the cashier desk for this order using the payTradeId returned by the
                    // payment-accept call.
                    WalletUrl.startCashierDesk(orderNo, it.data.payTradeId, null, true)
                }))
            },
            this
        )
    }

    /**
     * Copied from loadMoreHelper.pageIndex whenever a load starts. errorClickCb reads it: 0 means
     * the first page failed.
     */
    private var pageIndex: Int = 0
    /**
     * Null means no delivery filter ("全部"). Otherwise it holds an eDeliveryType value chosen in
     * the tag group.
     */
    private var deliveryType: Int? = null

    /**
     * Built once, so its initial values are only a snapshot. Every load path overwrites pageIndex
     * before reusing the map, and a recyclerOrderNo added by doSearch stays in it for all later
     * loads. A pageSize of 20 matches the last-page test in loadBuyerOrderListSuccess.
     */
    private val mListReqParams: HashMap<String, Any?> by lazy {
        hashMapOf<String, Any?>().apply {
            this["deliveryType"] = deliveryType
            this["pageIndex"] = pageIndex
            this["pageSize"] = 20
            this["recyclerOrderStatus"] = orderStatusId
        }
    }

    /**
     *  控制加载更多的工具
     */
    private val loadMoreHelper: RecyclerViewLoadMoreHelper by lazy {
        // Looks up views with requireView, so the first access must happen after onCreateView has
        // returned a view.
        RecyclerViewLoadMoreHelper(
            requireView().findViewById(R.id.rv_order_list),
            requireView().findViewById(R.id.srl_order_list),
            object : RecyclerViewLoadMoreHelper.Listener {

                override fun onRefreshListener() {
                    // The helper owns the page counter. On refresh it supplies the first page, and
                    // the current deliveryType is written back so that a tag change takes effect.
                    pageIndex = loadMoreHelper.pageIndex
                    orderListPresenter.loadBuyerOrderList(mListReqParams.apply {
                        this["pageIndex"] = pageIndex
                        this["deliveryType"] = deliveryType
                    })
                }

                // Same request as a refresh but with the helper's next page. The result comes back
                // with loadMore so it is appended.
                override fun onStartLoadMore() {
                    // 底部加载更多被触发
                    pageIndex = loadMoreHelper.pageIndex
                    orderListPresenter.loadBuyerOrderList(mListReqParams.apply {
                        this["pageIndex"] = pageIndex
                        this["deliveryType"] = deliveryType
                    })
                }
            })
    }

    override fun onAutoSearch(searchText: String) {
    }

    override fun onSearchTextChange(searchText: String) {
    }

    override fun onBackPressed(view: View) {
    }

    /**
     * Only an explicit button press searches. The auto-search and text-change callbacks above do
     * nothing.
     */
    override fun onSearchButtonClick(view: View, searchText: String) {
        doSearch(searchText)
    }

    /**
     * Shrinks the last two characters to 80% size, e.g. "12.50" renders "50" smaller. The text
     * needs at least two characters or the span start goes negative.
     */
    private fun formatSymbolMoney(text: String): SpannableString {
        val leftSp = SpannableString(text)
        leftSp.setSpan(RelativeSizeSpan(0.8f), text.length - 2, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return leftSp
    }

    /**
     * String events: a list refresh request reloads at once, while pay-success and delay-pay only
     * set the deferred flag for the next visible resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(string: String) {
        when (string) {
            "REFRESH_ORDER_LIST" -> {
                loadMoreHelper.startSwipeRefresh()
            }
            "EVENT_PAY_ORDER_SUCCEED" -> {
                needRefreshAfterPaySuccess = true
            }
            "EVENT_DELAY_PAY_ORDER" -> {
                needRefreshAfterPaySuccess = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeliveryChangedEvent(event: Events.ChangedDeliveryTypeEvent) {
        // Only the All and Pending-payment tabs reload when the delivery type changes.
        if (orderStatusId == BuyerOrderListStatusEnum.ALL.id || orderStatusId == BuyerOrderListStatusEnum.PENDING_PAYMENT.id) {
            loadMoreHelper.startSwipeRefresh()
        }
    }

    private fun refreshAfterCheck() {
        // Needs both a pending refresh and visibility. A hidden tab keeps the flag until
        // setUserVisibleHint or onResume runs again while it is shown.
        if (needRefreshAfterPaySuccess && isCurrentShow) {
            loadMoreHelper.startSwipeRefresh()
            needRefreshAfterPaySuccess = false
        }
    }

    /**
     *  待付款状态时,余额不足显示 “去充值”， otherwise，显示验货入口
     */
    private fun showPayInfoHint(payHint: String?, enough: Boolean, url: String?) {
        view?.findViewById<LinearLayout>(R.id.ll_pay_hint)?.visible()
        // On the pending-payment tab the recharge link shows only when the balance is not enough,
        // and the inspection entry is hidden.
        if (orderStatusId == BuyerOrderListStatusEnum.PENDING_PAYMENT.id) {
            view?.findViewById<TextView>(R.id.tv_to_charge)?.visibility = if (!enough) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tv_to_charge).text = "去充值"
            view?.findViewById<LinearLayout>(R.id.layout_to_check)?.gone()
        } else {
            view?.findViewById<TextView>(R.id.tv_to_charge)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.layout_to_check)?.visible()
            // Only tabs other than pending payment make the hint row clickable. It opens the url
            // from the tips response, if there is one.
            view?.findViewById<LinearLayout>(R.id.ll_pay_hint)?.setOnClickListener{
                SensorSet.trackReCharge(orderStatusTitle, it)
                url?.asUri()?.launch(requireActivity())
            }
        }
        view?.findViewById<TextView>(R.id.tv_pay_hint)?.text = payHint
    }

    /**
     * Called when the pager switches tabs. It records visibility and then runs any refresh
     * deferred while the tab was hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCurrentShow = isVisibleToUser
        refreshAfterCheck()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_buyer_order_list, container, false)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerEventBus()
        // Retry from the error footer: a failure on page 0 restarts from scratch, while a later
        // page retries load-more at the helper's current page.
        adapter.errorClickCb = {
            if (pageIndex == 0)
                loadMoreHelper.startSwipeRefresh()
            else
                startLoadMore()
        }
        // The select-all and pay bar is only wired on the pending-payment tab.
        if (orderStatusId == BuyerOrderListStatusEnum.PENDING_PAYMENT.id) {
            requireView().findViewById<CheckBox>(R.id.cb_select_all).setOnClickListener {
                if (requireView().findViewById<CheckBox>(R.id.cb_select_all).isChecked) adapter.selectAll() else adapter.unSelectAll()
            }
            requireView().findViewById<TextView>(R.id.tv_amount).text = formatSymbolMoney("0.00")
            // Initial totals before any order is selected: amount 0.00 and pay count 0.
            requireView().findViewById<TextView>(R.id.tv_amount).text = formatSymbolMoney(getString(R.string.p_order_list_payable_total_money, "0.00"))
            requireView().findViewById<TextView>(R.id.ob_pay).text = getString(R.string.p_order_list_pay_num, 0)
            // The adapter reports the selection state. The pay button is disabled and not
            // clickable while the count is 0.
            adapter.updateSelectStatus = { selectAll, totalAmount, count, serviceFee, bc ->
                requireView().findViewById<CheckBox>(R.id.cb_select_all).isChecked = selectAll
                requireView().findViewById<TextView>(R.id.tv_amount).text = formatSymbolMoney(totalAmount.formatMoney())
                requireView().findViewById<TextView>(R.id.ob_pay).text = getString(R.string.p_order_list_pay_num, count)
                requireView().findViewById<TextView>(R.id.ob_pay).isEnabled = count > 0
                requireView().findViewById<TextView>(R.id.ob_pay).isClickable = count > 0

            }


            requireView().findViewById<TextView>(R.id.ob_pay).setOnClickListener {
                // Serializes the selected orders with multiRePay false and passes the JSON to the
                // pay screen.
                val jsonStr = GsonUtils.beanToJson(OrderParam(multiRePay = false, orderList = adapter.obtainSelectedOrderList()))
                DeepLinkContract.intentToPayOrderActivity(jsonStr, true)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_order_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_order_list).layoutManager = FixLinearLayoutManager(requireContext())
        // Inside the search activity swipe is disabled and nothing loads until doSearch supplies a
        // keyword. Every other host starts the first page at once.
        when (activity) {
            is BuyerOrderSearchActivity -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.srl_order_list)?.isEnabled = false
            }
            else -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.srl_order_list)?.isEnabled = true
                loadMoreHelper.startSwipeRefresh()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_to_charge)?.setOnClickListener {
            SensorSet.track(it, "${orderStatusTitle}订单-去充值")
            DeepLinkContract.reactNativeWallet().asUri()?.launch()
        }

        // Tag ids are 0 for all, or an eDeliveryType value. Selection starts at 0, matching the
        // null deliveryType.
        requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view)?.setUp(listOf(
                AutoLayoutTagGroupView.Tag(0, "全部"),
                AutoLayoutTagGroupView.Tag(eDeliveryType.TAKE_BY_SELF.value, "自提"),
                AutoLayoutTagGroupView.Tag(eDeliveryType.EXPRESS_DELIVERY.value, "快递"),
                AutoLayoutTagGroupView.Tag(eDeliveryType.CLOUD_STORE.value, "移库云仓")
        ), 0){ _, onClickTag ->
            var sensorString = ""
            when(onClickTag.id){
                0 ->{
                    deliveryType = null
                    sensorString = "${orderStatusTitle}订单-筛选-全部"
                }
                eDeliveryType.TAKE_BY_SELF.value ->{
                    deliveryType = eDeliveryType.TAKE_BY_SELF.value
                    sensorString = "${orderStatusTitle}订单-筛选-自提"
                }
                eDeliveryType.EXPRESS_DELIVERY.value ->{
                    deliveryType = eDeliveryType.EXPRESS_DELIVERY.value
                    sensorString = "${orderStatusTitle}订单-筛选-快递"
                }
                eDeliveryType.CLOUD_STORE.value ->{
                    deliveryType = eDeliveryType.CLOUD_STORE.value
                    sensorString = "${orderStatusTitle}订单-筛选-移库云仓"
                }
            }
            // Restarts from the first page. onRefreshListener copies the new deliveryType into the
            // request map.
            loadMoreHelper.startSwipeRefresh()
            /*Sensor*/
            SensorSet.track(requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view),sensorString)
        }
        // The tag group stays hidden unless the bundle has SHOW_CLASSIFY set to true.
        requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view)?.visibility = if (arguments?.getBoolean("SHOW_CLASSIFY", false) ?: false) View.VISIBLE else View.GONE
        if (requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view).visibility != View.VISIBLE) {
            // Top padding is added only when the tag group is hidden. Otherwise the list starts
            // flush under the tags.
            requireView().findViewById<RecyclerView>(R.id.rv_order_list).setPadding(ScreenUtils.dip2px(12f), ScreenUtils.dip2px(12f), ScreenUtils.dip2px(12f), ScreenUtils.dip2px(12f))
        }else{
            requireView().findViewById<RecyclerView>(R.id.rv_order_list).setPadding(ScreenUtils.dip2px(12f), 0, ScreenUtils.dip2px(12f), ScreenUtils.dip2px(12f))
        }
    }

    /**
     * Unlike the helper's listener, this leaves deliveryType as already stored in the map by the
     * previous load.
     */
    private fun startLoadMore() {
        pageIndex = loadMoreHelper.pageIndex
        orderListPresenter.loadBuyerOrderList(mListReqParams.apply { this["pageIndex"] = pageIndex })
    }

    fun doSearch(keyword: String) {
        when {
            // An empty keyword clears the list locally without a request. Any recyclerOrderNo
            // already in the map is not removed.
            keyword.isEmpty() -> adapter.apply {
                data.clear()
                notifyDataChanged()
            }
            else -> {
                // The keyword stays in the shared map, so later refreshes and load-more requests
                // keep filtering by it.
                mListReqParams["recyclerOrderNo"] = keyword
                loadMoreHelper.startSwipeRefresh()
            }
        }

    }

    /**
     *  查询订单成功
     */
    override fun loadBuyerOrderListSuccess(
        loadMore: Boolean,
        mBuyerOrderList: List<BuyerOrderListItem>,
        orderNum: Int,
        orderAmount: Double,
        allOrderNumByOpt: Int,
        orderServiceFee : OrderServiceFeeModel
    ) {
        // A page shorter than 20 is treated as the last one, e.g. 13 items gives COMPLETE. Exactly
        // 20 keeps LOADING, and the next request then decides.
        if (mBuyerOrderList.size < 20) adapter.footerStatus = FooterStatus.COMPLETE else adapter.footerStatus = FooterStatus.LOADING
        if (loadMore) {
            // With 20 rows already shown and 20 new ones, the insertion is reported at index 20
            // with count 20.
            val oldIndex = data.size
            data.addAll(mBuyerOrderList)
            adapter.notifyItemDataRangeInserted(oldIndex, mBuyerOrderList.size)
            adapter.notifyDataSetChanged()
        } else {
            data.clear()
            data.addAll(mBuyerOrderList)
            adapter.notifyDataChanged()
        }
        adapter.loadedOrderNum = orderNum
        adapter.loadedOrderAmount = orderAmount
        adapter.loadedServiceFee = orderServiceFee.loadedServiceFee
        adapter.isBC = orderServiceFee.isBC
        // Selection is reset after every load, so totals never refer to rows that were replaced.
        adapter.setNotSelectAll()
        // The helper gets the page size to decide whether more pages can be requested.
        loadMoreHelper.loadCompleted(mBuyerOrderList.size)
        // The empty view depends on the whole list, not just this page, so an empty later page
        // keeps the existing rows visible.
        requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = if (data.isEmpty()) View.VISIBLE else View.GONE

        /*更新外层订单总数*/
        if (deliveryType == null) {
            updateOrderTotal?.invoke(allOrderNumByOpt)
            if(data.isNotEmpty()){
                countPayInfo()
            }else{
                requireView().findViewById<LinearLayout>(R.id.ll_pay_hint)?.gone()
            }
        }
    }

    /**
     *  加载订单数据失败
     */
    override fun loadBuyerOrderListFailed(t: Throwable) {
        // The error footer is what invokes errorClickCb for a retry.
        adapter.footerStatus = FooterStatus.ERROR
        adapter.notifyDataSetChanged()
        handleError(t)
        loadMoreHelper.loadFailed()
    }
    override fun onClickDelayPay(operateItem: OperateItem) {
        DelayPayHelper(requireActivity() as BaseActivity, paymentViewModel)
            .doDelayPay(operateItem.delayPayProportion
                ?: 0, operateItem.delayPayHour, operateItem.delayPayAmount
                ?: BigDecimal.ZERO, operateItem.orderNo
            )
        // The flag is set as soon as the delay-pay flow starts, so the list reloads on the next
        // visible resume whatever the outcome.
        needRefreshAfterPaySuccess = true
    }

    override fun onDestroy() {
        unregisterEventBus()
        // Stops the presenter after unregistering, so no further events can start loads through
        // it.
        orderListPresenter.onStop()
        super.onDestroy()
    }

    @Subscribe
    fun onHandledAbnormalOrder(event: HandleAbnormalOrderEvent) {
        // Handling an abnormal order refreshes only the Completed and All tabs.
        if(orderStatusId == BuyerOrderListStatusEnum.COMPLETED.id || orderStatusId ==BuyerOrderListStatusEnum.ALL.id){
            loadMoreHelper.startSwipeRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Catches the return from the pay screens that set needRefreshAfterPaySuccess.
        refreshAfterCheck()
    }

    companion object {

        fun newInstance(statusId: Int, statusTitle: String, showClassify: Boolean = false) = BuyerOrderListFragment().apply {
            arguments = getBundle(statusId, statusTitle, showClassify)
        }

        /**
         * These keys are the ones read by the lazy properties and by the SHOW_CLASSIFY check in
         * onActivityCreated.
         */
        fun getBundle(statusId: Int, statusTitle: String, showClassify: Boolean = false) = Bundle().apply {
            putInt("KEY_STATUS_ID", statusId)
            putString("KEY_STATUS_TITLE", statusTitle)
            putBoolean("SHOW_CLASSIFY", showClassify)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goodsStatusChanged(event: Events.GoodsStatusChanged) {
        loadMoreHelper.startSwipeRefresh()
    }

    /**
     * 待付款
     */
    private fun countPayInfo() {
        // Observed with this fragment as the lifecycle owner. The error callback is empty, so a
        // failed request leaves the hint row unchanged.
        paymentViewModel.getWaitPayTips(orderStatusId).observe(this, safeResultObserver({
        }, { data ->
            val payInfo = data.data
            val payText = payInfo?.tips
            // Blank or missing tips hide the hint row. Non-blank tips imply payInfo is non-null,
            // which the !! below relies on.
            if (payText?.isNotBlank() == true) {
                showPayInfoHint(payText, payInfo!!.isEnough, payInfo.url)
            } else {
                view?.findViewById<LinearLayout>(R.id.ll_pay_hint)?.gone()
            }
        }))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jdPaySuccess(jdpay: JDPayFinished) {
        // A finished JD Pay flow reloads this tab immediately, visible or not.
        loadMoreHelper.startSwipeRefresh()
    }


}
