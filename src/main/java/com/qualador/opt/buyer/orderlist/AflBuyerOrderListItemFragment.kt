/*
 * Shows one tab of the buyer's order list, filtered by the status id and title passed in its
 * arguments, and pages it through a presenter driven by a RecyclerViewLoadMoreHelper. Refresh and
 * load-more callbacks copy the helper's page index into the shared request map. The presenter then
 * calls back into loadBuyerOrderListSuccess or loadBuyerOrderListFailed, which fill the list that
 * is shared with the adapter. On the pending-payment tab, the adapter reports selection changes to
 * a bottom pay bar, and the pay button sends the selected orders to the pay screen as JSON.
 * Event-bus subscribers either refresh at once or set needRefreshAfterPaySuccess, which
 * refreshAfterCheck consumes once the tab is resumed and visible. View-model flows collected in
 * onViewCreated show the cancel-fine bubble and gate payment on unpaid fines.
 */
package com.qualador.opt.buyer.orderlist

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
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
import com.qualador.opt.buyer.orderdetail.OrderPayHelper
import com.qualador.opt.buyer.orderdetail.data.OrderDetailViewModel
import com.qualador.opt.buyer.orderdetail.models.Events
import com.qualador.opt.buyer.orderlist.net.eDeliveryType
import com.qualador.opt.buyer.orderpackage.events.HandleAbnormalOrderEvent
import com.qualador.opt.buyer.payment.BuyerPaymentViewModel
import com.qualador.opt.optpublic.BuyerOrderListStatusEnum
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.mvp.BaseViewFragment
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.showAskDialog
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.optpublic.web.jdpay.JDPayFinished
import com.qualador.opt.optpublic.web.wallet.WalletUrl
import com.qualador.pjt.bubbleview.tips.Builder
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AflBuyerOrderListItemFragment : BaseViewFragment(), AflBuyerOrderListContract.View,
    AflOnClickOrderListListener, OnSearchListener {

    /**
     * The same list instance is handed to the adapter, so every change made here must be followed
     * by one of the adapter's notify calls.
     */
    private val data = arrayListOf<AflBuyerOrderListItem>()

    private val viewModel by lazy {
        ViewModelProvider(this).get(OrderDetailViewModel::class.java)
    }

    /**
     * Created on first use and attached to this fragment as its view; the host activity must be an
     * AppCompatActivity for the cast to succeed.
     */
    private val orderListPresenter by lazy {
        AflBuyerOrderListPresenter(activity as AppCompatActivity).also {
            it.attachView(this)
        }
    }

    /**
     * Falls back to 0 when no arguments are set; the value -1 sends an empty status, meaning no
     * status filter (see mListReqParams).
     */
    private val orderStatusId by lazy { arguments?.getInt("KEY_STATUS_ID") ?: 0 }
    private val orderStatusTitle by lazy { arguments?.getString("KEY_STATUS_TITLE") }
    /**
     * The adapter receives, in order: the shared list, the tab title, a refresh callback, this
     * fragment as click listener, a cancel-fine lambda and a pending-fine check lambda.
     */
    private val adapter by lazy {
        AflBuyerOrderListAdapter(
            requireActivity() as BaseActivity,
            data,
            orderStatusTitle,
            {
                loadMoreHelper.startSwipeRefresh()
            },
            this,
            { orderNo: String, targetView: View ->
                if (targetView.isAttachedToWindow) {
                    // Kept so the bubble emitted later by showBubbleEvent can be anchored to this
                    // row; it is ignored if the view has detached by then, and it is cleared in
                    // onDestroyView.
                    pendingAnchor = targetView
                    viewModel.getCancelFineAndShow(orderNo)
                }
            },
            { orderNo: String, callback: Int ->
                viewModel.checkPendingCount(orderNo, callback)
            }

        )
    }

    /**
     * Shrinks the last two characters to 80% size; for example, in "12.50" only "50" is drawn
     * smaller. The string must have at least two characters for the span range to be valid.
     */
    private fun formatSymbolMoney(money: String): SpannableString {
        val ss = SpannableString(money)
        val span = RelativeSizeSpan(0.8f)
        ss.setSpan(span, money.length - 2, money.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return ss
    }

    /**
     * Mirrors the helper's page index; errorClickCb reads it to choose between a full refresh (0)
     * and retrying the next page.
     */
    private var pageIndex = 0
    /**
     * Set by the host to receive the server's order total; it is called only when no delivery-type
     * filter is active.
     */
    var updateOrderTotal: ((Int) -> Unit)? = null
    private val paymentViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(
            requireActivity().application
        ).create(
            BuyerPaymentViewModel::class.java
        )
    }

    /**
     * Set by pay flows and bus events; refreshAfterCheck resets it only after it has started a
     * refresh.
     */
    var needRefreshAfterPaySuccess = false
    /**
     * Updated only from setUserVisibleHint, so it stays false until the host reports this tab as
     * visible.
     */
    var isCurrentShow = false
    /**
     * null stands for the "all" tag; other values come from the eDeliveryType tags chosen in the
     * tag group.
     */
    private var deliveryType: Int? = null
    private var pendingAnchor: View? = null
    private var loadMoreHelperRef: RecyclerViewLoadMoreHelper? = null

    /**
     * Built once. Later changes to pageIndex and deliveryType reach it only through the explicit
     * puts in the helper listener and startLoadMore. A "code" keyword added by doSearch stays in
     * the map for all later requests.
     */
    private val mListReqParams: HashMap<String, Any?> by lazy {
        hashMapOf<String, Any?>().apply {
            put("deliveryType", deliveryType)
            put("pageIndex", pageIndex)
            put("pageSize", 20)
            put("status", if (orderStatusId == -1) "" else orderStatusId)
        }
    }

    /**
     * Created on first access once a view exists, then cached in loadMoreHelperRef. It is cleared
     * in onDestroyView, so a recreated view gets a fresh helper bound to its new RecyclerView and
     * SwipeRefreshLayout.
     */
    private val loadMoreHelper: RecyclerViewLoadMoreHelper
        get() = loadMoreHelperRef ?: RecyclerViewLoadMoreHelper(requireView().findViewById(R.id.rv_order_list),
            requireView().findViewById(R.id.srl_order_list),
            object : RecyclerViewLoadMoreHelper.Listener {
                // Load-more and refresh both take the page index the helper has already set, and
                // they put deliveryType too, so a tag change is sent with the next request.
                override fun onStartLoadMore() {
                    pageIndex = loadMoreHelper.pageIndex
                    orderListPresenter.loadBuyerOrderList(mListReqParams.apply {
                        put("pageIndex", pageIndex)
                        put("deliveryType", deliveryType)
                    })
                }

                override fun onRefreshListener() {
                    pageIndex = loadMoreHelper.pageIndex
                    orderListPresenter.loadBuyerOrderList(mListReqParams.apply {
                        put("pageIndex", pageIndex)
                        put("deliveryType", deliveryType)
                    })
                }
            }).also { loadMoreHelperRef = it }

    /**
     * String events on the bus: pay success and delayed pay only mark a refresh as pending,
     * "REFRESH_ORDER_LIST" refreshes at once, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(string: String) {
        when (string) {
            "EVENT_PAY_ORDER_SUCCEED" -> {
                needRefreshAfterPaySuccess = true
            }
            "REFRESH_ORDER_LIST" -> {
                loadMoreHelper.startSwipeRefresh()
            }
            "EVENT_DELAY_PAY_ORDER" -> {
                needRefreshAfterPaySuccess = true
            }
        }
    }

    /**
     * The footer switches to its error state, whose click runs errorClickCb; the helper is told
     * about the failure only while a view still exists.
     */
    override fun loadBuyerOrderListFailed(e: Throwable) {
        adapter.footerStatus = FooterStatus.ERROR
        adapter.notifyDataSetChanged()
        handleError(e)
        if (view == null) return
        loadMoreHelper.loadFailed()
    }

    /**
     * startLoadMore tells an appended page apart from a replacing refresh. A page shorter than the
     * page size of 20 marks the footer complete; for example, 7 items gives COMPLETE and 20 gives
     * LOADING.
     */
    override fun loadBuyerOrderListSuccess(
        startLoadMore: Boolean,
        data: List<AflBuyerOrderListItem>,
        loadedOrderNum: Int,
        loadedOrderAmount: Double,
        orderTotal: Int,
        loadedServiceFee: OrderServiceFeeModel
    ) {
        if (view == null) return
        if (data.size < 20) {
            adapter.footerStatus = FooterStatus.COMPLETE
        } else {
            adapter.footerStatus = FooterStatus.LOADING
        }
        if (startLoadMore) {
            // Existing rows are kept and the new page is inserted after them; for example, 20 rows
            // plus a page of 20 inserts positions 20 to 39.
            val positionStart = this.data.size
            this.data.addAll(data)
            adapter.notifyItemDataRangeInserted(positionStart, data.size)
            adapter.notifyDataSetChanged()
        } else {
            this.data.clear()
            this.data.addAll(data)
            adapter.notifyDataChanged()
        }
        // Loaded totals are copied to the adapter, and the selection is cleared after every load
        // so the pay bar cannot refer to rows that changed.
        adapter.loadedOrderNum = loadedOrderNum
        adapter.loadedOrderAmount = loadedOrderAmount
        adapter.loadedServiceFee = loadedServiceFee.loadedServiceFee
        adapter.isBC = loadedServiceFee.isBC
        adapter.setNotSelectAll()
        loadMoreHelper.loadCompleted(data.size)
        // The empty view depends on the whole accumulated list, not only on the page just loaded.
        requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility =
            if (this.data.isEmpty()) View.VISIBLE else View.GONE

        // With a delivery filter active, the tab total and pay hint are left alone, so filtered
        // counts never overwrite them.
        if (deliveryType== null){

            updateOrderTotal?.invoke(orderTotal)
            if (this.data.isNotEmpty()) {
                //更新底部支付信息
                countPayInfo()
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_pay_hint)?.gone()
            }
        }
    }

    /**
     * Registers the bus (unregistered in onDestroyView) and wires every view. The adapter is
     * attached before the first startSwipeRefresh, so the first result has a list to render into.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerEventBus()

        // Retry from the error footer: page 0 means the first load failed, so it refreshes;
        // otherwise it requests the current page again.
        adapter.errorClickCb = {
            if (pageIndex == 0) {
                loadMoreHelper.startSwipeRefresh()
            } else {
                startLoadMore()
            }
        }
        // The select-all checkbox and pay bar are wired only on the pending-payment tab; it starts
        // at 0.00 and a count of 0.
        if (orderStatusId == BuyerOrderListStatusEnum.PENDING_PAYMENT.id) {
            requireView().findViewById<CheckBox>(R.id.cb_select_all).also { selectAll ->
                selectAll.setOnClickListener {
                    if (selectAll.isChecked) adapter.selectAll() else adapter.unSelectAll()
                }
            }
            requireView().findViewById<TextView>(R.id.tv_amount)
                .text = formatSymbolMoney("0.00")
            requireView().findViewById<TextView>(R.id.tv_amount)
                .setText(formatSymbolMoney(getString(R.string.p_order_list_payable_total_money, "0.00")))
            requireView().findViewById<TextView>(R.id.ob_pay)
                .text = getString(R.string.p_order_list_pay_num, 0)

            // The adapter reports the select-all state, the selected amount and count after each
            // change; the pay button is enabled and clickable only when at least one order is
            // selected. The last boolean is ignored.
            adapter.updateSelectStatus = { isSelectAll: Boolean, totalAmount: Double, num: Int, serviceFee: BigDecimal, _: Boolean ->
                requireView().findViewById<CheckBox>(R.id.cb_select_all).isChecked =
                    isSelectAll
                requireView().findViewById<TextView>(R.id.tv_amount)

                    .text = formatSymbolMoney(totalAmount.formatMoney())
                requireView().findViewById<TextView>(R.id.ob_pay).text =
                        getString(R.string.p_order_list_pay_num, num)
                requireView().findViewById<TextView>(R.id.ob_pay).isEnabled = num > 0
                requireView().findViewById<TextView>(R.id.ob_pay).isClickable = num > 0
            }
            // Selected orders are wrapped in OrderParam with false and serialized with Gson before
            // the pay screen is opened.
            requireView().findViewById<TextView>(R.id.ob_pay).setOnClickListener {
                val orderInfo = adapter.obtainSelectedOrderList()
                GsonUtils.beanToJson(
                    OrderParam(
                        false,
                        orderInfo
                    )
                ).let {
                    DeepLinkContract.intentToPayOrderActivity(
                        it,
                        true
                    )
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_order_list).adapter =
            adapter
        requireView().findViewById<RecyclerView>(R.id.rv_order_list).layoutManager =
            FixLinearLayoutManager(requireContext())

        // Inside the search activity, pull-to-refresh is disabled and no initial load starts, so
        // the list fills only through doSearch.
        if (activity !is BuyerOrderSearchActivity) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_order_list)?.isEnabled = true
            loadMoreHelper.startSwipeRefresh()
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_order_list)?.isEnabled = false
        }

        requireView().findViewById<TextView>(R.id.tv_to_charge)?.setOnClickListener {
            SensorSet.track(it, "${orderStatusTitle}订单-去充值")
            DeepLinkContract.reactNativeWallet().asUri()?.launch()
        }

        // 快递-自提
        requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view)?.setUp(
            listOf(
                AutoLayoutTagGroupView.Tag(0, "全部"),
                AutoLayoutTagGroupView.Tag(
                    eDeliveryType.TAKE_BY_SELF.value, "自提"
                ),
                AutoLayoutTagGroupView.Tag(
                    eDeliveryType.EXPRESS_DELIVERY.value, "快递"
                ),
                AutoLayoutTagGroupView.Tag(
                    eDeliveryType.CLOUD_STORE.value, "移库云仓"
                )
            ), 0
        )
        { view: View, tag: AutoLayoutTagGroupView.Tag ->

            val nameSensor: String = when (tag.id) {
                // Tag 0 clears the filter; each other known tag sets deliveryType to its own
                // value. An unknown id leaves deliveryType unchanged and tracks an empty name.
                0 -> {
                    deliveryType = null
                    "$orderStatusTitle"+"订单-筛选-全部"
                }
                eDeliveryType.TAKE_BY_SELF.value -> {
                    deliveryType = eDeliveryType.TAKE_BY_SELF.value
                    "$orderStatusTitle"+"订单-筛选-自提"
                }
                eDeliveryType.EXPRESS_DELIVERY.value -> {
                    deliveryType = eDeliveryType.EXPRESS_DELIVERY.value
                    "$orderStatusTitle"+"订单-筛选-快递"
                }
                eDeliveryType.CLOUD_STORE.value -> {
                    deliveryType = eDeliveryType.CLOUD_STORE.value
                    "$orderStatusTitle"+"订单-筛选-移库云仓"
                }
                else -> ""
            }

            // The refresh listener puts the new deliveryType into mListReqParams, so this reload
            // uses the chosen filter.
            loadMoreHelper.startSwipeRefresh()
            SensorSet.track(
                requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view),
                nameSensor
            )
        }

        // The tag group is shown only when SHOW_CLASSIFY was passed as true.
        requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view)?.visibility =
            if (arguments?.getBoolean("SHOW_CLASSIFY", false) == true) View.VISIBLE else View.GONE

        // Without the tag group the list gets 12dp on every side; with it, the top padding is 0 so
        // the list sits directly under the tags.
        if (requireView().findViewById<AutoLayoutTagGroupView>(R.id.altg_view).visibility != View.VISIBLE) {
            requireView().findViewById<RecyclerView>(R.id.rv_order_list).setPadding(
                ScreenUtils.dip2px(12f),
                ScreenUtils.dip2px(12f),
                ScreenUtils.dip2px(12f),
                ScreenUtils.dip2px(12f)
            )
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_order_list).setPadding(
                ScreenUtils.dip2px(12f),
                0,
                ScreenUtils.dip2px(12f),
                ScreenUtils.dip2px(12f)
            )
        }

    }


    /**
     * On the pending-payment tab, the recharge link shows only when isEnough is false. On other
     * tabs, the check layout shows and the whole hint becomes clickable, opening url when it
     * parses.
     */
    private fun showPayInfoHint(tips: String, isEnough: Boolean, url: String?) {

        requireView().findViewById<LinearLayout>(R.id.ll_pay_hint)?.visible()
        if (orderStatusId == BuyerOrderListStatusEnum.PENDING_PAYMENT.id) {
            requireView().findViewById<TextView>(R.id.tv_to_charge)?.isVisible = !isEnough
            requireView().findViewById<TextView>(R.id.tv_to_charge).text = "去充值"
            requireView().findViewById<LinearLayout>(R.id.layout_to_check)?.gone()
        } else {
            requireView().findViewById<TextView>(R.id.tv_to_charge)?.isVisible = false
            requireView().findViewById<LinearLayout>(R.id.layout_to_check)?.visible()
            requireView().findViewById<LinearLayout>(R.id.ll_pay_hint)?.setOnClickListener {
                SensorSet.trackReCharge(orderStatusTitle, it)
                url?.asUri()?.launch(requireActivity())
            }
        }
        requireView().findViewById<TextView>(R.id.tv_pay_hint)?.text = tips
    }

    /**
     * Retries the page the helper currently points at; deliveryType is not put here, so the last
     * value stored by the listener is reused.
     */
    private fun startLoadMore() {
        pageIndex = loadMoreHelper.pageIndex
        orderListPresenter.loadBuyerOrderList(mListReqParams.apply {
            put("pageIndex", pageIndex)
        })
    }


    /**
     * Stops the presenter. The bus registered in onActivityCreated is unregistered in onDestroyView.
     */
    override fun onDestroy() {
        // The presenter is stopped with the fragment, not the view, because it is lazily held by
        // the fragment itself.
        orderListPresenter.onStop()
        super.onDestroy()
    }

    /**
     * View-bound references are dropped after the view is destroyed; the load-more helper is
     * rebuilt lazily on the next access.
     */
    override fun onDestroyView() {
        unregisterEventBus()
        super.onDestroyView()
        pendingAnchor = null
        loadMoreHelperRef = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_buyer_order_list, container, false)
    }

    companion object {
        /**
         * The keys written here are the ones read by the lazy argument fields and the
         * SHOW_CLASSIFY check in onActivityCreated.
         */
        fun getBundle(
            orderStatusId: Int,
            orderStatusTitle: String,
            showClassify: Boolean = false
        ): Bundle {
            val bundle = Bundle()
            bundle.putInt("KEY_STATUS_ID", orderStatusId)
            bundle.putString("KEY_STATUS_TITLE", orderStatusTitle)
            bundle.putBoolean("SHOW_CLASSIFY", showClassify)
            return bundle
        }

        /**
         * The position argument is stored as the status id.
         */
        fun newInstance(
            position: Int,
            orderStatusTitle: String,
            showClassify: Boolean = false
        ) =
            AflBuyerOrderListItemFragment().apply {
                arguments = getBundle(position, orderStatusTitle, showClassify)
            }

    }

    /**
     * Any goods status change reloads this tab from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goodsStatusChanged(changed: Events.GoodsStatusChanged) {
        loadMoreHelper.startSwipeRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeliveryChangedEvent(changedDeliveryTypeEvent: Events.ChangedDeliveryTypeEvent) {
        // A delivery-type change refreshes only the pending-payment and all-orders tabs; the
        // others ignore it.
        when (orderStatusId) {
            BuyerOrderListStatusEnum.PENDING_PAYMENT.id -> {
                loadMoreHelper.startSwipeRefresh()
            }
            BuyerOrderListStatusEnum.ALL.id -> {
                loadMoreHelper.startSwipeRefresh()
            }
        }
    }

    /**
     * 订单处理回调
     */
    @Subscribe()
    fun onHandledAbnormalOrder(event: HandleAbnormalOrderEvent) {
        // Without a thread mode this runs on the posting thread; only the completed and all-orders
        // tabs refresh.
        when (orderStatusId) {
            BuyerOrderListStatusEnum.COMPLETED.id -> {
                loadMoreHelper.startSwipeRefresh()
            }
            BuyerOrderListStatusEnum.ALL.id -> {
                loadMoreHelper.startSwipeRefresh()
            }
        }
    }

    /**
     * QK pay passes 2 to the payment check and YJ pay passes 1, matching the payType mapping in
     * onViewCreated.
     */
    override fun onClickQKPay(orderCode: String) {
        OrderPayHelper(requireActivity() as BaseActivity).supportPaymentCheck(
            context,
            orderCode,
            2
        )
    }

    override fun onClickYJPay(orderCode: String) {
        OrderPayHelper(requireActivity() as BaseActivity).supportPaymentCheck(
            context,
            orderCode,
            1
        )
    }

    /**
     * The refresh is marked before the cashier opens, so the list reloads once this tab is resumed
     * and visible again.
     */
    override fun onYJPay(orderId: String, payTransactionId: String) {
        needRefreshAfterPaySuccess = true
        WalletUrl.startAflCashierDesk(orderId, payTransactionId, isQKPay = false)

    }

    override fun onQKPay(orderId: String, payTransactionId: String) {
        needRefreshAfterPaySuccess = true
        WalletUrl.startAflCashierDesk(orderId, payTransactionId, isQKPay = true)
    }

    /**
     * Returning from the cashier or another screen lands here, where a pending refresh may run.
     */
    override fun onResume() {
        super.onResume()
        refreshAfterCheck()
    }

    /**
     * Tab switches update visibility, so a refresh marked while hidden runs when the tab is shown.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCurrentShow = isVisibleToUser
        refreshAfterCheck()
    }

    /**
     * Both conditions must hold; a refresh marked while the tab is hidden waits, because the flag
     * is cleared only after the refresh starts.
     */
    private fun refreshAfterCheck() {
        if (needRefreshAfterPaySuccess && isCurrentShow) {
            loadMoreHelper.startSwipeRefresh()
            needRefreshAfterPaySuccess = false
        }
    }

    /**
     * The bubble opens below the anchor, 12dp of horizontal bound offset and 2dp of float offset,
     * and may shift to fit the screen.
     */
    private fun showBubble(targetView: View, content: String) {

        val bubbleTip = Builder().apply {
            boundOffsetX = dp2px(12f).toInt()
            floatOffset = dp2px(2f).toInt()
            gravity = Gravity.BOTTOM
            autoAdjust = true
        }.build()

        bubbleTip.showTip(targetView, content)
    }


    /**
     * Observation is bound to the view lifecycle. The failure branch is empty, so the hint keeps
     * its last state; non-blank tips show it and blank or missing tips hide it.
     */
    private fun countPayInfo() {
        paymentViewModel.getWaitPayTips(orderStatusId).observe(viewLifecycleOwner,
            safeResultObserver({

            }, {
                val data = it.data
                if (!data?.tips.isNullOrBlank()) {

                    showPayInfoHint(data?.tips!!, data.isEnough, data.url)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_pay_hint)?.gone()
                }
            })
        )
    }

    /**
     * Two collectors run in lifecycleScope. The bubble amount divides the emitted value by 100 to
     * two places with HALF_UP; for example, 1234 shows 12.34 and 5 shows 0.05.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launchWhenCreated {
            launch {
                viewModel.showBubbleEvent.collect { bubbleData ->
                    pendingAnchor?.takeIf { it.isAttachedToWindow }?.let {
                        showBubble(
                            it, "取消订单将产生罚款，罚款金额 ${
                                BigDecimal(bubbleData).divide(
                                    BigDecimal.valueOf(100),
                                    2,
                                    RoundingMode.HALF_UP
                                ).toPlainString()
                            } 元"
                        )
                    }
                }
            }
            // A positive count blocks payment and shows the fine dialog; otherwise payType 1
            // starts YJ pay and 2 starts QK pay, and other values do nothing.
            launch {
                viewModel.showCancelPayDialogEvent.collect {
                    if (it.count > 0) {
                        showCancelPayJumpDialog()
                    } else {
                        when (it.payType) {
                            1 -> onClickYJPay(it.orderId)
                            2 -> onClickQKPay(it.orderId)
                        }
                    }
                }
            }
        }

    }

    /**
     * Confirming opens the fine list; cancelling only closes the dialog.
     */
    private fun showCancelPayJumpDialog() {
        activity?.showAskDialog(
            "",
            "当前有尚未缴纳的罚款单，故无法进行支付",
            "取消",
            "前往支付罚款",
            clickConfirm = {
                DeepLinkContract.toReactNativeFineList(true)
            }
        )
    }


    override fun onSearchButtonClick(view: View, searchText: String) {
        doSearch(searchText)
    }

    /**
     * An empty keyword clears the list locally without a request and leaves any earlier "code" in
     * the request map; a non-empty keyword is stored as "code" and triggers a refresh.
     */
    fun doSearch(keyword: String) {
        if (keyword.isEmpty()) {
            data.clear()
            adapter.notifyDataChanged()
        } else {
            mListReqParams["code"] = keyword
            loadMoreHelper.startSwipeRefresh()
        }
    }


    /**
     * The remaining search callbacks are intentionally no-ops; only the search button runs a
     * query.
     */
    override fun onBackPressed(view: View) {
    }

    override fun onAutoSearch(searchText: String) {
    }

    override fun onSearchTextChange(searchText: String) {
    }

    /**
     * A finished JD Pay flow reloads the list at once, unlike the string pay events, which defer
     * the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jdPaySuccess(jdpay: JDPayFinished) {
        loadMoreHelper.startSwipeRefresh()
    }

}
