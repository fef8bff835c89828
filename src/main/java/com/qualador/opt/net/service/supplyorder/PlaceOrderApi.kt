/*
 * Two calls around placing an order: a merchant-info check posted before the order is placed, and
 * a notification fetched for order creation. Both declare a JSON Content-Type header and return
 * their own response model inside BaseResponse.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.model.supplyorder.CheckMerchantInfoReq
import com.qualador.opt.net.model.supplyorder.CheckMerchantInfoRsp
import com.qualador.opt.net.model.supplyorder.CreateOrderNotificationRsp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface PlaceOrderApi {

    //    下单前检查
    @POST("supplier-api/order/v2/place-order-checking")
    @Headers("Content-Type:application/json")
    suspend fun checkMerchantInfo(@Body checkMerchantInfoReq: CheckMerchantInfoReq): Response<BaseResponse<CheckMerchantInfoRsp>>

    //    下单通知
    @GET("supplier-api/order/v2/create-order-notification ")
    @Headers("Content-Type:application/json")
    suspend fun createOrderNotification(): Response<BaseResponse<CreateOrderNotificationRsp>>

}
