/*
 * Cancels an after-sale return identified by returnSerialNo, sent as a GET query, and returns the
 * server's Boolean result.
 */
package com.qualador.opt.net.service.aftersale

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApplyAfterSaleDetailApi {


    /**
     * 撤销售后
     */
    @GET("recycler-api/quotation/return/cancel")
    suspend fun cancelReturnAudit(@Query("returnSerialNo") returnSerialNo: String): Response<BaseResponse<Boolean>>

}
