/*
 * Retrofit endpoint that fetches re-inspection info for a guaranteed-sale number sent as a query
 * parameter. It returns the raw Response, so callers check the HTTP status themselves.
 */
package com.qualador.opt.pop.product.detail.api

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.product.detail.models.PopRecheckInfoModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PopAppealAttrApi {

    @GET("supply-api/guaranteed-sale/compensations/re-inspection/info")
    suspend fun loadPopAppealAttrs(
        @Query("guaranteedSaleNo") guaranteedSaleNo: String
    ): Response<BaseResponse<PopRecheckInfoModel>>

}
