/*
 * Creates supplier orders in batch by posting a BatchOrderCreateReq with an explicit
 * application/json Content-Type header. It returns the created-order response item model inside
 * BaseResponse.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.model.supplyorder.BatchOrderCreateReq
import com.qualador.opt.net.model.supplyorder.NBatchOrderCreateRespDataItemModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface OrderCreateApi {

    //    新增订单
    @POST("supplier-api/order/batch-addition/create")
    @Headers("Content-Type:application/json")
    suspend fun createBatchOrderPost(@Body req: BatchOrderCreateReq): Response<BaseResponse<NBatchOrderCreateRespDataItemModel>>

}
