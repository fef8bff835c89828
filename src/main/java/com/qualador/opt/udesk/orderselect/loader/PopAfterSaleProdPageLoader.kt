/*
 * Loads a page of POP after-sale return products, passing the search text as the item number and a
 * page size of 20.
 */
package com.qualador.opt.udesk.orderselect.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.udesk.model.DocumentStatus
import com.qualador.opt.udesk.model.PopAfterSaleProdDocument
import com.qualador.opt.udesk.model.PopReturnProdReq
import com.qualador.opt.udesk.orderselect.OrderSelectViewModel
import com.qualador.opt.udesk.orderselect.adapter.CommonProductAdapter
import com.qualador.opt.udesk.orderselect.adapter.CommonProductViewHolder

class PopAfterSaleProdPageLoader(
    viewModel: OrderSelectViewModel,
    status: DocumentStatus,
    adapter: CommonProductAdapter<PopAfterSaleProdDocument>
) : PageLoaderImpl<PopAfterSaleProdDocument, CommonProductViewHolder<PopAfterSaleProdDocument>>(viewModel, status, adapter) {

    /**
     * The tab's status code is passed as it is, without the non-negative check the other loaders
     * apply, so a null or negative code reaches the request unchanged.
     */
    override fun doRequest(): LiveData<Result<BaseResponse<List<PopAfterSaleProdDocument>>>> = viewModel.getPopAfterSaleReturnProds(
        PopReturnProdReq(page = pageNo, size = 20, itemNo = searchText, status = status.code)
    ).asLiveData()

}
