/*
 * Retrofit endpoint that posts a re-inspection appeal with a free-form map as the request body.
 * @JvmSuppressWildcards keeps the value type Retrofit sees concrete.
 */
package com.qualador.opt.pop.product.detail.api

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PopAppealCommitApi {

    @POST("supply-api/guaranteed-sale/compensations/re-inspection")
    suspend fun createAppeal(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<Boolean>>
}
