/*
 * Posts a VideoReq to VideoService.postAction through a service built by EvidenceClient. It
 * returns the raw Retrofit Response, leaving status and body checks to the caller.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_client.service.VideoService
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.VideoActionResp
import com.qualador.opt.http_server.service.model.api.VideoReq
import retrofit2.Response

suspend fun requestVideoAction(body: VideoReq): Response<BaseApiResponse<VideoActionResp>> {
    return EvidenceClient.get().createService(VideoService::class.java).postAction(body)
}
