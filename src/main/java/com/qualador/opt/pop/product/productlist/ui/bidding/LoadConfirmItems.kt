/*
 * Writes the paging fields into the shared request before asking the view model for one page, so
 * filters set elsewhere go with every page request.
 */
package com.qualador.opt.pop.product.productlist.ui.bidding

import android.widget.CheckBox
import com.qualador.opt.net.model.pop.PopWaitConfirmResp
import com.qualador.opt.net.net.Result
import com.qualador.opt.pop.R
import kotlinx.coroutines.flow.Flow

/**
 * 分页获取数据
 */
internal suspend fun PopBiddingFragment.loadConfirmItems(pageIndex: Int, totalPage: Int): Flow<Result<List<PopWaitConfirmResp.Item>>> {
    popWaitConfirmReq.apply {
        this.pageIndex = pageIndex
        this.pageSize = 30
        // Loading the first page resets the selection: adapter picks are cleared, select-all is
        // unchecked and the status is refreshed.
        if (pageIndex == 0) {
            adapter.clearAllSelect()
            requireView().findViewById<CheckBox>(R.id.selectAllCb).isChecked = false
            refreshShangPaiStatus()
        }
    }
    return viewModel.getConfirmItems(popWaitConfirmReq)
}
