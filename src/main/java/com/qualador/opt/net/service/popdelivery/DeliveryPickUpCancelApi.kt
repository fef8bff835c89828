/*
 * Declares one Retrofit call that cancels a shipment pickup.
 */
package com.qualador.opt.net.service.popdelivery

import com.qualador.opt.net.model.popdelivery.CheckCancelReqModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeliveryPickUpCancelApi {

    /**
     * Response.body() is null on a failed HTTP status, so read the Boolean only after checking
     * isSuccessful.
     */
    @POST("supply-api/app/pop/shipments/cancel-pickup")
    suspend fun pickUpCancel(@Body req: CheckCancelReqModel): Response<BaseResponse<Boolean>>

}
