/*
 * Shows one tab of the buyer's after-sale list, filtered by the ReturnPageStatus passed in its
 * arguments. The status picks one of five view model classes; that view model answers every
 * request. onViewCreated builds the adapter, wires pull-to-refresh, scroll-to-end paging and the
 * operate-button callbacks, then requests the sub-status tags, the top tip and the first page
 * together. isLoading and the adapter's footer status decide when a next page may be fetched, and
 * a page shorter than PAGE_SIZE ends paging. The event bus stays registered from onCreate to
 * onDestroy, but the event only refreshes while a view exists.
 */
package com.qualador.opt.buyer.aftersalev1.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.kernel.utils.dp2px
import com.qualador.opt.buyer.aftersale.ApplySucceedEvent
import com.qualador.opt.buyer.aftersalev1.activity.AfterSaleWaitDeliverActivity
import com.qualador.opt.buyer.aftersalev1.adapter.OperateButtonClickListener
import com.qualador.opt.buyer.aftersalev1.adapter.ReturnGoodsListAdapterV2
import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.buyer.aftersalev1.enu.ReturnPageStatus
import com.qualador.opt.buyer.aftersalev1.fragment.vm.AfterSaleFailedViewModel
import com.qualador.opt.buyer.aftersalev1.fragment.vm.CanRequireAfterSaleViewModel
import com.qualador.opt.buyer.aftersalev1.fragment.vm.CompleteAfterSaleViewModel
import com.qualador.opt.buyer.aftersalev1.fragment.vm.IReturnGoodsViewModel
import com.qualador.opt.buyer.aftersalev1.fragment.vm.PendingAfterSaleViewModel
import com.qualador.opt.buyer.aftersalev1.fragment.vm.ReviewingAfterSaleViewModel
import com.qualador.opt.buyer.aftersalev1.fragment.vm.SimpleReturnGoodsViewModelImpl
import com.qualador.opt.buyer.databinding.BuyerFragmentReturnGoodsBinding
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.tagfilter.TagStatus
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.optpublic.widget.recyclerview.PjtDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的售后列表的一页：按页面状态查询列表，支持子状态筛选、下拉刷新与分页加载.
 */
class ReturnGoodsFragmentV2 : BaseFragment() {

    /**
     * PAGE_SIZE is read only by footerOf: a page of 20 rows leaves the footer LOADING so scrolling
     * can fetch more, while a page of 7 rows sets COMPLETE and stops paging.
     */
    companion object {
        private const val PAGE_SIZE = 20

        /**
         * Both values are read back later: pageStatus lazily on first use and showGuide once in
         * onCreate.
         */
        fun newInstance(pageStatus: ReturnPageStatus, showGuide: Boolean = false): ReturnGoodsFragmentV2 {
            return ReturnGoodsFragmentV2().apply {
                arguments = Bundle().apply {
                    putSerializable("pageStatus", pageStatus)
                    putBoolean("showGuide", showGuide)
                }
            }
        }
    }

    private val pageStatus: ReturnPageStatus by lazy {
        // Falls back to CAN_AFTER_SALE when the arguments are missing or hold no ReturnPageStatus.
        arguments?.getSerializable("pageStatus") as? ReturnPageStatus ?: ReturnPageStatus.CAN_AFTER_SALE
    }

    // Only the page the list opened on shows the guide after its first load.
    private var needShowGuide = false

    /**
     * The when covers all five page statuses, each mapped to a subclass of
     * SimpleReturnGoodsViewModelImpl. ViewModelProvider(this) scopes the instance to this
     * fragment, so each tab keeps its own filter and paging state. It is first created when
     * onViewCreated calls requestStatus.
     */
    private val viewModel: IReturnGoodsViewModel by lazy {
        val clazz: Class<out SimpleReturnGoodsViewModelImpl> = when (pageStatus) {
            ReturnPageStatus.CAN_AFTER_SALE -> CanRequireAfterSaleViewModel::class.java
            ReturnPageStatus.REVIEWING -> ReviewingAfterSaleViewModel::class.java
            ReturnPageStatus.PENDING -> PendingAfterSaleViewModel::class.java
            ReturnPageStatus.AFTER_SALE_RESULT_SUCCESS -> CompleteAfterSaleViewModel::class.java
            ReturnPageStatus.AFTER_SALE_RESULT_FAILED -> AfterSaleFailedViewModel::class.java
        }
        ViewModelProvider(this).get(clazz)
    }

