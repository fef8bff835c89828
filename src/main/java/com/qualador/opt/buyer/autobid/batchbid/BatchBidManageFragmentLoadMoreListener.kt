/*
 * Forwards refresh and load-more events to the fragment. Before reloading, it copies the helper's
 * page index into the fragment's shared bid request.
 */
package com.qualador.opt.buyer.autobid.batchbid

import com.qualador.framelibrary.RecyclerViewLoadMoreHelper

class BatchBidManageFragmentLoadMoreListener(
    private val fragment: BatchBidManageFragment
) : RecyclerViewLoadMoreHelper.Listener {

    override fun onRefreshListener() {
        fragment.apply {
            // Refreshing also clears the selection and currentFragment, so no earlier choice
            // carries into the reloaded list.
            adapter.unSelectAll()
            fragment.currentFragment = null
            bidReq.pageIndex = loadMoreHelper.pageIndex
            bidListPresenter.loadBidList(bidReq)
        }
    }

    override fun onStartLoadMore() {
        fragment.apply {
            bidReq.pageIndex = loadMoreHelper.pageIndex
            bidListPresenter.loadBidList(bidReq)
        }
    }

}
