/*
 * Confirms a notice: the Int passed as category is sent as the noticeId query parameter. The
 * Boolean result may be null.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeActivityApi {
    @GET("opt-content/notice/confirm")
    suspend fun confirmAnnouncement(@Query("noticeId") category: Int): Response<BaseResponse<Boolean?>>

}
