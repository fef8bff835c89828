/*
 * Retrofit calls for after-sale tracking: local or courier logistics for an order, logistics for a
 * return by its serial number, a delivery reminder, and cancelling a return item. Each is a
 * suspend function that must run inside a coroutine. Each returns the raw Response, so the caller
 * checks the HTTP status before reading the envelope.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.aftersale.NLocalLogisticsModel
import com.qualador.opt.net.model.aftersale.NLogisticsModel
import com.qualador.opt.net.model.aftersale.RemindDeliverReq
import com.qualador.opt.net.model.aftersale.RemindReasonModel
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AfterSaleDetailApi {

    /**
     * The model inside the envelope is nullable, both here and in the two logistics calls below. A
     * successful call may therefore carry no logistics data.
     */
    @GET("recycler-api/recycler/order/logistics/local")
    suspend fun getLocalLogistics(@Query("orderNo") orderNo: String): Response<BaseResponse<NLocalLogisticsModel?>>

    @GET("recycler-api/recycler/order/logistics")
    suspend fun getOrderLogistics(@Query("orderNo") orderNo: String): Response<BaseResponse<NLogisticsModel?>>

    /**
     * 售后物流轨迹
     */
    @GET("recycler-api/quotation/return/logistics")
    suspend fun getAfterSaleLogistics(@Query("returnSerialNo") returnSerialNo: String): Response<BaseResponse<NLogisticsModel?>>

    /**
     * 提醒发货
     */
    @POST("recycler-order-api/recycler-order/product/remind/deliver/v3")
    suspend fun remindDeliver(@Body remindDeliverReq: RemindDeliverReq): Response<BaseResponse<RemindReasonModel>>

    /**
     * 取消退货
     */
    @GET("recycler-api/order/product/return/cancel")
    suspend fun cancelReturnGoods(@Query("returnItemId") returnItemId: Int): Response<BaseResponse<Boolean>>

}
