/*
 * Declares two Retrofit POST endpoints that confirm a shipment cancellation, one for pop item
 * delivery and one for operate-center delivery. Both send the caller's map as the request body;
 * @JvmSuppressWildcards keeps wildcards out of the parameter type, which Retrofit rejects.
 */
package com.qualador.opt.pop.delivery.net

import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeliveryCancelConfirmApi {

    /**
     * 确认发货取消：pop发货取消
     */
    @POST("supply-api/app/pop/shipments/items/cancel-item-delivery")
    suspend fun deliveryCancelConfirm(@Body map: Map<String, @JvmSuppressWildcards Any>):
            Response<BaseResponse<Boolean>>

    /**
     * 确认发货取消：运营中心发货取消
     */
    @POST("supply-api/app/pop/shipments/cancel-oneself-deliver")
    suspend fun deliveryOfOperateCenterCancelConfirm(@Body map: Map<String, @JvmSuppressWildcards Any>):
            Response<BaseResponse<Boolean>>
}
