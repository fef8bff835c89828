/*
 * Calls FileListService.getUnUploadList with the local flag passed through and returns the raw
 * Retrofit Response. Checking status and body is left to the caller.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_client.service.FileListService
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.FileListRsp
import retrofit2.Response

suspend fun requestUnUploadList(local: Boolean): Response<BaseApiResponse<FileListRsp>> {
    return EvidenceClient.get().createService(FileListService::class.java).getUnUploadList(local)
}
