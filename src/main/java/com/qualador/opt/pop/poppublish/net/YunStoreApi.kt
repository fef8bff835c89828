/*
 * Declares Retrofit suspend POST endpoints whose results arrive as a raw Response wrapping a
 * BaseResponse of YunPersonnelModel.
 */
package com.qualador.opt.pop.poppublish.net

import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface YunStoreApi {

    /**
     * 云仓人员绑定
     */
    @POST("supply-pop-api/app/item-drafts/inspection-bind-V2")
    suspend fun bindYunPersonnel(@Body req: YunStoreBindReq): Response<BaseResponse<YunPersonnelModel>>

    /**
     * Returns the same result type as bindYunPersonnel, but takes a JdxYunStoreReq body.
     */
    @POST("supplier-service/app/item-drafts/get/JdxInfoV2")
    suspend fun getJdxInfo(@Body req: JdxYunStoreReq): Response<BaseResponse<YunPersonnelModel>>

}
