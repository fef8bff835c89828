/*
 * Retrofit service for received quotes. One call fetches a page of quoted products and the other
 * confirms a price for a match.
 */
package com.qualador.opt.seller.receivedquote.receivedquotelist.net

import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both calls suspend and return the raw Response, so callers must check the HTTP status and unwrap
 * BaseResponse themselves.
 */
interface ReceivedQuoteApi {
    /**
     * 查询已收报价产品
     */
    @POST("supplier-api/supply-match/products/query")
    suspend fun loadReceivedQuoteList(@Body request: NReceivedQuoteReq):
            Response<BaseResponse<NReceivedQuoteResp>>

    /**
     * 确定价格
     */
    @POST("supplier-api/supply-match/confirm-price")
    suspend fun confirmPrice(@Body request: NConfirmPriceReq):
            Response<BaseResponse<NConfirmPriceResp>>
}
