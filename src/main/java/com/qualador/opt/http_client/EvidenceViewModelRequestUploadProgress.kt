/*
 * Requests progress from ProgressService with the local flag and returns the raw Retrofit
 * Response. loadLocalProgress builds the same body type from ProgressManager without a request.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_client.service.ProgressService
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.ProgressListResp
import retrofit2.Response

suspend fun requestUploadProgress(local: Boolean): Response<BaseApiResponse<ProgressListResp>> {
    return EvidenceClient.get().createService(ProgressService::class.java).getUploadProgress(local)
}
