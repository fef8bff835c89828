/*
 * Declares the two Retrofit calls of a repair flow. One lists repair events and takes no
 * parameters. The other posts an OrderRepairCreateBody to create a supply order from a repair.
 */
package com.qualador.opt.net.service.opt_seller

import com.qualador.opt.net.model.opt_seller.OrderRepairCreateBody
import com.qualador.opt.net.model.opt_seller.OrderRepairCreateResponse
import com.qualador.opt.net.model.opt_seller.OrderRepairEventAllResponse
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The two paths sit under different prefixes, and both resolve against the base URL the Retrofit
 * instance is built with.
 */
interface OrderRepairApi {

    /**
     * 获取维修事件列表（GET）
     */
    @GET("opt-presupply-api/app/repair/event/all")
    suspend fun getRepairEventAll(): Response<BaseResponse<OrderRepairEventAllResponse>>

    /**
     * 创建维修订单（POST）
     */
    @POST("supply-api/order/create/from-repair")
    suspend fun postCreateOrderRepair(@Body body: OrderRepairCreateBody): Response<BaseResponse<OrderRepairCreateResponse>>
}
