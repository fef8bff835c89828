/*
 * Uploads one image as a single multipart part to a scan endpoint and receives a list of strings
 * read from it. The list may hold several entries or none.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.net.BaseResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AttachmentUploadApi {

    /**
     * 上传图片
     * @param image MultipartBody.Part
     * @return Response<BaseResponse<List<String>>>
     */
    @Multipart
    @POST("sj-api/image/scan/imei/v2")
    suspend fun getOCRImeiFromImageV2(@Part image: MultipartBody.Part): Response<BaseResponse<List<String>>>
}
