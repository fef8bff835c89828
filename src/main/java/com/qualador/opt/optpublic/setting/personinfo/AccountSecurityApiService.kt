/*
 * Declares the Retrofit suspend endpoints for third-party account bindings and for the face
 * verification status. Each returns the Retrofit Response around a BaseResponse, so callers can
 * look at the HTTP status as well as the body.
 */
package com.qualador.opt.optpublic.setting.personinfo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.setting.personinfo.model.AccountBindResp
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountSecurityApiService {
    /**
     * id and sourceCode are sent as URL query parameters, not in a request body.
     */
    @POST("sj-api/third-party/bind/remove")
    suspend fun postAuthThirdPartyBindRemove(@Query("id") id: Int, @Query("sourceCode") sourceCode: String)
            : Response<BaseResponse<Boolean>>

    //  查询所有包含三方登录商户的账号信息
    @GET("sj-api/third-party/bind/list")
    suspend fun getAuthThirdPartyBindList() : Response<BaseResponse<List<AccountBindResp>>>

    @GET("sj-api/sj-verify/is-face-verified")
    suspend fun checkFaceVerified(): Response<BaseResponse<Boolean>>
}
