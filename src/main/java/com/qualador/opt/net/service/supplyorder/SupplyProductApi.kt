/*
 * Supply product pricing calls: confirm bids in batch through a POST body, and list the price
 * ranges for one supply order passed as a query parameter.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.model.supplyorder.NBatchConfirmPriceReq
import com.qualador.opt.net.model.supplyorder.NPriceRangeListRsp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * confirmBatchAuctionPostSync is a suspend function despite its name, and it returns a Boolean
 * result inside BaseResponse.
 */
interface SupplyProductApi {


    /**
     * 批量确认出价
     * @param req model
     */
    @POST("supplier-api/order/v2/batch/confirm-price")
    suspend fun confirmBatchAuctionPostSync(@Body req: NBatchConfirmPriceReq): Response<BaseResponse<Boolean>>


    /**
     * 获取价格区间
     * @param supplyOrderNo 订单号
     */
    @GET("supplier-api/supply-price/range/list")
    suspend fun priceRangeListGet(@Query("supplyOrderNo") supplyOrderNo: String): Response<BaseResponse<List<NPriceRangeListRsp>>>
}
