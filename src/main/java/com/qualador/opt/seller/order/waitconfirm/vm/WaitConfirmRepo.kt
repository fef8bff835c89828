/*
 * Exposes the wait-confirm supply API to the view model as result flows. Each method passes one
 * SupplyProductV2Api call to flowOfResult, so callers receive Result-wrapped responses instead of
 * calling the API directly. The repo keeps no state beyond the injected api.
 */
package com.qualador.opt.seller.order.waitconfirm.vm

import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.model.pop.OneKeyAuctionReq
import com.qualador.opt.net.model.supplyorder.BatchConfirmResponseModel
import com.qualador.opt.net.model.supplyorder.OptNeedConfirmResp
import com.qualador.opt.net.model.supplyorder.ProductAdvancedTabRsp
import com.qualador.opt.net.model.supplyorder.WaitConfirmProductReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.popproduct.ConfirmSaleSmuggleReq
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api
import com.qualador.opt.user.OptUserService
import kotlinx.coroutines.flow.Flow

class WaitConfirmRepo(private val api: SupplyProductV2Api) {

    fun batchConfirm(req: OneKeyAuctionReq) =
        flowOfResult { api.productsConfirmSync(req) }

    fun checkConfirmStatus(productType: Int) =
        flowOfResult {
            api.checkOptBatchBidStatus(productType)
        }

    /**
     * Takes the same search request as the list call below, but calls a different endpoint.
     */
    fun needConfirmProductInfoSync(searchParams: WaitConfirmProductReq) =
        flowOfResult { api.needConfirmProductInfoSync(searchParams) }

    fun needConfirmProductListV2Sync(searchParams: WaitConfirmProductReq) =
        flowOfResult { api.needConfirmProductListV2Sync(searchParams) }

    /**
     * Unlike its siblings, this one declares its return type explicitly.
     */
    fun queryOptProductAdvFilter(sceneCode: Int): Flow<Result<BaseResponse<List<ProductAdvancedTabRsp>>>> =
        flowOfResult {api.queryOptProductAdvFilter(sceneCode)}

    /**
     * The merchant id is looked up from OptUserService inside the flowOfResult block, not when the
     * repo is created.
     */
    fun smuggledConfirm() = flowOfResult {
        api.smuggledConfirm(
            ConfirmSaleSmuggleReq(
                ServiceManager.getService(OptUserService::class.java).getMerchantId()
            )
        )
    }
}
