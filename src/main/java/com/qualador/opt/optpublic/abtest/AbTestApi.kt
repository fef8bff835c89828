/*
 * Declares the Retrofit endpoint returning experiment assignments as a string map inside
 * BaseResponse.
 */
package com.qualador.opt.optpublic.abtest

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET

interface AbTestApi {
    @GET("gatekeeper/ab-test/identity-type")
    suspend fun appAbtest(): Response<BaseResponse<Map<String, String>>>
}
