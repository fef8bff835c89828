/*
 * Declares two Retrofit suspend POST calls, one for an order product's detail and one for its
 * uploaded media, each sending a typed request object as the body.
 */
package com.qualador.opt.buyer.orderproduct.net

import com.qualador.opt.buyer.orderproduct.models.OrderDetailMediaReq
import com.qualador.opt.buyer.orderproduct.models.OrderDetailMediaResp
import com.qualador.opt.net.model.buyer.OrderProductDetailReq
import com.qualador.opt.net.model.buyer.ProductDetailRespModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both return the raw Response, so an HTTP error comes back as an unsuccessful response rather
 * than an exception, and the BaseResponse still has to be unwrapped.
 */
interface ProductDetailApi {
    /**
     * 加载订单详情商品
     */
    @POST("recycler-api/orders/detail")
    suspend fun loadGoodsDetailV2(@Body req: OrderProductDetailReq): Response<BaseResponse<ProductDetailRespModel>>

    /**
     * 加载商品详情上传的媒体文件
     */
    @POST("recycler-api/orders/images/detail")
    suspend fun loadDetailMedias(@Body req: OrderDetailMediaReq): Response<BaseResponse<OrderDetailMediaResp>>

}
