/*
 * Queries supplier-service app endpoints: whether an item number is a pop item, and whether the
 * caller may batch or accurately publish such items.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SupplierServiceApi {

    /**
     * 优品逆向商品判断
     */
    @GET("supplier-service/app/items/is_pop_item")
    suspend fun isPopItem(@Query("itemNo") itemNo: String): Response<BaseResponse<Boolean>>

    /**
     * 是否有优品的批量发布权限
     */
    @GET("supplier-service/app/can-batch-publish")
    suspend fun popCanBatchPublish(): Response<BaseResponse<Boolean>>

    /**
     * Like popCanBatchPublish, takes no parameters and returns the permission as a Boolean.
     */
    @GET("supplier-service/app/can-accurate-publish")
    suspend fun popCanAccuratePublish(): Response<BaseResponse<Boolean>>

}
