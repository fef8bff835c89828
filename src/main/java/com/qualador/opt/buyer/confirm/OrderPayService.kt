/*
 * Declares the Retrofit POST that sends a CheckRiskReq as its body and returns the raw Response
 * wrapping BaseResponse.
 */
package com.qualador.opt.buyer.confirm

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderPayService {
    @POST("recycler-order-api/recycler/check/risk/before/accept")
    suspend fun checkRiskBeforePay(@Body req: CheckRiskReq): Response<BaseResponse<Any>>
}
