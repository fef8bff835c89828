/*
 * Loads an order's product detail from recycler-api by posting an OrderProductDetailReq. The
 * suspend call returns the HTTP Response wrapping BaseResponse<ProductDetailRespModel>.
 */
package com.qualador.opt.net.service.recycler_api

import com.qualador.opt.net.model.buyer.OrderProductDetailReq
import com.qualador.opt.net.model.buyer.ProductDetailRespModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RecyclerOrderApi {

    /**
     * 订单详情
     * @param req model
     * @return Response
     */
    @POST("recycler-api/orders/detail")
    suspend fun loadGoodsDetail(@Body req: OrderProductDetailReq): Response<BaseResponse<ProductDetailRespModel>>
}
