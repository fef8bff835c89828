/*
 * Shows one paged list of supply orders, filtered by the status passed in the fragment arguments,
 * under a header with the total count. onViewCreated puts that status into the shared request,
 * builds the list and starts a swipe refresh. The load-more helper's listener copies its page
 * index into the request and asks the presenter for the first page plus the count, or for the next
 * page. The presenter answers through the View callbacks, which merge pages into orderList and
 * hand the adapter a copy. EventBus events, and a confirmed receive exception, start another
 * refresh with the same request.
 */
package com.qualador.opt.seller.order.orderlist.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.supplyorder.ConfirmReceiveExceptionReq
import com.qualador.opt.net.model.supplyorder.NOrderListCountModel
import com.qualador.opt.net.model.supplyorder.OrderListModelReq
import com.qualador.opt.net.model.supplyorder.OrderStatistics
import com.qualador.opt.net.model.supplyorder.SupplyOrderDetail
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.tools.consult.ConsultTool
import com.qualador.opt.seller.R
import com.qualador.opt.seller.event.RefreshOrderList
import com.qualador.opt.seller.event.RefreshOrderListEvent
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsInfoActivityV2
import com.qualador.opt.seller.order.orderdetails.data.OrderDetailViewModel
import com.qualador.opt.seller.order.orderlist.OrderListAdapter
import com.qualador.opt.seller.order.orderlist.OrderListContract
import com.qualador.opt.seller.order.orderlist.OrderListPresenter
import com.drake.statelayout.StateLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单列表（待收货 / 已收货 / 已取消 / 已完成 / 全部）
 */
class OrderListFragment : BaseFragment(), OrderListContract.View {

    /**
     * Created on first use. It is attached only after initListView has built loadMoreHelper, so
     * its callbacks always find the helper set.
     */
    private val presenter: OrderListPresenter by lazy { OrderListPresenter() }
    /**
     * Assigned in initListView during onViewCreated. The EventBus handlers check for a view before
     * they touch it, because events can arrive while the view does not exist.
     */
    private lateinit var loadMoreHelper: RecyclerViewLoadMoreHelper

    /**
     * Read from the Bundle written by newInstance. It is copied into req.status once, in
     * onViewCreated.
     */
    private val orderStatus by lazy { requireArguments().getInt("KEY_ORDER_STATUS_FLAG") }

    // 待收货页签：处理收货异常的确认 / 联系客服，并展示配置的差异提示
    private val receiveException by lazy { requireArguments().getBoolean("KEY_RECEIVE_EXCEPTION", false) }

    /**
     * A missing key becomes an empty string, and an empty value adds no second line to the count
     * header.
     */
    private val diffValue by lazy { requireArguments().getString("KEY_DIFF_VALUE").orEmpty() }

