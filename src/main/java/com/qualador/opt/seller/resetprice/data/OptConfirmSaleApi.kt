/*
 * Declares the Retrofit suspend endpoints for OPT confirm-sale: the show data, price submission,
 * full-inspection checks and smuggled-goods confirmation. Each returns a Response wrapping
 * BaseResponse.
 */
package com.qualador.opt.seller.resetprice.data

import com.qualador.opt.net.model.confirmsale.ConfirmShowModel
import com.qualador.opt.net.model.confirmsale.OptConfirmShowParam
import com.qualador.opt.net.model.confirmsale.OptConfirmSubmitParam
import com.qualador.opt.net.model.confirmsale.fullInspectionParam
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.service.popproduct.ConfirmSaleSmuggleReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Opt确认销售API
 */
interface OptConfirmSaleApi {

    /**
     * Fetches the data shown on the confirm-sale page for the given parameters.
     */
    @POST("supply-api/product/up-for-auction/show/opt")
    suspend fun getConfirmSaleInfo(
        @Body param: OptConfirmShowParam
    ): Response<BaseResponse<ConfirmShowModel>>

    /**
     * Submits the chosen price; the body carries a Boolean result.
     */
    @POST("supply-api/product/up-for-auction/confirm/opt")
    suspend fun submitPricing(
        @Body param: OptConfirmSubmitParam
    ): Response<BaseResponse<Boolean>>

    /**
     * Asks whether the goods number requires full inspection.
     */
    @GET("supply-api/inspection/need-full-inspection")
    suspend fun needFullInspection(
        @Query("goodNo") productNo: String
    ): Response<BaseResponse<Boolean>>

    /**
     * Requests full inspection; the body carries a Boolean result.
     */
    @POST("supply-api/inspection/full-inspection")
    suspend fun fullInspection(
        @Body param: fullInspectionParam
    ): Response<BaseResponse<Boolean>>

    /**
     * Confirms the smuggled-goods declaration for the sale.
     */
    @POST("supply-api/product/smuggled/confirm")
    suspend fun smuggledConfirm(@Body param : ConfirmSaleSmuggleReq) : Response<BaseResponse<Boolean>>

}
