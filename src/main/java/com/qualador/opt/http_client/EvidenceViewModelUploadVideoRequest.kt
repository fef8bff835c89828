/*
 * Builds a FileService from the shared EvidenceClient and sends an "upload" action for the id; its
 * return type matches what suspendRequest expects from apiRequest.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_client.service.FileService
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.FileActionBody
import retrofit2.Response

suspend fun uploadVideoRequest(local: Boolean, id: String): Response<BaseApiResponse<Any>> {
    val service =
        EvidenceClient.get().createService(FileService::class.java)
    return service.controlFile(
        local,
        FileActionBody("upload", id)
    )
}
