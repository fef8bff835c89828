/*
 * Supplier order-list endpoints: page through the order list, count orders, and confirm a receive
 * exception. The count and list calls both take OrderListModelReq, so the same filter object can
 * drive both.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.model.supplyorder.ConfirmReceiveExceptionReq
import com.qualador.opt.net.model.supplyorder.NOrderListCountModel
import com.qualador.opt.net.model.supplyorder.NOrderListRsp
import com.qualador.opt.net.model.supplyorder.OrderListModelReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OrderListApi {

    @POST("supplier-api/order/v2/receive-exception/confirm")
    suspend fun confirmReceiveException(@Body req: ConfirmReceiveExceptionReq): Response<BaseResponse<Boolean>>

    /**
     * Reuses the list request type to return counts, but from the shipment path rather than the v2
     * search path.
     */
    @POST("supplier-api/order/shipment/order-count")
    suspend fun loadOrderListCount(@Body req: OrderListModelReq): Response<BaseResponse<NOrderListCountModel>>

    /**
     * 订单列表
     */
    @POST("supplier-api/order/v2/search/order-list")
    suspend fun supplyOrderList(@Body orderListModelReq: OrderListModelReq): Response<BaseResponse<NOrderListRsp>>
}
