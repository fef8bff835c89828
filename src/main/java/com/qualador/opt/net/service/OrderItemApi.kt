/*
 * Two cancellation calls for a supply order. A POST with FillLogisticsInfoCancelReq cancels a
 * shipment appointment, and a GET with the order number as a query parameter cancels the order
 * itself.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.FillLogisticsInfoCancelReq
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderItemApi {
    @POST("supplier-api/order/shipment/appointment/cancel")
    suspend fun cancelAppointmentSF(@Body cancelReq: FillLogisticsInfoCancelReq): Response<BaseResponse<Boolean>>

    @GET("supplier-api/order/cancel")
    suspend fun cancelSupplyOrderNoGet(@Query("supplyOrderNo") supplyOrderNo: String): Response<BaseResponse<Boolean>>
}
