/*
 * Retrofit service with two suspend calls: one posts a transaction request and one reads a trade's
 * status by id. Both return the raw Response, so callers check the HTTP result and unwrap
 * BaseResponse themselves.
 */
package com.qualador.opt.optpublic.web.jdpay

import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PayApi {

    /**
     * The leading slash makes Retrofit resolve this path against the base URL's host, dropping any
     * path the base URL has.
     */
    @POST( "/opt-payment/transactions")
    suspend fun acceptTransactions(
        @Body req: JDPayAcceptReq,
    ) : Response<BaseResponse<NPayAcceptResp>>


    /**
     * The tradeId argument fills the {tradeId} segment and is URL-encoded by Retrofit.
     */
    @GET("/opt-payment/trades/{tradeId}/status")
    suspend fun checkPaymentStatusById(
        @Path("tradeId") tradeId : String
    ) : Response<BaseResponse<NCheckedPaymentStatusResp>>
}