    /**
     * binding is non-null only between onCreateView and onDestroyView, so callbacks that can
     * arrive later go through binding?.
     */
    private var binding: BuyerFragmentReturnGoodsBinding? = null
    private var goodsListAdapter: ReturnGoodsListAdapterV2? = null

    // Index into the sub-status tags, "全部" being index 0; applied when the tags arrive.
    private var defSubIndex = 0
    /**
     * Set before refresh or loadMore starts and cleared in both the success and error blocks of
     * each. Only loadMore checks it, so a scroll cannot start a second page while a request is
     * pending.
     */
    private var isLoading = false

    /**
     * Only read when the tags arrive in requestStatus, so it must be set before that response to
     * have any effect.
     */
    fun setDefSubIndex(index: Int) {
        defSubIndex = index
    }

    fun showGuide() {
        goodsListAdapter?.showGuide()
    }

    /**
     * needShowGuide is read here once, so a recreated view does not show the guide again after the
     * first load clears it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needShowGuide = arguments?.getBoolean("showGuide") ?: false
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BuyerFragmentReturnGoodsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Every operate-button callback restarts the refresh, and the two that receive
        // needShowSuccess restart it only when that flag is true.
        val adapter = ReturnGoodsListAdapterV2(ArrayList(), activity = requireActivity())
        adapter.operateButtonClickListener = OperateButtonClickListener(
            requireContext(), binding.recyclerView, { startSwipeRefresh() },
            { _, needShowSuccess -> if (needShowSuccess) startSwipeRefresh() },
            { _, needShowSuccess -> if (needShowSuccess) startSwipeRefresh() },
            handleError = { handleError(it) }) { startSwipeRefresh() }
        // Tapping the error footer retries the next page rather than reloading the whole list.
        adapter.onErrorClickListener = { loadMore() }
        adapter.onStatusClickCallback = { tag -> selectStatus(tag.id) }
        goodsListAdapter = adapter
        binding.recyclerView.run {
            addItemDecoration(PjtDividerItemDecoration(12f.dp2px().toInt()))
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Fires only on a downward scroll (dy > 0) once the last adapter position is visible.
            // With 21 items, seeing position 20 calls loadMore, whose own checks stop repeat
            // calls.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    if (dy > 0 && lm.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                        loadMore()
                    }
                }
            })
        }
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        binding.btnProcessingTopGoToShip.setOnClickListener {
            startActivity(Intent(requireContext(), AfterSaleWaitDeliverActivity::class.java))
        }
        // The tags, the tip and the first page are requested together, and their responses may
        // arrive in any order.
        requestStatus()
        requestTopTips()
        startSwipeRefresh()
    }

    private fun requestStatus() {
        // Observing on viewLifecycleOwner drops responses that arrive after onDestroyView.
        viewModel.requestStatus().observe(viewLifecycleOwner, safeResultObserver { resp ->
            val adapter = goodsListAdapter ?: return@safeResultObserver
            val tags = resp.data.map { TagStatus(it.id, it.name) }
            // With no tags the adapter gets no sort row at all.
            if (tags.isEmpty()) return@safeResultObserver
            adapter.haveSort = 1
            adapter.sortData = tags
            // Index 0 is the "全部" tag the adapter puts in front of the list.
            val defTag = if (defSubIndex > 0) tags.getOrNull(defSubIndex - 1) else null
            // Example: with defSubIndex 2 and tags [a, b, c], tags[1] = b is selected. An index of
            // 0 or one past the end leaves the list unfiltered and only redraws it.
            if (defTag != null) {
                selectStatus(defTag.id)
            } else {
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Marks the tag in the adapter, sets the view model's filter and reloads from the first page.
     */
    private fun selectStatus(id: Int?) {
        goodsListAdapter?.selectedId = id
        // STATUS_ALL_ID becomes an empty filter list; any other id becomes a one-element list.
        viewModel.changeStatus(if (id == ReturnGoodsListAdapterV2.STATUS_ALL_ID) emptyList() else listOf(id!!))
        startSwipeRefresh()
    }

