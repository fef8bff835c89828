package com.qualador.opt.net.service

import com.qualador.opt.net.model.CategoryHikeItem
import com.qualador.opt.net.model.NAdvertModelV2Resp
import com.qualador.opt.net.model.PriceHikeItem
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 广告及市场提价排行接口
 */
interface AppRankingApi {
    //广告
    @GET("opt-content/ad-content/new")
    suspend fun getAd(): Response<BaseResponse<List<NAdvertModelV2Resp>>>


    //市场提价查询
    @POST("supply-api/ranking/v2/price-hike/search")
    suspend fun getRankHikeByMap(@Body map: Map<String, String>): Response<BaseResponse<List<PriceHikeItem>>>

    //市场提价分类
    @GET("supply-api/ranking/v2/price-hike/categories")
    suspend fun getRankCategory(): Response<BaseResponse<List<CategoryHikeItem>>>

}
