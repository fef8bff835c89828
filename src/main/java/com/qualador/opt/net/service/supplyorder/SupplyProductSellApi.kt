/*
 * Retrofit endpoints for selling a supply product, spread over the supplier-api, sj-api and
 * supply-api prefixes. Pricing and sell methods, sell confirmation and start-price changes put the
 * product serial number in the URL path. Prepayment, coupons, storage-time config and
 * operation-center queries take a request body or nothing. productConfirmSell and confirmSell post
 * the same arguments to the same sell path, so both reach one endpoint.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.model.MiniOperationalCenterQueryParam
import com.qualador.opt.net.model.MiniOperationalCenterQueryRsp
import com.qualador.opt.net.model.popprodutdetail.TimeConfigModel
import com.qualador.opt.net.model.supplyapi.SellRiskJudgeReq
import com.qualador.opt.net.model.supplyorder.AdvancePayReq
import com.qualador.opt.net.model.supplyorder.AdvancePayResp
import com.qualador.opt.net.model.supplyorder.CouponReq
import com.qualador.opt.net.model.supplyorder.CouponResp
import com.qualador.opt.net.model.supplyorder.ProductSellConfirmReq
import com.qualador.opt.net.model.supplyorder.SupplyPricingMethod
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import java.math.BigDecimal

/**
 * The two method lookups read different paths, pricing-methods and sell-methods, yet both parse
 * into SupplyPricingMethod, so that model must fit either response.
 */
interface SupplyProductSellApi {

    //所有卖法
    @GET("supplier-api/supply-sell-product/{productSerialNo}/pricing-methods")
    suspend fun productModifyStartPricingMethods(@Path("productSerialNo") productSerialNo: String): Response<BaseResponse<SupplyPricingMethod>>

    //可用卖法
    @GET("supplier-api/supply-sell-product/{productSerialNo}/sell-methods")
    suspend fun productSellMethods(@Path("productSerialNo") productSerialNo: String): Response<BaseResponse<SupplyPricingMethod>>

    /**
     * Prepayment info comes from the sj-api prefix, not from supplier-api like the product-keyed
     * calls.
     */
    @POST("sj-api/supply/supplier/product/prepayment/info")
    suspend fun getAdvancePay(@Body req: AdvancePayReq): Response<BaseResponse<AdvancePayResp>>

    /**
     * Takes no arguments and returns the temporary-storage TimeConfigModel.
     */
    @GET("sj-api/temporary-storage/config")
    suspend fun getCaseConfigTime(): Response<BaseResponse<TimeConfigModel>>

    /**
     * Lists the tickets usable when a sale is confirmed, as CouponResp entries.
     */
    @POST("supplier-api/supply/ticket/list/for-confirm-sell")
    suspend fun getSupportCoupon(@Body req: CouponReq): Response<BaseResponse<List<CouponResp>>>

    /**
     * The body comes before the path variable here; Retrofit matches parameters by annotation, so
     * this order does not affect the URL.
     */
    @POST("supplier-api/supply-sell-product/{productSerialNo}/sell")
    suspend fun productConfirmSell(@Body req: ProductSellConfirmReq, @Path("productSerialNo") productSerialNo: String): Response<BaseResponse<Boolean>>

    /**
     * Sends the same body type as the sell call, but to modify-start-price instead.
     */
    @POST("supplier-api/supply-sell-product/{productSerialNo}/modify-start-price")
    suspend fun productModifyStartPrice(@Body req: ProductSellConfirmReq, @Path("productSerialNo") productSerialNo: String): Response<BaseResponse<Boolean>>

    // 卖出
    @POST("supplier-api/supply-sell-product/{productSerialNo}/sell")
    suspend fun confirmSell(
        @Body req: ProductSellConfirmReq,
        @Path("productSerialNo") productSerialNo: String
    ): Response<BaseResponse<Boolean>>

    //专属托底商判断
    @GET("supplier-api/supplier/return-deliver/valid")
    suspend fun returnDeliverValid(): Response<BaseResponse<Boolean>>


    //    最大优惠券金额
    @POST("supply-api/coupon/max-coupon-amount/supplier")
    suspend fun getMaxCoupon(@Body req: SellRiskJudgeReq): Response<BaseResponse<BigDecimal>>

    //获取小商出仓信息
    @POST("supply-api/logistics/has-mini-opertaional-center")
    suspend fun queryMiniOperationCenter(@Body req: MiniOperationalCenterQueryParam): Response<BaseResponse<MiniOperationalCenterQueryRsp>>

    //获取小商出仓信息
    @POST("supply-api/logistics/has-mini-opertaional-center/publish")
    suspend fun queryMiniOperationCenterPublish(@Body req: MiniOperationalCenterQueryParam): Response<BaseResponse<MiniOperationalCenterQueryRsp>>
}
