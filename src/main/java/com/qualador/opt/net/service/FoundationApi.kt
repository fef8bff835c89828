package com.qualador.opt.net.service

import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.GET

/**
 * This is the same endpoint as RegionCityApi.getRegionAllCity, but here the list is non-nullable.
 */
interface FoundationApi {


    //获取全部城市区域
    @GET("opt-resource/region/cities/all")
    suspend fun foundationRegionAllGet():Response<BaseResponse<List<ChildRegion>>>
}