    /**
     * AndroidViewModelFactory.create builds a new instance that no ViewModelStore keeps, so it
     * lasts only as long as this fragment object.
     */
    private val orderDetailViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
            .create(OrderDetailViewModel::class.java)
    }

    /**
     * Holds every page loaded so far. A refresh replaces its contents and a load-more appends to
     * them.
     */
    private val orderList = mutableListOf<OrderStatistics>()

    private val adapter = OrderListAdapter()

    /**
     * The single request shared by refresh, load-more and count calls, changed in place. Its
     * status is set once, its page index before each load, and its time range by
     * RefreshOrderListEvent.
     */
    private val req = OrderListModelReq(0, null, null, -1, "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order_list_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before the first refresh so that the first request already carries the
        // tab's status.
        req.status = orderStatus
        initListView()
        presenter.attachView(this)
        // Starts the helper's refresh, which calls onRefreshListener below and loads the first
        // page and the count.
        loadMoreHelper.startSwipeRefresh()
    }

    private fun initListView() {
        // The delivery action fetches the order detail first and opens the logistics screen only
        // if that fetch succeeds. The response body is not used: the screen gets the list item's
        // number, type and quantity. Observing on viewLifecycleOwner drops the observer when the
        // view is destroyed.
        adapter.onDeliveryCallBack = {
            showProgressLoading()
            orderDetailViewModel.getOrderDetailV2(it.supplyOrderNo).observe(viewLifecycleOwner,
                safeResultObserver({ error: Result.Error -> handleError(error) }, { _: BaseResponse<SupplyOrderDetail> ->
                    val intent = Intent(activity, FillLogisticsInfoActivityV2::class.java)
                    intent.putExtras(FillLogisticsInfoActivityV2.setArguments(it.supplyOrderNo, it.type, it.totalQuantity))
                    startActivity(intent)
                }))
        }
        // Item click handling is set only in receive-exception mode. Otherwise the adapter keeps
        // whatever callback it has by default.
        if (receiveException) {
            adapter.onOrderListItemClickCallback = { _, type, item, position ->
                when (type) {
                    OrderListItemClickType.RECEIVE_EXCEPTION_CONFIRM ->
                        presenter.confirmReceiveException(ConfirmReceiveExceptionReq(item.supplyOrderNo), position, item)
                    OrderListItemClickType.RECEIVE_EXCEPTION_CUSTOMER_SERVICE ->
                        ConsultTool.doConsult(requireContext(), ConsultTool.UdeskParam("订单号:${item.supplyOrderNo}"))
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rl_order_list).apply {
            layoutManager = LinearLayoutManager(this@OrderListFragment.context)
            this.adapter = this@OrderListFragment.adapter
            addItemDecoration(
                DividerItemDecoration(this@OrderListFragment.context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider_order)?.let { setDrawable(it) }
                })
            // The helper owns the page index. Each listener method copies that index into req
            // before calling the presenter.
            loadMoreHelper = RecyclerViewLoadMoreHelper(
                this, requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout),
                object : RecyclerViewLoadMoreHelper.Listener {
                    override fun onRefreshListener() {
                        // A refresh also reloads the total count. A load-more only asks for the
                        // next page of the list.
                        req.pageIndex = loadMoreHelper.pageIndex
                        presenter.supplyOrderList(false, req)
                        presenter.loadOrderListCount(req)
                    }

                    override fun onStartLoadMore() {
                        req.pageIndex = loadMoreHelper.pageIndex
                        presenter.supplyOrderList(true, req)
                    }
                }
            )
        }
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun loadOrderListSuccess(isLoadMore: Boolean, list: List<OrderStatistics>) {
        requireView().findViewById<StateLayout>(R.id.stateLayout)?.showContent()
        // The helper is given this page's size.
        loadMoreHelper.loadCompleted(list.size)
        if (!isLoadMore) {
            orderList.clear()
        }
        orderList.addAll(list)
        // Submits a copy, so later clear or addAll calls on orderList do not change the list the
        // adapter holds.
        adapter.submitList(orderList.toMutableList())
        // The empty state appears only when nothing has been loaded at all, for example when the
        // first page comes back empty.
        if (orderList.isEmpty()) {
            requireView().findViewById<StateLayout>(R.id.stateLayout)?.showEmpty()
        }
    }

    override fun loadOrderListCountSucc(data: NOrderListCountModel) {
        // The second format argument is always 0. For example, with totalCount 12,
        // receive-exception mode on and a non-empty diffValue, the header shows the formatted
        // total on one line and diffValue on the next.
        val total = getString(R.string.order_list_total, data.totalCount, 0)
        requireView().findViewById<TextView>(R.id.tv_total_count)?.text =
            if (receiveException && diffValue.isNotEmpty()) "$total\n$diffValue" else total
    }

    override fun loadOrderListFailed(isLoadMore: Boolean, e: Throwable) {
        // Rows already shown stay on screen. The error layout replaces them only when the list is
        // empty.
        loadMoreHelper.loadFailed()
        handleError(e)
        if (orderList.isEmpty()) {
            requireView().findViewById<StateLayout>(R.id.stateLayout)?.showError(e)
        }
    }

    override fun loadOrderListCount(count: Int, type: Int) {
    }

    override fun loadOrderListCountFail(e: Throwable) {
        handleError(e)
    }

    override fun confirmReceiveExceptionSuccess(index: Int, orderStatistics: OrderStatistics) {
        // The index and item are not used. The whole list is refreshed from the shared request
        // instead.
        loadMoreHelper.startSwipeRefresh()
    }

    override fun confirmReceiveExceptionFailed(e: Throwable) {
        handleError(e)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from onCreate until onDestroy, which outlasts the view. That is why both
        // handlers check view before refreshing.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderList(event: RefreshOrderListEvent) {
        // The new time range is stored even when there is no view. The next onViewCreated refresh
        // then uses it.
        req.startCreateTime = event.req.startCreateTime
        req.endCreateTime = event.req.endCreateTime
        if (view == null) return
        loadMoreHelper.startSwipeRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderList(event: RefreshOrderList) {
        if (view == null) return
        loadMoreHelper.startSwipeRefresh()
    }

    companion object {

        /**
         * Writes the three keys that the lazy properties above read back. The defaults turn off
         * receive-exception mode and leave the header to a single line.
         */
        fun newInstance(orderStatus: Int, receiveException: Boolean = false, diffValue: String = ""): OrderListFragment {
            val fragment = OrderListFragment()
            fragment.arguments = Bundle().apply {
                putInt("KEY_ORDER_STATUS_FLAG", orderStatus)
                putBoolean("KEY_RECEIVE_EXCEPTION", receiveException)
                putString("KEY_DIFF_VALUE", diffValue)
            }
            return fragment
        }
    }
}
