/*
 * Supplier order v2 endpoints keyed by supply order number: a batch update of amount and start
 * price, the order detail read, and the address-details read. The order number travels as a query
 * parameter for the detail read but as a path segment for the address read, so the two must not be
 * swapped when URLs change.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.model.ModifyOrderNumAndStartPriceReq
import com.qualador.opt.net.model.WarehouseInfoRespModel
import com.qualador.opt.net.model.supplyorder.SupplyOrderDetail
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderDetailV2Api {

    /**
     * Posts the batch amount and start-price update; a Boolean inside BaseResponse reports the
     * outcome.
     */
    @POST("supplier-api/order/v2/batch/amount-price/update")
    suspend fun modifyOrderNumAndStartPrice(@Body req: ModifyOrderNumAndStartPriceReq): Response<BaseResponse<Boolean>>


    /**
     * 获取订单详情
     * @param supplyOrderNo String
     * @return Response<BaseResponse<SupplyOrderDetail>>
     */
    @GET("supplier-api/order/v2/details/new")
    suspend fun getOrderDetail(@Query("supplyOrderNo") supplyOrderNo: String): Response<BaseResponse<SupplyOrderDetail>>

    /**
     * 获取物流信息
     * @param supplyOrderNo String
     * @return Response<BaseResponse<WarehouseInfoRespModel>>
     */
    @GET("supplier-api/order/v2/{supplyOrderNo}/address-details")

    suspend fun getOperationCenter(@Path("supplyOrderNo") supplyOrderNo: String): Response<BaseResponse<WarehouseInfoRespModel>>

}
