/*
 * Declares a Retrofit POST call that sends a merchant summary request as the JSON body.
 */
package com.qualador.opt.widget

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface WidgetApiService {

    /**
     * The raw Response keeps the HTTP status alongside the BaseResponse body.
     */
    @POST("sj-api/merchant/v4/summary-statistics/query")
    suspend fun getMerchantSummary(@Body model:MerchantSummaryReq): Response<BaseResponse<MerchantSummaryModel>>
}
