/*
 * Shows a searchable, paged list of bidding items. A search-button click puts the keyword on the
 * shared request and reloads from page 0, while pull-to-refresh and scrolling reach refresh and
 * loadMore through RVLoadMoreHelper. All three paths end in request(), which asks
 * PopConfirmViewModelV2 for one page, merges it into the local data list and hands a copy to the
 * adapter. Failures arrive separately through the view model's errorMsg, observed once in
 * onViewCreated. initView must run first, because request and the error observer use the views and
 * helper it sets up.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.FixLinearLayoutManager
import com.qualador.framelibrary.utils.RVLoadMoreHelper
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.search.OnSearchListener
import com.qualador.opt.net.model.pop.PopWaitConfirmResp
import com.qualador.opt.net.model.pop.PopWaitConfirmV2Req
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.utils.CustomAdapterBaseWidth
import com.qualador.opt.optpublic.widget.StatusLayout
import com.qualador.opt.optpublic.widget.TipsView
import com.qualador.opt.pop.R
import com.qualador.opt.pop.poppublish.detail.v.PopConfirmSaleV2Activity
import com.qualador.opt.pop.product.detail.ui.PopProductDetailActivity
import com.qualador.opt.pop.product.productlist.adapter.ProductPopWaitListAdapterV2
import com.qualador.opt.pop.product.productlist.vm.PopConfirmViewModelV2
import com.qualador.opt.pop.product.productlist.vm.SharedSearchViewModel

/**
 *
 * Description: Pop投标列表
 *
 */
class PopBiddingSearchFragment : BaseFragment(), OnSearchListener, CustomAdapterBaseWidth {

