/*
 * Fetches status from StatusService with no arguments and returns the raw Retrofit Response. It
 * suspends, so call it from a coroutine.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_client.service.StatusService
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.StatusResp
import retrofit2.Response

suspend fun requestStatus(): Response<BaseApiResponse<StatusResp>> {
    return EvidenceClient.get().createService(StatusService::class.java).getStatus()
}
