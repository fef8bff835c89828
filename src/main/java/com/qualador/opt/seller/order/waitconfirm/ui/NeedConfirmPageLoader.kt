/*
 * Loads one page of products that await confirmation. It writes the page into the fragment's
 * shared search request and requests the list. Errors go to ShowErrorHandler and responses go to
 * NeedConfirmSuccessHandler.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.net.Result
import com.qualador.opt.optpublic.widget.recyclerview.core.requester.emitResultWithResponse
import kotlinx.coroutines.flow.Flow

internal class NeedConfirmPageLoader(private val fragment: WaitConfirmProductListFragment) {
    suspend operator fun invoke(page: Int, size: Int): Flow<Result<List<ProductItem>>> {
        fragment.productListSearchReq.pageIndex = page
        fragment.productListSearchReq.pageSize = 30

        // Only the first page shows the loading indicator; NeedConfirmSuccessHandler hides it
        // again.
        if (page == 0) {
            fragment.showLoading()
        }
        return fragment.viewModel.needConfirmProductListV2Sync(fragment.productListSearchReq)
            .emitResultWithResponse(ShowErrorHandler(fragment), NeedConfirmSuccessHandler(fragment, page))
    }
}
