/*
 * Retrofit interface whose one POST fetches the credentials LogUploader uses to build its client.
 */
package com.qualador.opt.ace.upload

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.POST

interface LogUploadApi{
    /**
     * 获取日志上传凭证
     */
    @POST("sj-api/sls/sts/credentials")
    suspend fun getCredentials(): Response<BaseResponse<UploadTokenResp>>
}
