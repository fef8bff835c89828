/*
 * Retrofit service for the fee, pricing, checking, confirming and publishing calls used when
 * putting a POP product on sale. Every method is a suspend function returning a Response that
 * wraps a BaseResponse. A non-2xx status therefore arrives as an unsuccessful Response rather than
 * as an exception. The payload should be read only after both the HTTP layer and the BaseResponse
 * layer have been checked.
 */
package com.qualador.opt.pop.poppublish.net

import com.qualador.opt.net.model.confirmsale.ConfirmCheckModel
import com.qualador.opt.net.model.confirmsale.ConfirmServiceFeeModel
import com.qualador.opt.net.model.confirmsale.ConfirmServiceFeeReq
import com.qualador.opt.net.model.confirmsale.ConfirmShowModel
import com.qualador.opt.net.model.confirmsale.PopConfirmEditParam
import com.qualador.opt.net.model.confirmsale.PopConfirmPublishModel
import com.qualador.opt.net.model.confirmsale.PopConfirmPublishParam
import com.qualador.opt.net.model.confirmsale.PopConfirmShowParam
import com.qualador.opt.net.model.pop.NPopPricingParamResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.service.popproduct.ConfirmSaleSmuggleReq
import com.qualador.opt.optpublic.home.main.publish.viewmodel.MerchantCreditRateResp
import com.qualador.opt.pop.poppublish.detail.viewmodel.PurchaseMaxQueryReq
import com.qualador.opt.pop.poppublish.detail.viewmodel.PurchaseMaxQueryResp

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PopConfirmSaleApi {
    @POST("supply-api/app/product-fee/fee")
    suspend fun getServiceFee(@Body param: ConfirmServiceFeeReq): Response<BaseResponse<ConfirmServiceFeeModel>>


    /**
     * Both query parameters are always sent. An empty string still produces the key with an empty
     * value.
     */
    @GET("supplier-service/app/check-before-publish/v2")
    suspend fun popCheckBeforePublish(@Query("itemNo") itemNo: String, @Query("itemDraftNo") itemDraftNo: String): Response<BaseResponse<ConfirmCheckModel>>//POP商家拍卖前置规则检测

    /**
     * The body has a default, so callers may omit it. A freshly constructed ConfirmSaleSmuggleReq
     * is then serialized.
     */
    @POST("supply-api/product/smuggled/confirm")
    suspend fun smuggledConfirm(@Body param: ConfirmSaleSmuggleReq = ConfirmSaleSmuggleReq()): Response<BaseResponse<Boolean>>

    @POST("supply-pop-api/app/items/pricing/param/v2")
    suspend fun getPricingParams(@Body param: PricingParamsReq): Response<BaseResponse<NPopPricingParamResp>>

    /**
     * Returns the same NPopPublishProductResp type as publishPopProduct, so pricing and publishing
     * share one response shape.
     */
    @POST("supply-pop-api/app/items/pricing")
    suspend fun popPricing(@Body param: PricingReq): Response<BaseResponse<NPopPublishProductResp>>

    /**
     * draftNo replaces {itemDraftNo} in the path, URL-encoded by Retrofit, while the fixed-price
     * request goes in the body.
     */
    @POST("supply-pop-api/app/item-drafts/{itemDraftNo}/publish/v2")
    suspend fun publishPopProduct(
        @Path("itemDraftNo") draftNo: String,
        @Body param: NPopProductFixedPriceReq
    ): Response<BaseResponse<NPopPublishProductResp>>

    @POST("supply-api/product/up-for-auction/show/pop")
    suspend fun getConfirmSaleInfo(
        @Body param: PopConfirmShowParam
    ): Response<BaseResponse<ConfirmShowModel>> //获取 POP拍卖/直售/改价相关信息

    @GET("supplier-service/app/merchant/credit-fee")
    suspend fun popMerchantCreditFee(): Response<BaseResponse<MerchantCreditRateResp>>

    /**
     * Returns the same PopConfirmPublishModel as publishPop, but takes the edit parameters instead
     * of the publish ones.
     */
    @POST("supply-api/product/up-for-auction/confirm/pop")
    suspend fun confirmPop(@Body param: PopConfirmEditParam): Response<BaseResponse<PopConfirmPublishModel>> //确认上架（修改后重新上架，或浏览确认上架）

    @POST("supplier-api/supply-purchase/v2/purchases/purchase-max/query")
    suspend fun getHighestBargain(@Body param: PurchaseMaxQueryReq): Response<BaseResponse<PurchaseMaxQueryResp>>

    @POST("supply-api/app/pop/product/on-shelves")
    suspend fun publishPop(@Body param: PopConfirmPublishParam): Response<BaseResponse<PopConfirmPublishModel>> //直接上架，或观察市场后上架
}
