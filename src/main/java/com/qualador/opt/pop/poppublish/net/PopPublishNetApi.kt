/*
 * Declares the Retrofit suspend endpoints for the POP listing flow: binding a product number to an
 * item draft, checking guaranteed-sale eligibility, loading and submitting a draft's fill
 * information, confirming wait-publish, checking an IMEI against a SKU, and querying jdx pictures.
 * Each method returns the raw Retrofit Response around a BaseResponse. Callers therefore see the
 * HTTP status and must unwrap the body themselves.
 */
package com.qualador.opt.pop.poppublish.net

import com.qualador.opt.net.model.pop.StableSaleResultModel
import com.qualador.opt.net.model.pop.StableSaleResultReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PopPublishNetApi {

    /**
     * 绑定pop上架商品编号
     */
    @POST("opt-presupply-api/app/item-drafts/{itemDraftsNo}/bind-item-no/v2")
    suspend fun bindPopProductNo(
        @Path(value = "itemDraftsNo") itemDraftsNo: String,
        @Body request: NPopBindProductNoReq
    ): Response<BaseResponse<Boolean>>

    /**
     * 获取是否质保售pop信息
     */
    @POST("supply-api/guaranteed-sale/judge")
    suspend fun getStableSaleResult(
        @Body request: StableSaleResultReq
    ): Response<BaseResponse<StableSaleResultModel>>

    /**
     * 获取pop填写商品信息
     */
    @GET("supply-pop-api/app/item-drafts/{itemDraftNo}/v2")
    suspend fun getPopFillProductDetailInfo(
        @Path(value = "itemDraftNo") itemDraftNo: String,
        @Query("needInquiryKey") needInquiryKey: Boolean,
        @Query("inquiryFrom") inquiryFrom: String,
    ): Response<BaseResponse<NPopFillProductDetailInfoResp>>

    /**
     * pop填写商品信息提交
     */
    @POST("opt-presupply-api/app/item-drafts/{itemDraftsNo}/fillV4")
    suspend fun postPopFillProductInfo(
        @Path(value = "itemDraftsNo") itemDraftsNo: String,
        @Body request: NPopFillProductInfoReq
    ): Response<BaseResponse<Boolean>>



    /**
     * 等候上架确认
     */
    @POST("opt-presupply-api/app/item-drafts/wait-publish")
    suspend fun waitPublish(
        @Query("itemDraftsNo") itemDraftsNo: String,
    ): Response<BaseResponse<Boolean>>


    /**
     * 验证IMEI或串码
     */
    @GET("supplier-service/app/imei-check")
    suspend fun getImeiOrSerialCheck(
        @Query("skuId") skuId: Int,
        @Query("imei") imei: String
    ): Response<BaseResponse<Boolean>>

    /**
     * 聚多象图标信息查询
     */
    @GET("supply-pop-api/picture/strategy/info/jdx")
    suspend fun getJdxPictures(@Query("jdxCode") jdxCode: String): Response<BaseResponse<List<JdxPictureReq>>>




}
