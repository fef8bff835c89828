/*
 * Posts a merchant avatar request to the sj-api profile endpoint and returns the server's Boolean
 * result.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.NUploadAvatarReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadAvatarApi {

    @POST("sj-api/merchant/profile/avatar")
    suspend fun uploadAvatar(@Body req: NUploadAvatarReq): Response<BaseResponse<Boolean>>
}
