/*
 * Retrofit suspend endpoints for listing buyer orders and paying a deposit or the remaining
 * balance. Each call returns the raw Response around a BaseResponse, so callers check HTTP success
 * before reading the payload.
 */
package com.qualador.opt.buyer.orderlist.net

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The list queries take loosely typed map bodies, while both payment calls send only an order
 * code.
 */
interface RecyclerOrderApi {
    /**
     * 买购平台的lit接口
     */
    @POST("recycler-api/recycler-orders/afl_list")
    suspend fun loadRecyclerOrderList(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<BuyerOrderListResp>>

    /**
     * aop 商品组里的商品分页查询
     */
    @POST("afl-opt-home/online_sales_order/query")
    suspend fun onlineSaleQuery(
        @Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<List<AflOrderResp>>>

    /**
     * 买购平台的支付保证金
     */
    @POST("afl-opt-home/online_sales_order/deposit_pay")
    suspend fun depositPay(
        @Body req: YjPayReq
    ): Response<BaseResponse<PayResultResp>>

    /**
     * 买购平台的余款支付
     */
    @POST("afl-opt-home/online_sales_order/all_pay")
    suspend fun allPay(
        @Body req: YjPayReq
    ): Response<BaseResponse<PayResultResp>>

}
