package com.qualador.optcase.impl

import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 文案
 */
interface CaseContentApi {

    /**
     * 通过编号获取文案
     */
    @GET("opt-content/case/by-code")
    suspend fun getCaseByCode(@Query("code") code: String): Response<BaseResponse<CaseContentData>>

    /**
     * 通过业务系统获取文案
     */
    @GET("opt-content/case/by-appid")
    suspend fun getCaseByAppId(@Query("appId") appId: String): Response<BaseResponse<List<CaseContentData>>>
}