    /**
     * Set on each search-button click and sent with the has-data notice to the shared view model.
     */
    private var searchText: String? = null
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance.
     */
    private val sharedSearchViewModel: SharedSearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedSearchViewModel::class.java)
    }
    /**
     * One request object is reused for every call, so keyword and pageIndex persist and a later
     * load-more keeps the last searched keyword.
     */
    private val req = PopWaitConfirmV2Req()

    //ViewModel
    private val viewModel: PopConfirmViewModelV2 by lazy {
        // Scoped to this fragment, unlike the shared search view model.
        ViewModelProvider(this).get(PopConfirmViewModelV2::class.java)
    }

    //加载更多帮助类
    private var loadMoreHelper: RVLoadMoreHelper = RVLoadMoreHelper(null, null, null)

    //当前加载数据
    private val data: MutableList<PopWaitConfirmResp.Item> = mutableListOf()

    //列表Adapter
    private val adapter: ProductPopWaitListAdapterV2 by lazy {
        // The first callback handles a tap on the row, the second the confirm-price action.
        ProductPopWaitListAdapterV2({ item, position ->
            onItemClick(item, position)
        }, { item, position ->
            onConfirmPriceClick(item, position)
        })
    }

    /**
     * Searching starts only from the search button; auto-search and text changes do nothing here.
     */
    override fun onAutoSearch(searchText: String) {
    }

    override fun onBackPressed(v: View) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bidding_search_child, container, false)
    }

    override fun onSearchTextChange(searchText: String) {

    }

    private fun initView() {
        //初始化RecyclerView
        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = FixLinearLayoutManager(requireContext())
        }.adapter = adapter
        //初始化空布局
        requireView().findViewById<StatusLayout>(R.id.status_layout).setEmptyView(
            TipsView(
                requireContext()
            ).apply {
                setTipsImage(R.drawable.bg_base_empty)
                setTipsText("没有找到相关的物品")
                setBackgroundColor(Color.WHITE)
            }
        )
        //初始化失败布局
        requireView().findViewById<StatusLayout>(R.id.status_layout).setErrorView(
            TipsView(
                requireContext()
            ).apply {
                setTipsImage(R.drawable.bg_base_empty)
                setTipsText("加载数据失败")
                setTipsButtonText("重新加载")
                setBackgroundColor(Color.WHITE)
                setOnTipsButtonClickListener {
                    refresh()
                }
            })

        //实例化加载更多帮助类
        loadMoreHelper = RVLoadMoreHelper(
            requireView().findViewById<RecyclerView>(R.id.recycler_view),
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout),
            object : RVLoadMoreHelper.Listener {
                override fun onRefreshListener() {
                    refresh()
                }

                override fun onStartLoadMore() {
                    loadMore()
                }
            })
    }

    //加载更多
    private var loadMore: Boolean = false
    private fun loadMore() {
        loadMore = true
        // The helper supplies the page to fetch next, which is non-zero for load-more, so
        // request() appends rather than replaces.
        req.pageIndex = loadMoreHelper.getPageIndex()
        request()
    }

    /**
     * 去编辑
     */
    @Suppress("UNUSED_PARAMETER")
    fun onConfirmPriceClick(item: PopWaitConfirmResp.Item, position: Int) {
        // Opens the sale editing screen for this item; itemNo must be set, since the !! throws on
        // null.
        startActivity(
            Intent(
                requireActivity(),
                PopConfirmSaleV2Activity::class.java
            )
                .putExtras(PopConfirmSaleV2Activity.setEditArguments(item.itemNo!!, item.isUnSaleThree))
        )
    }

    @Suppress("UNUSED_PARAMETER")
    fun onItemClick(item: PopWaitConfirmResp.Item, position: Int) {
        // Same itemNo requirement as the confirm-price path.
        PopProductDetailActivity.start(requireContext(), item.itemNo!!)
    }

    /**
     * 从第一页重新获取数据
     */
    private fun refresh() {
        loadMore = false
        // Page 0 is what request's observer treats as a fresh load that clears the current list.
        req.pageIndex = 0
        request()
    }

    /**
     * 请求数据
     */
    private fun request() {
        // The spinner shows for both refresh and load-more. A successful response turns it off
        // here, a failed one through loadFailed in the errorMsg observer.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
        // Captured before the asynchronous call, so the observer picks replace or append by the
        // page this request asked for, even if req.pageIndex changes before the result arrives.
        val pageIndex = req.pageIndex
        viewModel.getConfirmItems(req)
            .asLiveData().observe(viewLifecycleOwner, safeResultObserver { list ->
                if (pageIndex == 0) {
                    // For example, 20 items shown and a refresh returning 5 leaves exactly those
                    // 5.
                    data.clear()
                    data.addAll(list)
                    // A new copy is submitted each time, so later edits to data do not alter the
                    // list the adapter already holds.
                    adapter.submitList(data.toList())
                } else {
                    data.addAll(list)
                    adapter.submitList(data.toList())
                }

                // Reports how many items this page returned to the helper.
                loadMoreHelper.loadCompleted(list.size)
                // Emptiness is judged on the whole adapter, so an empty later page keeps the
                // existing rows on screen.
                if (adapter.itemCount == 0) {
                    requireView().findViewById<StatusLayout>(R.id.status_layout).onEmpty()
                } else {
                    sharedSearchViewModel.hasDataType.value = SharedSearchViewModel.formatData("1", searchText)
                    requireView().findViewById<StatusLayout>(R.id.status_layout).onContent()
                }
                requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            })
    }

    override fun onSearchButtonClick(v: View, searchText: String) {
        this.searchText = searchText
        loadMore = false
        // The keyword stays on req for later refreshes and pages.
        req.keyword = searchText
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede the observer below, which calls into loadMoreHelper created here.
        initView()
        //异常处理
        viewModel.errorMsg.observe(viewLifecycleOwner, {
            // Each error message is shown and the helper is told the load failed.
            ToastUtils.showToast(it)
            loadMoreHelper.loadFailed()
            //展示失败布局
            if (adapter.itemCount == 0) {
                requireView().findViewById<StatusLayout>(R.id.status_layout).onError()
            }
        })
    }
}
