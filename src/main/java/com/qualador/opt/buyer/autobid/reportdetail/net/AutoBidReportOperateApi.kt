/*
 * Declares a suspend Retrofit POST that sends a map body to delete auto-bid report goods and
 * returns the full Response wrapping a Boolean.
 */
package com.qualador.opt.buyer.autobid.reportdetail.net

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AutoBidReportOperateApi {
    @POST("recycler-api/auto/quoting/my/quote/goods/delete")
    suspend fun autoBidReportDelete(
        @Body param: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<Boolean>>
}
