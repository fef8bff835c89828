/*
 * Declares Retrofit suspend endpoints for the shipment flow: loading a shipment to ship, the
 * cancel-delivery check, four kinds of delivery submission, and the self-send address query. Each
 * endpoint returns a raw Response wrapping BaseResponse, so callers must check the HTTP status
 * before reading the body.
 */
package com.qualador.opt.pop.delivery.ui.data

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.delivery.models.DeliveryPunishModel
import com.qualador.opt.pop.delivery.models.DeliveryPunishReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DeliveryProductApi {
    /**
     * 获取发货信息
     * @param shipmentNo 发货单号
     */
    @GET("supply-api/app/pop/shipments/to-ship/v2")
    suspend fun getShipmentInfo(
        @Query("shipmentNo") shipmentNo: String
    ): Response<BaseResponse<DeliveryProductModelResp>>

    /**
     * 检查取消发货
     */
    @POST("supply-api/app/pop/shipments/items/check-cancel-item-delivery")
    suspend fun checkCancelDelivery(
        @Body req: DeliveryPunishReq
    ): Response<BaseResponse<DeliveryPunishModel>>

    /**
     * Appointment and self-transport submissions share the ReverseDeliverReq body and the
     * ReverseDeliverResp result, and differ only in path.
     */
    @POST("supply-api/app/pop/shipments/appointment-delivery")
    suspend fun submitReverseDeliver(
        @Body req: ReverseDeliverReq
    ): Response<BaseResponse<ReverseDeliverResp>>

    @POST("supply-api/app/pop/shipments/self-transport")
    suspend fun submitDeliveryBySelf(
        @Body req: ReverseDeliverReq
    ): Response<BaseResponse<ReverseDeliverResp>>

    /**
     * Self-deliver takes its own SelfDeliverReq body but returns the same response type as the
     * other submissions.
     */
    @POST("supply-api/app/pop/shipments/self-deliver")
    suspend fun submitSelfDeliver(
        @Body req: SelfDeliverReq
    ): Response<BaseResponse<ReverseDeliverResp>>

    @POST("supply-api/app/pop/shipments/oneself-deliver")
    suspend fun submitDeliveryOperateCenter(
        @Body req: DeliveryOperateCenterReq
    ): Response<BaseResponse<ReverseDeliverResp>>

    /**
     * 查询自寄地址
     */
    @GET("supply-pop-api/shipments/{shipmentNo}/onself")
    suspend fun getSelfAddress(@Path("shipmentNo") shipmentNo: String): Response<BaseResponse<OnSelfResp>>

}
