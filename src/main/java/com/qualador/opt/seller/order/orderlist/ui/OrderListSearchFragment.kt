/*
 * Searches the seller's supply orders by order number and shows the results in a paged list with
 * pull-to-refresh. A search writes the keyword into the shared request and starts a swipe refresh
 * through the load-more helper. Both helper listeners copy the helper's page index into that
 * request and ask the presenter for a page. The presenter reports back through
 * loadOrderListSuccess or loadOrderListFailed, which merge the page into orderList and push a copy
 * to the adapter. A delivery tap first loads the order detail and only opens the logistics form
 * once that succeeds.
 */
package com.qualador.opt.seller.order.orderlist.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.search.OnSearchListener
import com.qualador.opt.net.model.supplyorder.NOrderListCountModel
import com.qualador.opt.net.model.supplyorder.OrderListModelReq
import com.qualador.opt.net.model.supplyorder.OrderStatistics
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.orderdelivery.vm.FillLogisticsInfoActivityV2
import com.qualador.opt.seller.order.orderdetails.data.OrderDetailViewModel
import com.qualador.opt.seller.order.orderlist.OrderListAdapter
import com.qualador.opt.seller.order.orderlist.OrderListContract
import com.qualador.opt.seller.order.orderlist.OrderListPresenter

class OrderListSearchFragment : BaseFragment(), OrderListContract.View, OnSearchListener {
    private val presenter: OrderListPresenter by lazy { OrderListPresenter() }
    private lateinit var loadMoreHelper: RecyclerViewLoadMoreHelper
    private val orderList: MutableList<OrderStatistics> = mutableListOf()
    private var adapter = OrderListAdapter()
    /**
     * One request object is reused for every call, so the order number set by a search is kept for
     * all later refresh and load-more pages.
     */
    private val req = OrderListModelReq()
    /**
     * Built with the factory's create rather than through a ViewModelStore, so the instance
     * belongs to this fragment object alone.
     */
    private val orderDetailViewModel: OrderDetailViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application).create(
            OrderDetailViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_order_list_search_v2, container, false)
    }

    private fun initListView() {
        // Shows the progress loader and fetches the order detail. On success it opens the
        // logistics form with the order number, type and total quantity; on failure it passes the
        // error to handleError.
        adapter.onDeliveryCallBack = { statistics ->
            showProgressLoading()
            // The observer is bound to this fragment's view lifecycle, and each delivery tap adds
            // another one.
            orderDetailViewModel.getOrderDetailV2(statistics.supplyOrderNo).observe(viewLifecycleOwner,
                safeResultObserver({
                    handleError(it)
                },{
                    val intent = Intent(requireContext(), FillLogisticsInfoActivityV2::class.java)
                    intent.putExtras(FillLogisticsInfoActivityV2.setArguments(statistics.supplyOrderNo, statistics.type, statistics.totalQuantity))
                    startActivity(intent)
                }))
        }
        requireView().findViewById<RecyclerView>(R.id.rl_order_list)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rl_order_list)
            .adapter = adapter
        val dividerDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_order)
            ?.let { dividerDecoration.setDrawable(it) }
        requireView().findViewById<RecyclerView>(R.id.rl_order_list)
            .addItemDecoration(dividerDecoration)

        // Set only here, so any presenter callback that arrives before initListView runs would hit
        // an uninitialised lateinit property.
        loadMoreHelper = RecyclerViewLoadMoreHelper(
            requireView().findViewById(R.id.rl_order_list),
            requireView().findViewById(R.id.swipe_refresh_layout),
            object : RecyclerViewLoadMoreHelper.Listener {
                override fun onRefreshListener() {
                    // The helper owns the paging; req only mirrors its page index. A refresh
                    // passes isLoadMore false and a load-more passes true.
                    req.pageIndex = loadMoreHelper.pageIndex
                    presenter.supplyOrderList(false, req)
                }

                override fun onStartLoadMore() {
                    req.pageIndex = loadMoreHelper.pageIndex
                    presenter.supplyOrderList(true, req)
                }

            })
    }

    /**
     * The helper is told the load failed on both refresh and load-more; the isLoadMore flag is not
     * used here.
     */
    override fun loadOrderListFailed(isLoadMore: Boolean, err: Throwable) {
        loadMoreHelper.loadFailed()
        handleError(err)
    }

    override fun loadOrderListSuccess(isLoadMore: Boolean, data: List<OrderStatistics>) {
        // The helper gets the size of the page that just arrived.
        loadMoreHelper.loadCompleted(data.size)
        // Load-more appends, while a refresh replaces the list. For example, 20 shown plus a
        // 5-item page gives 25, but a refresh returning 5 leaves 5.
        if (isLoadMore) {
            orderList.addAll(data)
        } else {
            orderList.clear()
            orderList.addAll(data)
        }
        // The adapter receives a new copy, so later changes to orderList do not alter the list it
        // already holds.
        adapter.submitList(orderList.toList())
        // The empty view depends on the merged list, not on the last page, so an empty load-more
        // page keeps earlier results visible.
        if (orderList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ll_empty).visible()
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_empty).gone()
        }
    }

    override fun confirmReceiveExceptionFailed(err: Throwable) {

    }

    override fun confirmReceiveExceptionSuccess(position: Int, value: OrderStatistics) {
    }

    override fun onAutoSearch(otherWords: String) {
    }

    override fun onBackPressed(otherWords: View) {
    }

    override fun onSearchButtonClick(otherWords: View, keyWord: String) {
        // A blank or whitespace-only keyword only shows a toast; req stays unchanged and no
        // request is sent.
        if (keyWord.isBlank()) {
            ToastUtils.showToast("请输入搜索内容")
        } else {
            req.supplyOrderNo = keyWord
            loadMoreHelper.startSwipeRefresh()
        }
    }

    override fun onSearchTextChange(keyWord: String) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun toastMsg(msg: String?) {
        ToastUtils.showToast(msg)
    }

    override fun onStop() {
        super.onStop()
        // Lets the presenter react to the fragment stopping.
        presenter.onStop()
    }

    override fun loadOrderListCountSucc(data: NOrderListCountModel) {}

    override fun loadOrderListCountFail(err: Throwable) {}

    override fun loadOrderListCount(sign: Int, count: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before initListView wires up the refresh listeners that call
        // it.
        presenter.attachView(this)
        initListView()
    }
}
