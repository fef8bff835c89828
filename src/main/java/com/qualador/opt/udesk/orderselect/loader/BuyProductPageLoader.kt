/*
 * Fetches a page of buy product documents. The request is built from the current page number, the
 * tab's status code and the search text used as the product number.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.udesk.model.BuyProductDocument
import com.qualador.opt.udesk.model.BuyProductReq
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.orderselect.OrderSelectViewModel
import com.qualador.opt.udesk.orderselect.adapter.BuyProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.BuyProductViewHolder

class BuyProductPageLoader(
    viewModel: OrderSelectViewModel,
    status: DocumentStatus,
    adapter: BuyProductAdapter
) : PageLoaderImpl<BuyProductDocument, BuyProductViewHolder>(viewModel, status, adapter) {

    /**
     * getBuyProduct already returns LiveData, so unlike the other loaders no conversion is applied
     * here.
     */
    override fun doRequest(): LiveData<Result<BaseResponse<List<BuyProductDocument>>>> = viewModel.getBuyProduct(
        BuyProductReq(pageNo, status = status.code, productNo = searchText)
    )

}
