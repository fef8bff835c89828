package com.qualador.opt.http_client.service

import com.qualador.opt.http_server.service.model.BaseApiResponse
import com.qualador.opt.http_server.service.model.api.FileActionBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FileService {
    /**
     * The body is serialized by the Retrofit converter; the data is typed Any (nullable in the
     * envelope), so callers cast it or ignore it.
     */
    @POST("/file")
    suspend fun controlFile(@Header("isLocal") isLocal: Boolean = false,
                            @Body fileActionBody: FileActionBody
    ): Response<BaseApiResponse<Any>>
}
