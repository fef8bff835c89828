/*
 * Shows one paged list of after-sale goods, filtered by the weight tag and batch number passed in
 * the fragment arguments and by a time tag picked in a filter row. Every load goes through
 * requestData, which builds an AfterSaleListReq and observes the view model's result. On page 0
 * the result replaces the shared data list; on later pages it is appended. Each result then
 * updates the footer adapter, the swipe-refresh spinner and the empty placeholder. loadMoreHelper
 * is created in onViewCreated and is used by retries and by both result paths.
 */
package com.qualador.opt.pop.product.productlist.ui.returning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.utils.RVLoadMoreHelper
import com.qualador.opt.net.model.opt_privilege.AfterSaleListReq
import com.qualador.opt.optpublic.base.BaseFragment
import com.qualador.opt.optpublic.tagfilter.TagFilterStyle2Adapter
import com.qualador.opt.optpublic.tagfilter.TagStatus
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.ui.returning.adapter.AfterSaleGoodsItem
import com.qualador.opt.pop.product.productlist.ui.returning.adapter.FooterAdapter
import com.qualador.opt.pop.product.productlist.ui.returning.adapter.PopReturningAdapter
import com.qualador.opt.pop.product.productlist.vm.PopPrivilegeViewModel
import timber.log.Timber

class PopReturnProductFragment : BaseFragment() {

    companion object {
        /**
         * A null weightTag is stored as a null bundle entry, and Bundle.getInt then returns the -1
         * default, so that page is unfiltered.
         */
        fun newInstance(weightTag: Int? = null, batchNumber: String? = null): PopReturnProductFragment {
            val fragment = PopReturnProductFragment()
            fragment.arguments = bundleOf("weightTag" to weightTag, "batchNumber" to batchNumber)
            return fragment
        }
    }

    /**
     * Set in onViewCreated; requestData and the footer retry both call it, so neither may run
     * before the view exists.
     */
    lateinit var loadMoreHelper: RVLoadMoreHelper

    /**
     * Page currently being loaded; 0 means a full reload that replaces the list.
     */
    private var pageIndex = 0
    private val status by lazy {
        arguments?.getInt("weightTag", -1) ?: -1
    }
    private val batchNumber by lazy {
        arguments?.getString("batchNumber")
    }

    private val viewModel by lazy { ViewModelProvider(this).get(PopPrivilegeViewModel::class.java) }
    private val data = arrayListOf<AfterSaleGoodsItem>()
    /**
     * Holds the same list instance as data, so changes to data appear after the notify calls in
     * requestData.
     */
    private val listAdapter by lazy { PopReturningAdapter(data) }
    /**
     * The footer callback re-requests whatever page the helper currently reports, for example
     * after an error.
     */
    private val footerAdapter by lazy { FooterAdapter { requestData(loadMoreHelper.getPageIndex()) } }
    private val adapter by lazy { ConcatAdapter(listAdapter, footerAdapter) }

    private val onLoadMoreListener = object : RVLoadMoreHelper.Listener {
        override fun onRefreshListener() {
            requestData(loadMoreHelper.getPageIndex())
        }

        override fun onStartLoadMore() {
            requestData(loadMoreHelper.getPageIndex())
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloads from the first page every time the fragment resumes, replacing what was shown.
        requestData(0)

    }

    /**
     * The codes 0 and 1 are what the request sends as timeTag through selectedCode.
     */
    private val tags = listOf(TagStatus(0, "上周"), TagStatus(1, "近90天"))
    private val tagFilterStyle2Adapter: TagFilterStyle2Adapter by lazy {
        TagFilterStyle2Adapter(tags, false, true, false, true)
    }

    fun requestData(pageIndex: Int) {
        // Only later pages switch the footer to the loading state.
        if (pageIndex != 0) {
            footerAdapter.updateStatus(FooterStatus.LOADING)
        }
        this.pageIndex = pageIndex
        // a negative weightTag means no status filter
        val s = if (status < 0) null else status


        Timber.d("swipe_refresh_layout " + requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).hashCode())
        viewModel.requestData(AfterSaleListReq(this.pageIndex, weightTag = s, batchNumber = batchNumber, timeTag = tagFilterStyle2Adapter.selectedCode))
            .observe(viewLifecycleOwner, safeResultObserver({
                // On failure the footer shows an error, the placeholder is checked against the
                // rows kept from earlier pages, and the helper is told that the load failed.
                handleError(it);footerAdapter.updateStatus(FooterStatus.ERROR);showEmpty();loadMoreHelper.loadFailed()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false
            }, {

                footerAdapter.updateStatus(FooterStatus.EMPTY)
                // Captured before any clear so that appended rows are inserted after the existing
                // ones; 20 shown rows plus 15 new rows gives an insert of 15 rows at position 20.
                val startPosition = data.size
                if (pageIndex == 0) {
                    data.clear()
                }
                data.addAll(it)

                if (pageIndex == 0) {
                    listAdapter.notifyDataSetChanged()
                } else {
                    listAdapter.notifyItemRangeInserted(startPosition, it.size)
                }
                loadMoreHelper.loadCompleted(it.size)

                Timber.d("swipe_refresh_layout " + requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).hashCode())
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.isRefreshing = false

                // A page shorter than 20 items is taken as the last one; for example, 12 items
                // marks the footer complete.
                if (it.size < 20) {
                    showCompleted()
                }

                // Runs last, so an empty result replaces the complete state with the empty state.
                showEmpty()
            }))

    }

    private fun showEmpty() {
        requireView().findViewById<LinearLayout>(R.id.ll_empty_placeholder).visibility = if (data.isEmpty()) View.VISIBLE else View.GONE

        if (data.isEmpty()) {
            footerAdapter.updateStatus(FooterStatus.EMPTY)
        }
    }

    private fun showCompleted() {
        footerAdapter.updateStatus(FooterStatus.COMPLETE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pop_returing_product, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picking a time tag starts a swipe refresh on the helper; the next request reads the new
        // selectedCode.
        tagFilterStyle2Adapter.attachRecyclerView(requireView().findViewById(R.id.filter_rcv)) {
            loadMoreHelper.startSwipeRefresh()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@PopReturnProductFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Built after the RecyclerView has its adapter and layout manager; onLoadMoreListener
        // receives its refresh and load-more callbacks.
        loadMoreHelper = RVLoadMoreHelper(requireView().findViewById(R.id.recyclerView), requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout), onLoadMoreListener)
    }


}