    private fun requestTopTips() {
        val binding = binding ?: return
        // Only the CAN_AFTER_SALE and PENDING tabs have a top tip; the other tabs request nothing
        // here.
        if (pageStatus == ReturnPageStatus.CAN_AFTER_SALE) {
            viewModel.getNoWorryReturnInfo().observe(viewLifecycleOwner, safeResultObserver { resp ->
                val info = resp.data
                // The no-worry tip stays hidden while the monthly total is 0.
                binding.noWorryReturnTopTip.visibility = if (info.total > 0) View.VISIBLE else View.GONE
                binding.noWorryReturnTopTipTv.text = "本月不爽必退剩余${info.rest}件（共${info.total}件）"
            })
        } else if (pageStatus == ReturnPageStatus.PENDING) {
            viewModel.requestPassCount().observe(viewLifecycleOwner, safeResultObserver { resp ->
                val count = resp.data
                // The pending-shipment tip is hidden when the count is 0.
                binding.llProcessingTopTips.visibility = if (count > 0) View.VISIBLE else View.GONE
                binding.tvProcessingTopTips.text = "您有${count}件物品待发货"
            })
        }
    }

    /**
     * Public so the adapter callbacks, the event handler and the host can call it. It shows the
     * spinner itself, while the swipe gesture calls refresh directly because the spinner is
     * already showing.
     */
    fun startSwipeRefresh() {
        binding?.swipeRefresh?.isRefreshing = true
        refresh()
    }

    private fun refresh() {
        isLoading = true
        // On error the footer becomes ERROR, so a tap on it goes through loadMore to retry.
        viewModel.refresh().observe(viewLifecycleOwner, safeResultObserver(errorBlock = {
            isLoading = false
            binding?.swipeRefresh?.isRefreshing = false
            goodsListAdapter?.run {
                footerStatus = FooterStatus.ERROR
                notifyDataSetChanged()
            }
            handleError(it)
        }) { page: ReturnListPageView ->
            isLoading = false
            binding?.swipeRefresh?.isRefreshing = false
            val adapter = goodsListAdapter ?: return@safeResultObserver
            // A null totalCount is shown as 0.
            adapter.totalCount = page.totalCount ?: 0
            adapter.footerStatus = footerOf(page)
            adapter.refreshData(page.dataList)
            // The flag is cleared before posting, so the guide appears after the first successful
            // load only. The post lets the list lay out its new rows first.
            if (needShowGuide) {
                needShowGuide = false
                binding?.recyclerView?.post { showGuide() }
            }
        })
    }

    private fun loadMore() {
        val adapter = goodsListAdapter ?: return
        // No page is requested while one is loading, after the last page arrived, or when the list
        // is empty.
        if (isLoading || adapter.footerStatus == FooterStatus.COMPLETE || adapter.datas.isEmpty()) return
        isLoading = true
        // The footer shows LOADING before the request goes out.
        adapter.footerStatus = FooterStatus.LOADING
        viewModel.loadMore().observe(viewLifecycleOwner, safeResultObserver(errorBlock = {
            isLoading = false
            viewModel.requestFailed()
            adapter.footerStatus = FooterStatus.ERROR
            adapter.notifyDataSetChanged()
            handleError(it)
        }) { page: ReturnListPageView ->
            isLoading = false
            // The footer is recomputed from the new page, so a short page stops further paging.
            adapter.footerStatus = footerOf(page)
            adapter.appendData(page.dataList)
        })
    }

    private fun footerOf(page: ReturnListPageView): FooterStatus =
        if (page.dataList.size < PAGE_SIZE) FooterStatus.COMPLETE else FooterStatus.LOADING

    /**
     * MAIN thread mode delivers the event on the main thread, and the binding check skips it while
     * no view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAfterSaleApplySucceed(event: ApplySucceedEvent) {
        if (event.succeed && binding != null) {
            startSwipeRefresh()
        }
    }
}
