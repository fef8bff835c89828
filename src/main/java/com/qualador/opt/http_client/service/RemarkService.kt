/*
 * Retrofit call that posts a RemarkReq body to /remark and gets back a RemarkInfo; HTTP error
 * codes come back as a Response instead of throwing.
 */
package com.qualador.opt.http_client.service

import com.qualador.opt.http_server.db.model.RemarkInfo
import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.RemarkReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RemarkService {
    @POST("/remark")
    suspend fun remark(
        @Body remarkReq: RemarkReq
    ): Response<BaseApiResponse<RemarkInfo>>
}
