/*
 * Retrofit endpoint that posts a logistics change request as the body and returns the raw HTTP
 * response wrapping a Boolean.
 */
package com.qualador.opt.seller.order.orderdetails.data

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ChangeExpressInfoApi {
    @POST("supplier-api/order/v2/logistics/modify")
    suspend fun getLogisticsModify(@Body data: LogisticsModifyReq): Response<BaseResponse<Boolean>>
}
