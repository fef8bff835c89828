/*
 * Loads a page of seller transaction records from a DaiPaiBillListReq body, and separately loads
 * the transaction filter options through a POST with no body. Both payloads are nullable, so a
 * successful reply may carry null.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.DaiPaiBillListReq
import com.qualador.opt.net.model.SellerBillListResp
import com.qualador.opt.net.model.TractionFilterModelResp
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DaiPaiBillApi {

    /**
     * 卖家交易记录列表数据(代拍账单)
     */
    @POST("supplier-api/supplier/v2/transaction")
    suspend fun getSellerBillList(@Body req: DaiPaiBillListReq): Response<BaseResponse<SellerBillListResp?>>

    /**
     * 交易记录筛选条件
     */
    @POST("supplier-api/supplier/v2/transaction/filter")
    suspend fun loadTransactionFilter(): Response<BaseResponse<List<TractionFilterModelResp>?>>
}
