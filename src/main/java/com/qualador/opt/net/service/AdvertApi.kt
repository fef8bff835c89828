/*
 * Both suspend GET calls read the same ad-content path. The converter parses the body into a
 * different model list for each.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.NAdContentResp
import com.qualador.opt.net.model.NAdvertModelV2Resp
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.GET

interface AdvertApi {
    @GET("opt-content/ad-content/new")
    suspend fun getAdvertContent(): Response<BaseResponse<ArrayList<NAdContentResp>>>

    /**
     * This is the same path as getAdvertContent and is sent as its own request. Only the element
     * type the reply is parsed into differs.
     */
    @GET("opt-content/ad-content/new")
    suspend fun loadAllAdvertV2(): Response<BaseResponse<List<NAdvertModelV2Resp>>>
}
