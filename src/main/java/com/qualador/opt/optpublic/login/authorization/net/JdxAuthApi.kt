/*
 * Retrofit definitions of the three Jdx calls, all POSTs with a request body, returning the whole
 * Response so status and envelope can both be read.
 */
package com.qualador.opt.optpublic.login.authorization.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.user.data.model.ThirdPartyLoginReq
import com.qualador.opt.user.data.model.ThirdPartyLoginResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface JdxAuthApi {

    /**
     * Check and bind send the same JdxBindReq, and only the path differs.
     */
    @POST("sj-api/jdx-pop/auth/bind/check")
    suspend fun jdxCheck(@Body jdxReq: JdxBindReq): Response<BaseResponse<JdxCheckResp>>


    @POST("sj-api/jdx-pop/auth/bind")
    suspend fun jdxBind(@Body jdxReq: JdxBindReq): Response<BaseResponse<Boolean>>

    @POST("sj-api/v2/auth/third-party/auth/login")
    suspend fun jdxLogin(@Body req: ThirdPartyLoginReq): Response<BaseResponse<ThirdPartyLoginResp>>

}
