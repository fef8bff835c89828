/*
 * Wraps the supply product API call that confirms batch auction prices so the server response
 * arrives as a Flow of Result values.
 */
package com.qualador.opt.seller.order.batchconfirmsale.data

import com.qualador.opt.net.model.supplyorder.NBatchConfirmPriceReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.supplyorder.SupplyProductApi
import kotlinx.coroutines.flow.Flow

class SupplyProductRepo(private val api: SupplyProductApi) {
    fun confirmBatchAuctionPostSync(batchConfirmPriceReq: NBatchConfirmPriceReq): Flow<Result<BaseResponse<Boolean>>> =
        flowOfResult {
            // The request object is passed straight to the API call.
            api.confirmBatchAuctionPostSync(batchConfirmPriceReq)
        }
}
