/*
 * Retrofit endpoint that loads the report detail with a suspending GET. goodsCode is non-null
 * here, so a caller holding a nullable code must resolve it before calling.
 */
package com.qualador.opt.buyer.autobid.reportdetail.net

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AutoBidReportDetailApi {

    /**
     * 加载详情页
     */
    @GET("recycler-api/auto/quoting/my/quote/goods/detail")
    suspend fun loadAutoBidReportDetail(
        @Query("goodsCode") goodsCode: String,
        @Query("entrancePageType") type: Int
    ): Response<BaseResponse<AutoBidReportDetailRespModel>>
}
