/*
 * Posts an AppealDetailReq to fetch appeal details for order products. The details come back as a
 * list of AppealDetailRsp inside BaseResponse.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.model.supplyorder.AppealDetailReq
import com.qualador.opt.net.model.supplyorder.AppealDetailRsp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductAppealApi {

    //    订单品申诉详情
    @POST("supplier-api/supply-product/v2/appeal/lists")
    suspend fun appealList(@Body appealDetailReq: AppealDetailReq): Response<BaseResponse<List<AppealDetailRsp>>>

}
