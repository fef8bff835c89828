/*
 * Wraps QualificationApi for card recognition and for uploading a file, returning each call as a
 * Flow of Result. recognitionCard forwards its request unchanged, while upload first builds a
 * multipart part from the file.
 */
package com.qualador.opt.net.repo.sj

import com.qualador.opt.net.model.qualification.CardRecognitionReq
import com.qualador.opt.net.model.qualification.CardRecognitionResp
import com.qualador.opt.net.model.qualification.QualificationUploadModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.QualificationApi
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class QualificationRepo(
    internal val api: QualificationApi
){

    fun recognitionCard(req:CardRecognitionReq): Flow<Result<BaseResponse<CardRecognitionResp>>> = flowOfResult {
        api.recognitionCard(req)
    }

    fun upload(file: File): Flow<Result<BaseResponse<QualificationUploadModel>>> = flowOfResult {
        // The file's bytes become the request body with media type multipart/form-data; OkHttp
        // reads the file when the body is written, not at this line.
        val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field name multipartFile and the file's own name go into the part's
        // Content-Disposition header.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("multipartFile", file.name, requestFile)
        api.upload(body)
    }
}
