/*
 * Retrofit call that fetches a file list filtered by a numeric status, sending the isLocal flag as
 * a request header.
 */
package com.qualador.opt.http_client.service

import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.FileListRsp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface FileListService {
    /**
     * Omitted arguments default to status 0 and an isLocal header of false.
     */
    @GET("/filelist")
    suspend fun getUnUploadList(
        @Header("isLocal") isLocal: Boolean = false,
        @Query("status") status: Int = 0): Response<BaseApiResponse<FileListRsp>>
}
