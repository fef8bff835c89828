/*
 * Removes one item from a supply order by sending its order item number as a query parameter on an
 * HTTP DELETE. A Boolean inside BaseResponse reports the result.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Query

interface PreciseProductApi {

    //    移除订单商品
    @DELETE("supplier-api/supply-order/item/remove")
    @Headers("Content-Type:application/json")
    suspend fun removePreciseProductDelete(@Query("orderItemNo") orderItemNo: String): Response<BaseResponse<Boolean>>
}
