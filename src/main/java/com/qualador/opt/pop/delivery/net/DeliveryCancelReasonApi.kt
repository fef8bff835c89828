/*
 * Declares one Retrofit GET endpoint that loads the selectable reasons for cancelling a shipment;
 * the list inside BaseResponse is nullable, so callers must handle null.
 */
package com.qualador.opt.pop.delivery.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.delivery.models.DeliveryCancelReasonModel

import retrofit2.Response
import retrofit2.http.GET

interface DeliveryCancelReasonApi {

    /**
     * 获取取消发货时可选取消原因
     */
    @GET("supply-pop-api/shipments/cancel-reasons")
    suspend fun loadDeliveryCancelReasons():
        Response<BaseResponse<MutableList<DeliveryCancelReasonModel>?>>
}
