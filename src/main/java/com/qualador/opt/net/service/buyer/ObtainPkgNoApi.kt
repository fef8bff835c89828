/*
 * Looks up package information for a delivery by sending deliverNo as a query parameter and
 * mapping the body into OrderPackageListRespModel.
 */
package com.qualador.opt.net.service.buyer

import com.qualador.opt.net.model.buyer.OrderPackageListRespModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ObtainPkgNoApi {

    /**
     * 包裹信息
     *
     * @param deliverNo
     */
    @GET("recycler-order-api/package/deliverNo")
    suspend fun obtainPkgNo(@Query("deliverNo") deliverNo: String): Response<BaseResponse<OrderPackageListRespModel>>
}
