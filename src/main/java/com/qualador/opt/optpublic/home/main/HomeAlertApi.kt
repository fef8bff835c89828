/*
 * Retrofit service for the home screen's network calls: announcements and their confirmation
 * checks, merchant summary, ads, popup messages and read marks, pop-layer triggers, the home
 * dialog check, pending counts, debt and settlement progress. Every method except
 * getPopDataByRoute is a suspend call returning Response<BaseResponse<T>>, so callers check HTTP
 * status and body themselves.
 */
package com.qualador.opt.optpublic.home.main

import com.qualador.opt.net.model.NAnnouncementContentResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.home.main.recyclerhome.data.NRecyclerHomeAvertResp
import com.qualador.opt.optpublic.home.main.servicehome.bean.SettledProgressResponse
import com.qualador.opt.optpublic.home.main.servicehome.bean.WaitConfirmResponse
import com.qualador.opt.optpublic.home.notice.model.MessagePopInfo
import com.qualador.opt.poplayer.PopData
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeAlertApi {

    //拉取公告
    @GET("opt-content/notice/content")
    suspend fun getAnnouncementInfo(): Response<BaseResponse<List<NAnnouncementContentResp>>>

    //未确认协议检测
    @GET("sj-api/opt-content/confirm/agreement")
    suspend fun confirmAgreement(@Query("confirmType") confirmType: Int) :  Response<BaseResponse<Boolean>>

    //未确认检测
    @GET("opt-content/notice/confirm")
    suspend fun confirmAnnouncement(@Query("noticeId") noticeId: Int) :  Response<BaseResponse<Boolean>>

    @GET("sj-api/merchant/v4/home/v2/merchant-simplified-info")
    suspend fun getSimpleInfo(): Response<BaseResponse<SimpleInfo>>


    //搭载在首页使用
    @GET("opt-content/ad-content/new")
    suspend fun loadHomeAdvert(): Response<BaseResponse<List<NRecyclerHomeAvertResp>>>

    //拉取弹窗信息
    @POST("opt-notification/popup-message/get-popup-message-by-user/v2")
    suspend fun loadHomeMessage(): Response<BaseResponse<List<MessagePopInfo>>>

    //已读信息
    @POST("opt-notification/popup-message/mark-read")
    suspend fun readHomeMessage(@Body messagePopRead: MessagePopRead): Response<BaseResponse<Boolean>>


    /**
     * Returns a Call rather than suspending, so the caller chooses execute or enqueue; the leading
     * slash resolves the path from the host root, unlike relative paths such as
     * opt-content/notice/content, which keep the base URL's path.
     */
    @POST("/sj-api/api/platform/triggerconfig")
    fun getPopDataByRoute(@Body body: PopDataByRouteReq?): Call<BaseResponse<List<PopData>>>

    //首页弹窗接口
    @POST("/sj-api/opt-content/ad-content/confirm-popup-windows-check")
    suspend fun getTargetDialog() : Response<BaseResponse<TargetDialogResp>>

    @GET("/supply-api/statistics/wait/confirm")
    suspend fun getShangpaiNum(): Response<BaseResponse<WaitConfirmResponse.Data>>

    /**
     * The response body parses into DebtResp, whose fields default to zero.
     */
    @POST("opt-settlement-api/order/wait/summary")
    suspend fun getDebt() : Response<BaseResponse<DebtResp>>

    @GET("/sj-api/qualification/v3/merchant-settled-progress/query")
    suspend fun getSettledProgress(): Response<BaseResponse<SettledProgressResponse>>

}
