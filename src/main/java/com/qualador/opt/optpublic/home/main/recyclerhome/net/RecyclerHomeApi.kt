/*
 * Retrofit GET endpoints for the recycler home screen: section business data, merchant simplified
 * info, adverts and the home list. Each is a suspend call returning a Response that wraps
 * BaseResponse.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.home.main.SimpleInfo
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerActionResp
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerHomeAvertResp
import com.qualador.opt.optpublic.home.main.recyclerhome.data.SectionBusinessData

import retrofit2.Response
import retrofit2.http.GET

interface RecyclerHomeApi {

    @GET("sj-api/opt-content/home/section-business-data/query")
    suspend fun getSoldQuantity(): Response<BaseResponse<List<SectionBusinessData>>>

    @GET("sj-api/merchant/v4/home/v2/merchant-simplified-info")
    suspend fun loadHomeSimple(): Response<BaseResponse<SimpleInfo>>

    @GET("opt-content/ad-content/new")
    suspend fun loadHomeAdvert(): Response<BaseResponse<List<NRecyclerHomeAvertResp>>>

    /**
     * Unlike the other paths, the leading slash makes this one absolute from the base URL's host,
     * dropping any path segment in the base URL.
     */
    @GET("/opt-content/home/v2/list")
    suspend fun loadHomeDataV2(): Response<BaseResponse<List<NRecyclerActionResp>>>
}
