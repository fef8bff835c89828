/*
 * Declares the Retrofit endpoints that read and save the seller's warehouse record; each suspend
 * call returns the raw Response wrapping a BaseResponse.
 */
package com.qualador.opt.optpublic.setting.warehouse

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface WareHouseAPI {
    @GET("sj-api/sj-supplier/pop/warehouse/info")
    suspend fun getWareHouseInfo(): Response<BaseResponse<WareHouseInfo>>

    @POST("sj-api/sj-supplier/pop/warehouse/save")
    suspend fun updateWareHouseInfo(@Body wareHouseInfo: WareHouseInfo): Response<BaseResponse<Boolean>>
}
