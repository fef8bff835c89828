/*
 * Shows a paged list of supply orders that wait for delivery, split into two sub-tabs that differ
 * only in the `hasAppointmentExpress` flag of one shared request object. `onViewCreated` copies
 * the status argument into that request, builds the list and its load-more helper, attaches the
 * presenter, selects tab 0 and starts a swipe refresh. Each refresh copies the helper's page index
 * into the request and asks the presenter for the list and the tab counts; the presenter answers
 * through the `OrderListContract.View` callbacks below. Tab clicks, the date-range activity result
 * and EventBus events all change the shared request and then restart the refresh. Tapping delivery
 * on a row fetches the order detail first and opens the logistics screen only on success.
 */
package com.qualador.opt.seller.order.orderlist.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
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
import com.qualador.framelibrary.extension.formatToDate
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.net.model.supplyorder.NOrderListCountModel
import com.qualador.opt.net.model.supplyorder.OrderListModelReq
import com.qualador.opt.net.model.supplyorder.OrderStatistics
import com.qualador.opt.net.model.supplyorder.SupplyOrderDetail
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.remind.OperationCenterRemind
import com.qualador.opt.seller.R
import com.qualador.opt.seller.event.RefreshOrderList
import com.qualador.opt.seller.event.RefreshOrderListEvent
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsInfoActivityV2
import com.qualador.opt.seller.order.orderdetails.data.OrderDetailViewModel
import com.qualador.opt.seller.order.orderlist.OrderListAdapter
import com.qualador.opt.seller.order.orderlist.OrderListContract
import com.qualador.opt.seller.order.orderlist.OrderListPresenter
import com.drake.statelayout.StateLayout
import kotlin.collections.toMutableList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WaitDeliveryOrderListFragment : BaseFragment(), OrderListContract.View, View.OnClickListener {

    /**
     * Created on first use; `attachView` runs in `onViewCreated` before the first refresh reaches
     * the presenter.
     */
    private val presenter: OrderListPresenter by lazy { OrderListPresenter() }
    /**
     * Assigned only in `initListView`, so any use before the view exists would throw; the EventBus
     * handlers check `view` for this reason.
     */
    private lateinit var loadMoreHelper: RecyclerViewLoadMoreHelper

    /**
     * Reads the value that `newInstance` stores under the same key; `requireArguments` throws if
     * the fragment was built without arguments.
     */
    private val orderStatus by lazy {
        requireArguments().getInt("KEY_ORDER_STATUS_FLAG")
    }

    /**
     * Calls the factory's `create` directly, so a new model is built here instead of being fetched
     * from a ViewModelStore.
     */
    private val orderDetailViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
            .create(OrderDetailViewModel::class.java)
    }

    /**
     * Holds every page loaded since the last refresh; the adapter only ever receives copies of it.
     */
    private val orderList = mutableListOf<OrderStatistics>()

    private val adapter = OrderListAdapter()

    /**
     * One request object is reused for every load, and its status, tab flag, date range and page
     * index are overwritten in place before each refresh.
     */
    private val req = OrderListModelReq(0, null, null, -1, "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_wait_delivery_order_list, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 展示顶部提示
        OptCaseManager.getKeyValue("daipai_shipment_pending_tips_android")
            ?.value
            .orEmpty()
            .takeUnless { it.isBlank() }
            ?.let {
                // The `let` block returns Unit, so the elvis branch runs only when the key, its
                // value or the text is missing or blank, and in that case the tip is hidden.
                view.findViewById<TextView>(R.id.tv_tips).visible()
                view.findViewById<TextView>(R.id.tv_tips).text = it
            }
            ?: view.findViewById<TextView>(R.id.tv_tips).gone()

        // Set before `initListView` and the first refresh, so the first request already filters by
        // this status.
        req.status = orderStatus

        initListView()

        // Must come before `startSwipeRefresh`, because the refresh listener calls the presenter
        // right away.
        presenter.attachView(this)

        requireView().findViewById<TextView>(R.id.tv_wait_receive).setOnClickListener {
            // `changeStats` only changes the flag and the styling, so each tab click restarts the
            // refresh itself.
            changeStats(1)
            loadMoreHelper.startSwipeRefresh()
        }

        requireView().findViewById<TextView>(R.id.tv_wait_delivery).setOnClickListener {
            changeStats(0)
            loadMoreHelper.startSwipeRefresh()
        }
        // Tab 0 is the default, so the first load sends `hasAppointmentExpress = false`.
        changeStats(0)

        loadMoreHelper.startSwipeRefresh()
    }

    override fun onClick(v: View?) {
    }

    /**
     * Type 0 clears `hasAppointmentExpress` and highlights `tv_wait_delivery`; type 1 sets it and
     * highlights `tv_wait_receive`; any other value changes nothing.
     */
    private fun changeStats(type: Int) {
        when (type) {
            //选择待配送
            0 -> {
                req.hasAppointmentExpress = false
                requireView().findViewById<TextView>(R.id.tv_wait_delivery).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.my_order_list_wait_select_shape)
                requireView().findViewById<TextView>(R.id.tv_wait_receive).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.my_order_list_wait_normal_shape)
                requireView().findViewById<TextView>(R.id.tv_wait_delivery)
                    .setTextColor(Color.parseColor("#FF4000"))
                requireView().findViewById<TextView>(R.id.tv_wait_receive)
                    .setTextColor(Color.parseColor("#9E9E9E"))
            }
            //选择待预约
            1 -> {
                req.hasAppointmentExpress = true
                requireView().findViewById<TextView>(R.id.tv_wait_receive).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.my_order_list_wait_select_shape)
                requireView().findViewById<TextView>(R.id.tv_wait_delivery).background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.my_order_list_wait_normal_shape)
                requireView().findViewById<TextView>(R.id.tv_wait_receive)
                    .setTextColor(Color.parseColor("#FF4000"))
                requireView().findViewById<TextView>(R.id.tv_wait_delivery)
                    .setTextColor(Color.parseColor("#9E9E9E"))
            }
        }
    }

    private fun initListView() {
        // Every tap adds a new observation tied to `viewLifecycleOwner`, so the observation ends
        // when the fragment's view is destroyed.
        adapter.onDeliveryCallBack = {
            showProgressLoading()
            // Only a successful detail fetch opens the logistics screen; the response body is
            // ignored. Inside block, `it` is still the clicked order, because the success
            // parameter is `_`.
            orderDetailViewModel.getOrderDetailV2(it.supplyOrderNo).observe(
                viewLifecycleOwner,
                safeResultObserver(
                    errorBlock = { result: Result.Error ->
                        handleError(result)
                    },
                    block = { _: BaseResponse<SupplyOrderDetail> ->
                        val intent = Intent(activity, FillLogisticsInfoActivityV2::class.java)
                        intent.putExtras(
                            FillLogisticsInfoActivityV2.setArguments(it.supplyOrderNo, it.type, it.totalQuantity)
                        )
                        startActivity(intent)
                    }
                )
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rl_order_list).apply {
            layoutManager = LinearLayoutManager(this@WaitDeliveryOrderListFragment.context)
            this.adapter = this@WaitDeliveryOrderListFragment.adapter
            // If the `divider_order` drawable cannot be loaded, the decoration keeps its default
            // divider.
            addItemDecoration(
                DividerItemDecoration(this@WaitDeliveryOrderListFragment.context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider_order)?.let {
                        setDrawable(it)
                    }
                })
            // The helper owns the page index and the swipe state; this fragment only reads
            // `pageIndex` from it before each request.
            loadMoreHelper = RecyclerViewLoadMoreHelper(
                this, requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout),
                object : RecyclerViewLoadMoreHelper.Listener {
                    override fun onRefreshListener() {
                        // A refresh reloads the first page with `isLoadMore = false` and also
                        // reloads the tab counts, while a load-more fetches only the next list
                        // page.
                        OperationCenterRemind.clear()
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1001 carries a date range, and missing extras become 0. If both values are
        // 0, the label is cleared and both fields become null, so no date filter is sent. If only
        // one is 0, that 0 is kept as a bound. The `!!` below cannot fail, because both fields
        // were just given Long values.
        if (resultCode == 1001) {
            req.startCreateTime = data?.getLongExtra("START_TIME_CODE", 0) ?: 0L
            req.endCreateTime = data?.getLongExtra("END_TIME_CODE", 0) ?: 0L
            requireView().findViewById<TextView>(R.id.tv_item_level).text =
                "${req.startCreateTime!!.formatToDate("yy-MM-dd")}\n${req.endCreateTime!!.formatToDate("yy-MM-dd")}"
            if (req.startCreateTime == 0L && req.endCreateTime == 0L) {
                requireView().findViewById<TextView>(R.id.tv_item_level).text = ""
                req.startCreateTime = null
                req.endCreateTime = null
            }
            loadMoreHelper.startSwipeRefresh()
        }
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Passing the page size to `loadCompleted` lets the helper decide whether more pages remain. A
     * refresh replaces `orderList` and a load-more appends to it. The adapter then receives a new
     * list instance rather than the mutated field.
     */
    override fun loadOrderListSuccess(isLoadMore: Boolean, list: List<OrderStatistics>) {
        requireView().findViewById<StateLayout>(R.id.stateLayout)?.showContent()
        loadMoreHelper.loadCompleted(list.size)
        if (isLoadMore) {
            orderList.addAll(list)
        } else {
            orderList.clear()
            orderList.addAll(list)
        }
        adapter.submitList(orderList.toMutableList())

        // This check runs after `showContent`, so an empty first page switches the layout to the
        // empty state.
        if (orderList.isEmpty()) {
            requireView().findViewById<StateLayout>(R.id.stateLayout)?.showEmpty()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadOrderListCountSucc(data: NOrderListCountModel) {
        // Each badge is capped: 150 shows "99+", 42 shows "42", and 0 or less hides it.
        if (data.waitDeliverCount > 0) {
            requireView().findViewById<TextView>(R.id.tv_wait_delivery_count)?.visible()
            requireView().findViewById<TextView>(R.id.tv_wait_delivery_count)?.text =
                if (data.waitDeliverCount > 99) "99+" else "${data.waitDeliverCount}"
        } else {
            requireView().findViewById<TextView>(R.id.tv_wait_delivery_count)?.gone()
        }
        if (data.appointmentCount > 0) {
            requireView().findViewById<TextView>(R.id.tv_wait_receive_count)?.visible()
            requireView().findViewById<TextView>(R.id.tv_wait_receive_count)?.text =
                if (data.appointmentCount > 99) "99+" else "${data.appointmentCount}"
        } else {
            requireView().findViewById<TextView>(R.id.tv_wait_receive_count)?.gone()
        }
        // The second format argument is always passed as 0.
        requireView().findViewById<TextView>(R.id.tv_total_count)?.text =
            getString(R.string.order_list_total, data.totalCount,0)
    }

    /**
     * The error state replaces the screen only when no rows are loaded yet; a failed load-more
     * keeps the rows already shown.
     */
    override fun loadOrderListFailed(isLoadMore: Boolean, e: Throwable) {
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

    }

    override fun confirmReceiveExceptionFailed(e: Throwable) {

    }

    override fun onStop() {
        super.onStop()
        // Forwarded on every stop so the presenter can act on its own pending work.
        presenter.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in `onCreate` and unregistered in `onDestroy`, so events can arrive while no
        // view exists; both handlers return early in that case.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderList(event: RefreshOrderListEvent) {
        // The date range is copied before the view check, so a refresh started later still uses it
        // even when this event arrived without a view.
        req.startCreateTime = event.req.startCreateTime
        req.endCreateTime = event.req.endCreateTime
        if (view == null) return
        loadMoreHelper.startSwipeRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshOrderList(event: RefreshOrderList) {
        // This event carries no filter, so the handler only refreshes with the current request.
        if (view == null) return
        loadMoreHelper.startSwipeRefresh()
    }

    companion object {

        /**
         * Stores the status under the key that `orderStatus` reads when the view is created.
         */
        fun newInstance(orderStatus: Int): WaitDeliveryOrderListFragment {
            val fragment = WaitDeliveryOrderListFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_ORDER_STATUS_FLAG", orderStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

}
