/*
 * Reads the count of unsold orders awaiting manual confirmation from two separate services, one
 * under supplier-api and one under supplier-service for POP. Each count comes back as an Int in
 * the envelope.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.GET

interface ConfirationMarkCountApi {


    //获取未销售的待人工确认订单数量
    @GET("supplier-api/supply-product/v2/get-unsale-confiration-mark-count")
    suspend fun getOptUnsaleConfirationMarkCount():Response<BaseResponse<Int>>

    //POP的未销售人工待确认数量
    @GET("supplier-service/app/items/get-unsale-confiration-mark-count")
    suspend fun getPopUnsaleConfirationMarkCount():Response<BaseResponse<Int>>
}
