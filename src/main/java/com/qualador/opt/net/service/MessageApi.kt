/*
 * Retrofit calls for the message centre and for a separate site-message service under
 * afl-opt-home. They cover marking messages read, listing, deleting, counting unread, reporting
 * the last view time, syncing the home page, binding a push device, and polling for banner
 * messages. Every call is a suspend POST, including those without a body, and returns the raw
 * Response for the caller to check.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.AflJPushBindReq
import com.qualador.opt.net.model.AflMsgBannerReq
import com.qualador.opt.net.model.AflMsgBannerResp
import com.qualador.opt.net.model.AflOneReadReq
import com.qualador.opt.net.model.HomePageMessageResp
import com.qualador.opt.net.model.MessageDeleteReq
import com.qualador.opt.net.model.MessageLastViewReq
import com.qualador.opt.net.model.NMessageReadReq
import com.qualador.opt.net.model.NMessageReq
import com.qualador.opt.net.model.NMessageResp
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MessageApi {

    /**
     *消息服务 消息已读
     */
    @POST("opt-notification/message/v2/read")
    suspend fun messageRead(@Body nMessageReadReq: NMessageReadReq): Response<BaseResponse<Boolean>>


    /**
     *消息服务 消息已读
     */
    @POST("opt-notification/message/v2/read")
    suspend fun messageReadSync(@Body nMessageReadReq: NMessageReadReq): Response<BaseResponse<Boolean>>


    /**
     *消息服务 消息列表
     */
    @POST("sj-api/opt-notification/message/list")
    suspend fun messagePageList(@Body nMessageReq: NMessageReq): Response<BaseResponse<List<NMessageResp>?>>


    /**
     * 上传消息查看时间
     *
     */
    @POST("opt-notification/message/last-view")
    suspend fun lastViewMessageTime(@Body messageLastViewReq: MessageLastViewReq): Response<BaseResponse<String>>

    /**
     * 首页消息同步
     *
     */
    @POST("sj-api/opt-notification/message/v2/home/page")
    suspend fun messageHomePageSync(): Response<BaseResponse<HomePageMessageResp>>

    /**
     *删除消息
     */
    @POST("opt-notification/message/delete")
    suspend fun messageDelete(@Body messageDeleteReq: MessageDeleteReq): Response<BaseResponse<Boolean>>

    /**
     *未读消息数量
     */
    @POST("opt-notification/message/count")
    suspend fun messageNoReadCount(): Response<BaseResponse<Int>>
    /**
     *找爆款绑定推送设备
     */
    @POST("afl-opt-home/pht-jpush-device-mapping/bind")
    suspend fun jpushBind(@Body aflJPushBindReq: AflJPushBindReq): Response<BaseResponse<Boolean>>


    /**
     *找爆款单条消息接口
     */
    @POST("afl-opt-home/online-station-message/one-read")
    suspend fun oneRead(@Body aflOneReadReq: AflOneReadReq): Response<BaseResponse<BaseResponse<Boolean>>>

    /**
     *找爆款所有消息已读
     */
    @POST("afl-opt-home/online-station-message/all-read")
    suspend fun allRead(@Body aflOneReadReq: Map<String, @JvmSuppressWildcards Any>?): Response<BaseResponse<Boolean>>

    /**
     *找爆款消息轮询接口
     */
    @POST("afl-opt-home/online-station-message/rolling-query")
    suspend fun rollingQuery(@Body aflOneReadReq: AflMsgBannerReq): Response<BaseResponse<AflMsgBannerResp>>
}
