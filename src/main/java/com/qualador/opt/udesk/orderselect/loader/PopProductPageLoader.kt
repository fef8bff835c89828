/*
 * Supplies the request for the POP product list. The inherited PageLoaderImpl holds the view
 * model, the status, the search text and the page number, and doRequest reads them to build one
 * PopProductReq per page. The view model's flow is then turned into LiveData.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.model.PopProductDocument
import com.qualador.opt.udesk.model.PopProductReq
import com.qualador.opt.udesk.orderselect.OrderSelectViewModel
import com.qualador.opt.udesk.orderselect.adapter.PopProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.PopProductViewHolder

class PopProductPageLoader(
    viewModel: OrderSelectViewModel,
    status: DocumentStatus,
    adapter: PopProductAdapter
) : PageLoaderImpl<PopProductDocument, PopProductViewHolder>(viewModel, status, adapter) {

    override fun doRequest(): LiveData<Result<BaseResponse<List<PopProductDocument>>>> {
        return viewModel.getPopProducts(
            PopProductReq(
                keyword = searchText,
                pageIndex = pageNo,
                pageSize = 20,
                status = status.code?.takeIf { it > -1 }
            )
        ).asLiveData()
    }

}
