/*
 * Declares endpoints for app versions: a POST to a URL supplied by the caller, the version detail
 * for the current version, the version history list and the privacy-policy table.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.NHistoryVersionReq
import com.qualador.opt.net.model.UpdateReq
import com.qualador.opt.net.model.UpdateRsp
import com.qualador.opt.net.model.optcontent.AppVersionInfo
import com.qualador.opt.net.model.optcontent.PrivacyListResp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface UpdateApi {

    @POST
    suspend fun updateVersion(
        @Url url: String,
        @Body request: UpdateReq
    ): Response<BaseResponse<UpdateRsp>>

    /**
     * 获取更新信息
     */
    @GET("opt-content/app-update-popup/version-detail/v2")
    suspend fun loadVersion(@Query("currentVersion") currentVersion: String): Response<BaseResponse<AppVersionInfo>>

    /**
     * 获取历史版本更新信息
     *
     * @param req 参数封装
     */
    @POST("opt-content/app-update-popup/version-detail/history/v2")
    suspend fun historyVersion(@Body req: NHistoryVersionReq): Response<BaseResponse<List<AppVersionInfo>>>


    /**
     * 获取隐私政策更新信息
     */
    @GET("opt-content/platform-rule/table/privacy-policy")
    suspend fun getPrivacyList(): Response<BaseResponse<List<PrivacyListResp>>>

}
