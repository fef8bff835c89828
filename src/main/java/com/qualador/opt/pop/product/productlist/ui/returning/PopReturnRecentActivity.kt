/*
 * Shows a paged list of recent after-sale goods, filtered by one source tag. Pull-to-refresh,
 * load-more, the footer's retry and a tag change all end in requestData, which fetches one page
 * through the view model. Each response either replaces the shared data list (page 0) or appends
 * to it, then sets the footer state and the empty placeholder. setContentView must run before
 * loadMoreHelper is first read, because its lazy initializer looks up views.
 */
package com.qualador.opt.pop.product.productlist.ui.returning

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualador.framelibrary.utils.RVLoadMoreHelper
import com.qualador.opt.net.model.opt_privilege.RecentAfterSaleListReq
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.tagfilter.TagFilterStyle2Adapter
import com.qualador.opt.optpublic.tagfilter.TagStatus
import com.qualador.opt.optpublic.widget.FooterStatus
import com.qualador.opt.pop.R
import com.qualador.opt.pop.product.productlist.ui.returning.adapter.AfterSaleGoodsItem
import com.qualador.opt.pop.product.productlist.ui.returning.adapter.FooterAdapter
import com.qualador.opt.pop.product.productlist.ui.returning.adapter.PopReturningAdapter
import com.qualador.opt.pop.product.productlist.vm.PopPrivilegeViewModel

class PopReturnRecentActivity : BaseActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this).get(PopPrivilegeViewModel::class.java)
    }

    private var pageIndex: Int = 0

    /**
     * Backing list shared with PopReturningAdapter and changed in place, so edits show only after
     * the notify calls in requestData.
     */
    private val data = arrayListOf<AfterSaleGoodsItem>()

    private val listAdapter by lazy {
        PopReturningAdapter(data)
    }

    private val footerAdapter: FooterAdapter by lazy {
        // Retrying from the footer asks again for the helper's current page.
        FooterAdapter { requestData(loadMoreHelper.getPageIndex()) }
    }

    private val adapter: ConcatAdapter by lazy {
        ConcatAdapter(listAdapter, footerAdapter)
    }

    private val loadMoreHelper: RVLoadMoreHelper by lazy {
        // Refresh and load-more both take their page number from the helper, so page counting
        // lives there, not in pageIndex.
        RVLoadMoreHelper(findViewById<RecyclerView>(R.id.recyclerView), findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout), object : RVLoadMoreHelper.Listener {
            override fun onRefreshListener() {
                requestData(loadMoreHelper.getPageIndex())
            }

            override fun onStartLoadMore() {
                requestData(loadMoreHelper.getPageIndex())
            }
        })
    }

    /**
     * Each tag id is sent as productSourceId.
     */
    private val tags: List<TagStatus> = listOf(
        TagStatus(105, "POP"),
        TagStatus(119, "云仓")
    )

    /**
     * Single-select with unchecking disabled, starting on the last tag, 119.
     */
    private val tagFilterStyle2Adapter: TagFilterStyle2Adapter by lazy {
        TagFilterStyle2Adapter(
            tags,
            supportMutableSelect = false,
            supportUnCheckedInSingleMode = false
        ).apply { selectedCode = tags.last().id }
    }

    /**
     * Page 0 is a fresh load; later pages first show LOADING in the footer.
     */
    private fun requestData(page: Int) {


        if (page != 0) {
            footerAdapter.updateStatus(FooterStatus.LOADING)
        }
        pageIndex = page
        // On failure the footer shows ERROR, the placeholder is updated and the helper is told the
        // load failed. On success oldSize is taken before any clearing, so appended rows are
        // announced from the old end.
        this.viewModel.requestRecentData(
            RecentAfterSaleListReq(
                pageIndex,
                productSourceId = tagFilterStyle2Adapter.selectedCode
            )
        )
            .observe(
                this,
                safeResultObserver(
                    errorBlock = { handleError(it); footerAdapter.updateStatus(FooterStatus.ERROR); showEmpty(); loadMoreHelper.loadFailed() },
                    block = {
                        footerAdapter.updateStatus(FooterStatus.EMPTY)
                        val oldSize = data.size
                        if (page == 0) {
                            // A refresh replaces the list rather than appending to it.
                            data.clear()
                        }
                        data.addAll(it)
                        if (page == 0) {
                            listAdapter.notifyDataSetChanged()
                        } else {
                            // With 20 rows held and 20 new ones, this notifies an insert of 20
                            // rows at position 20.
                            listAdapter.notifyItemRangeInserted(oldSize, it.size)
                        }
                        loadMoreHelper.loadCompleted(it.size)
                        if (it.size < 20) {
                            // A page of fewer than 20 rows is treated as the last, so 7 rows set
                            // the footer to COMPLETE.
                            showCompleted()
                        }
                        showEmpty()
                    }
                )
            )
    }

    /**
     * Runs last in both paths, so an empty list always ends with the footer on EMPTY.
     */
    private fun showEmpty() {
        findViewById<LinearLayout>(R.id.ll_empty_placeholder).visibility =
            if (data.isEmpty()) View.VISIBLE else View.GONE
        if (data.isEmpty()) footerAdapter.updateStatus(FooterStatus.EMPTY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_returning_recent)

        // Choosing a tag starts a swipe refresh, which reloads the list for the new source.
        tagFilterStyle2Adapter.attachRecyclerView(findViewById<RecyclerView>(R.id.filter_rcv)) {
            loadMoreHelper.startSwipeRefresh()
        }

        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)

        // Starts the first load.
        loadMoreHelper.startSwipeRefresh()
    }

    private fun showCompleted() {
        footerAdapter.updateStatus(FooterStatus.COMPLETE)
    }
}
