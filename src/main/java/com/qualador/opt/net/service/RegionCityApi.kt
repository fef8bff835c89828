package com.qualador.opt.net.service

import com.qualador.opt.net.model.ChildRegion
import com.qualador.opt.net.model.NProvinceDetailModelResp
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 省份及城市区域接口
 */
interface RegionCityApi {

    //省份详情接口
    @GET("supplier-api/operation-centre/by-provinceId")
    suspend fun getProvinceDetail(@Query("provinceId") provinceId: Int): Response<BaseResponse<NProvinceDetailModelResp>>


    //获取全部城市区域
    @GET("opt-resource/region/cities/all")
    suspend fun getRegionAllCity(): Response<BaseResponse<List<ChildRegion>?>>

}
