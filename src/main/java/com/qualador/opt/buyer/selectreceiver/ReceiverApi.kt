/*
 * Declares the Retrofit endpoints for saving, deleting and listing consignee records under the
 * sj-api path. Each one is a suspend call that returns the raw Retrofit Response around a
 * BaseResponse, so callers see both the HTTP status and the body.
 */
package com.qualador.opt.buyer.selectreceiver

import com.qualador.opt.buyer.selectreceiver.model.AddConsigneeReq
import com.qualador.opt.buyer.selectreceiver.model.DeleteReq
import com.qualador.opt.buyer.selectreceiver.model.ReceiverInfo
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReceiverApi {

    @POST("sj-api/consignee-info/save")
    suspend fun addConsigneeInfo(@Body req: AddConsigneeReq): Response<BaseResponse<Boolean>>

    @POST("sj-api/consignee-info/delete")
    suspend fun deleteConsigneeInfo(@Body req: DeleteReq): Response<BaseResponse<Boolean>>

    @GET("sj-api/consignee-info/query")
    suspend fun queryConsigneeInfo(): Response<BaseResponse<List<ReceiverInfo>>>
}
