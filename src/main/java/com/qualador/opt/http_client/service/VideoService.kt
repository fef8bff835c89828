/*
 * Retrofit call that posts a VideoReq body to /video and returns a VideoActionResp in the
 * envelope; as a suspend function it must run inside a coroutine.
 */
package com.qualador.opt.http_client.service

import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.VideoActionResp
import com.qualador.opt.http_server.service.model.api.VideoReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoService {
    @POST("/video")
    suspend fun postAction(@Body body: VideoReq): Response<BaseApiResponse<VideoActionResp>>
}
