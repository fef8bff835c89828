/*
 * Asks FileService to apply a file action to the given id, passing the local flag through
 * unchanged, and returns the raw Retrofit Response.
 */
package com.qualador.opt.http_client

import com.qualador.opt.http_client.service.FileService
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.FileActionBody
import retrofit2.Response

suspend fun requestSaveVideo(local: Boolean, id: String): Response<BaseApiResponse<Any>> {
    return EvidenceClient.get().createService(FileService::class.java).controlFile(
        local,
        FileActionBody("save", id)
    )
}
