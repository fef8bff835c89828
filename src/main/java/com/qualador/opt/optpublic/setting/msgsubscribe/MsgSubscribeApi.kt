/*
 * Declares the Retrofit endpoints for notification and subscription settings. Each one suspends
 * and returns the raw Response wrapping a BaseResponse.
 */
package com.qualador.opt.optpublic.setting.msgsubscribe

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MsgSubscribeApi {

    //获取-消息系统列表
    @GET("afl-opt-home/merchant-subscript/system/list/v2")
    suspend fun loadMsgSystemList(): Response<BaseResponse<List<MsgSystemRespModel>>>

    //获取-开关消息系统列表
    @GET("afl-opt-home/pht-notifycation-setting/list")
    suspend fun getMessageSetting(): Response<BaseResponse<List<AflMsgSystemRespModel>>>

    //更新订阅-消息系统
    @POST("opt-notification/merchant-subscript/system/update")
    suspend fun updateMsgSystem(@Body map: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<Any>>
    /**
     * Posts a settings change as the request body. JvmSuppressWildcards keeps the map's value type
     * as plain Any, so Retrofit sees no wildcard type.
     */
    @POST("afl-opt-home/pht-notifycation-setting/change")
    suspend fun settingChange(@Body map: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<Any>>
}
