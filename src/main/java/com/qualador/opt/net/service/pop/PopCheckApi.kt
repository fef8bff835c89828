package com.qualador.opt.net.service.pop

import com.qualador.opt.net.model.confirmsale.ConfirmCheckModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * @description 交易平台商家资格校验相关接口
 */
interface PopCheckApi {

    /**
     * 上架前校验商家资格（jdxNo）
     */
    @GET("supply-api/app/pop/merchant-permission/check-before-publish/by-jdx-no")
    suspend fun checkPublishByJdxCode(
        @Query("jdxNo") jdxNo: String
    ): Response<BaseResponse<ConfirmCheckModel>>

    /**
     * 上架前校验商家资格（itemNo）
     */
    @GET("supply-api/app/pop/merchant-permission/check-before-publish/by-item-no")
    suspend fun checkPublishByItemNo(
        @Query("itemNo") itemNo: String,
        @Query("auctionWayCode") auctionWayCode: Int
    ): Response<BaseResponse<ConfirmCheckModel>>

}
