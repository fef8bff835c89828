/*
 * Lists the match items of one WaitConfirmType in a paged RecyclerView. RecyclerViewLoadMoreHelper
 * turns pull-to-refresh and scroll-to-end into matchViewModel.refresh and loadPage calls. Each
 * emission of listItem comes back into the data list, which is cleared first while the helper is
 * on page 0. Accept and refuse go through MatchHelper, whose callbacks start a new swipe refresh
 * so the list reloads from the start.
 */
package com.qualador.opt.pop.product.productlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.RecyclerViewLoadMoreHelper
import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.luban.component.search.OnSearchListener
import com.qualador.opt.net.model.pop.MatchUnconfirmedResp
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.common.MatchHelper
import com.qualador.opt.optpublic.common.MatchViewModel
import com.qualador.opt.optpublic.common.WaitConfirmType
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.adapter.PriceMatchAdapter
import com.qualador.opt.pop.product.productlist.vm.SharedSearchViewModel

/**
 * 议价列表: the match items of the given type, with accept and refuse handled by MatchHelper.
 * In search mode nothing loads until a keyword is searched.
 */
class PriceMatchFragment : BaseFragment(), OnSearchListener, MatchHelper.MatchCallback<MatchUnconfirmedResp> {

    private val unconfirmedType: WaitConfirmType by lazy {
        // A missing or wrongly typed argument falls back to POP.
        arguments?.getSerializable(KEY_UNCONFIRMED_TYPE) as? WaitConfirmType ?: WaitConfirmType.POP
    }

    private val isSearch: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_SEARCH) ?: false
    }

    private val matchViewModel: MatchViewModel by lazy {
        // Obtained for the host activity and the type's reqType.
        MatchViewModel.getInstance(requireActivity(), unconfirmedType.reqType)
    }

    private val sharedSearchViewModel: SharedSearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SharedSearchViewModel::class.java)
    }

    private val matchHelper: MatchHelper<MatchUnconfirmedResp> by lazy {
        MatchHelper(requireActivity() as BaseActivity, matchViewModel, this)
    }

    /**
     * Rows accumulated across pages; the adapter only ever receives a copy.
     */
    private val data = mutableListOf<MatchUnconfirmedResp>()

    /**
     * Null until the first search. refresh passes it as it stands, so the non-search list
     * refreshes with null.
     */
    private var searchText: String? = null

    private lateinit var loadMoreHelper: RecyclerViewLoadMoreHelper

    private val adapter: PriceMatchAdapter by lazy {
        PriceMatchAdapter(unconfirmedType,
            onCancelDealClick = { item, _ -> matchHelper.refuseMatch(item, item.unsoldCount, item.toMatchData()) },
            onAcceptDealClick = { item, _ -> matchHelper.doMatch(item, item.toMatchData()) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bidding_search_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PriceMatchFragment.adapter
        }
        loadMoreHelper = RecyclerViewLoadMoreHelper(
            listView = view.findViewById(R.id.recycler_view),
            refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.refresh_layout),
            listener = object : RecyclerViewLoadMoreHelper.Listener {
                override fun onRefreshListener() {
                    matchViewModel.refresh(searchText)
                }

                override fun onStartLoadMore() {
                    matchViewModel.loadPage(loadMoreHelper.pageIndex)
                }
            })

        matchViewModel.errorMsg.observe(viewLifecycleOwner) {
            ToastUtils.showToast(it)
            // Tells the helper the load failed after the message is shown.
            loadMoreHelper.loadFailed()
        }
        matchViewModel.needRefresh.observe(viewLifecycleOwner) {
            // Only true starts a refresh; false or null do nothing.
            if (it == true) loadMoreHelper.startSwipeRefresh()
        }
        matchViewModel.listItem.asLiveData().observe(viewLifecycleOwner) { result ->
            // Page 0 replaces the rows; later pages append.
            if (loadMoreHelper.pageIndex == 0) {
                data.clear()
            }
            // A null items list counts as empty, so loadCompleted then receives 0.
            val items = result.items.orEmpty()
            data.addAll(items)
            // In search mode every non-empty result reports to the shared search model with "0"
            // and the current keyword.
            if (isSearch && items.isNotEmpty()) {
                sharedSearchViewModel.hasDataType.value = SharedSearchViewModel.formatData("0", searchText)
            }
            // toList hands the adapter a new list each time, so submitList sees a different
            // instance even though data is the same mutable list.
            adapter.submitList(data.toList())
            // The footer follows the result's own isDone flag, not the page size.
            adapter.changeFooterStatus(if (result.isDone) FooterStatus.COMPLETE else FooterStatus.LOADING)
            loadMoreHelper.loadCompleted(items.size)
        }

        // Search mode waits for onSearchButtonClick instead of loading at once.
        if (!isSearch) {
            loadMoreHelper.startSwipeRefresh()
        }
    }

    override fun onDestroyView() {
        adapter.release()
        super.onDestroyView()
    }

    private fun MatchUnconfirmedResp.toMatchData() = MatchHelper.MatchDataInfo(
        levelName = levelName,
        productName = productName,
        skuName = skuName,
        currentHighPrice = currentHighPrice,
        productNo = productNo,
        matchId = matchId
    )

    override fun onMatched(item: MatchUnconfirmedResp) {
        loadMoreHelper.startSwipeRefresh()
    }

    override fun onRefused(item: MatchUnconfirmedResp) {
        loadMoreHelper.startSwipeRefresh()
    }

    override fun onPriceChanged(item: MatchUnconfirmedResp, price: Int) {
        // Changes the item in place; the list itself is unchanged, so a full notify redraws the
        // rows.
        item.currentHighPrice = price
        adapter.notifyDataSetChanged()
    }

    override fun onSearchButtonClick(view: View, keyWord: String) {
        // The keyword is stored first so the refresh it starts sends it.
        searchText = keyWord
        loadMoreHelper.startSwipeRefresh()
    }

    override fun onAutoSearch(model: String) {
    }

    override fun onSearchTextChange(text: String) {
    }

    override fun onBackPressed(view: View) {
    }

    companion object {
        private const val KEY_UNCONFIRMED_TYPE = "KEY_UNCONFIRMED_TYPE"
        private const val KEY_IS_SEARCH = "KEY_IS_SEARCH"

        fun newInstance(unconfirmedType: WaitConfirmType, isSearch: Boolean): PriceMatchFragment {
            return PriceMatchFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_UNCONFIRMED_TYPE, unconfirmedType)
                    putBoolean(KEY_IS_SEARCH, isSearch)
                }
            }
        }
    }
}
