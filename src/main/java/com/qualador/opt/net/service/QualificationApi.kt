/*
 * Qualification calls: ID card recognition sent as a request body, and a multipart file upload
 * that returns QualificationUploadModel.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.qualification.CardRecognitionReq
import com.qualador.opt.net.model.qualification.CardRecognitionResp
import com.qualador.opt.net.model.qualification.QualificationUploadModel
import com.qualador.opt.net.net.BaseResponse

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface QualificationApi {

    /**
     * 身份证识别
     */
    @POST("sj-api/qualification/v2/person/id-card")
    suspend fun recognitionCard(@Body req: CardRecognitionReq):Response<BaseResponse<CardRecognitionResp>>

    /**
     * 文件上传：上传文件以获取链接
     */
    @Multipart
    @POST("sj-api/qualification/upload")
    suspend fun upload(@Part img: MultipartBody.Part): Response<BaseResponse<QualificationUploadModel>>
}
