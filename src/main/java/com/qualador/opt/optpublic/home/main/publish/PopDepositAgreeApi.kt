/*
 * Retrofit declarations for checking and confirming the old-user agreement, and for asking whether
 * item drafts exist. Each is a suspend call returning the raw Response around a BaseResponse.
 */
package com.qualador.opt.optpublic.home.main.publish

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.home.main.publish.draft.DraftNumberResp

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

interface PopDepositAgreeApi {

    // ePOP老用户同意类型
    @GET("sj-api/merchant-permit/old-pop/check")
    suspend fun getDepositInfo(): Response<BaseResponse<PopDepositAgreeModel>>

    // ePOP老用户同意
    @POST("sj-api/merchant-permit/old-pop/confirm")
    suspend fun depositAgree(): Response<BaseResponse<Boolean>>


    /**
     * This uses a different path prefix from the two agreement endpoints.
     */
    @GET("opt-presupply-api/app/item-drafts/has-drafts")
    suspend fun hasDrafts(): Response<BaseResponse<DraftNumberResp>>
}
