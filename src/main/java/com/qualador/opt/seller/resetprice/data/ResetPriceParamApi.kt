/*
 * Declares the two Retrofit POST endpoints for repricing. One fetches pricing data for a
 * PricingParam and the other submits a SubmitPricingReq. Both suspend and return the raw Response.
 */
package com.qualador.opt.seller.resetprice.data

import com.qualador.opt.net.model.supplyorder.PricingNetModel
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ResetPriceParamApi {

    @POST("supplier-api/supply-sell-product/pricing/param")
    suspend fun getPricing(@Body param: PricingParam): Response<BaseResponse<PricingNetModel>>

    @POST("supplier-api/supply-sell-product/pricing")
    suspend fun submitPricing(@Body submitPricingReq: SubmitPricingReq): Response<BaseResponse<Boolean>>
}
