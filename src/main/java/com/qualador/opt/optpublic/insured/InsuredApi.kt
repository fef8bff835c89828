/*
 * This Retrofit endpoint posts insurance parameters to the insure-fee calculation and gets back a
 * wrapped numeric fee that may be null.
 */
package com.qualador.opt.optpublic.insured

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface InsuredApi {

    @POST("supply-api/logistics/calculate/insure-fee")
    suspend fun getSupportCoupon(
        @Body param: InsuredParam
    ): Response<BaseResponse<Number?>>

}
