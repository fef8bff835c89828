/*
 * Declares Retrofit endpoints for supplier logistics and return-address work. They list logistics
 * companies, check accurate and batch publish permissions, cancel a shipment delivery, remind an
 * operation centre, list all operation centres, and read or save return-delivery info. Paths mix
 * supplier-api and sj-api prefixes, and every one resolves against the same Retrofit base URL.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.GetOperationCentreAllRespModel
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.net.model.NSaveReturnInfoReqModel
import com.qualador.opt.net.model.ReturnInfoDataModel
import com.qualador.opt.net.model.supplier.CancelDeliveryReq
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.net.model.supplyapi.RemindOperationCentreReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SupplierApi {

    @POST("supplier-api/supplier/logistics-company/v2")
    suspend fun getLogisticsCompany(@Body request: LogisticsCompanyReq): Response<BaseResponse<List<LogisticsCompanyDataRespModel>>>

    /**
     * No parameters are sent; the Boolean body is the accurate-publish permission flag.
     */
    @GET("supplier-api/order/can-supplier-accurate-publish")
    suspend fun canAccuratePublish(): Response<BaseResponse<Boolean>>

    /**
     * No parameters are sent; the Boolean body is the batch-publish permission flag.
     */
    @GET("supplier-api/order/can-supplier-batch-publish")
    suspend fun canBatchPublish(): Response<BaseResponse<Boolean>>

    @POST("supplier-api/order/shipment/deliver/cancel")
    suspend fun cancelDelivery(@Body req: CancelDeliveryReq): Response<BaseResponse<Boolean>>

    @POST("supplier-api/operation-centre/remind")
    suspend fun remindOperationCentre(@Body req: RemindOperationCentreReq): Response<BaseResponse<Boolean>>

    @GET("sj-api/operation-centre/all")
    suspend fun getOperationCentreAllGet(): Response<BaseResponse<List<GetOperationCentreAllRespModel>>>


    @GET("sj-api/sj-supplier/return-deliver/info")
    suspend fun getReturnInfoGet(): Response<BaseResponse<ReturnInfoDataModel>>


    /**
     * Uses the same path and suspend style as getReturnInfoGet, so the request sent is identical.
     */
    @GET("sj-api/sj-supplier/return-deliver/info")
    suspend fun getReturnInfoGetSync(): Response<BaseResponse<ReturnInfoDataModel>>

    /**
     * The body is typed Any, so the response payload is not mapped to a model.
     */
    @POST("sj-api/sj-supplier/return-deliver/save")
    suspend fun saveReturnInfo(@Body req: NSaveReturnInfoReqModel): Response<BaseResponse<Any>>
}
