/*
 * Declares the Retrofit suspend endpoints for the grading flow. They fetch grading and mutually
 * exclusive property lists, create an inspection report from chosen property values, check SKU
 * selections, and read, fill, create or delete item drafts. Most grading calls come in pop and dp
 * pairs that share request and response types and differ only in path. Every call returns a
 * Retrofit Response wrapping BaseResponse, so callers must check both the HTTP result and the
 * wrapped payload.
 */
package com.qualador.opt.p.accurategrading.net

import com.qualador.opt.net.model.pop.CreateDraftReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.p.accurategrading.draft.HighReRateResp
import com.qualador.opt.p.accurategrading.draft.InquiryUpdatePropertyResp
import com.qualador.opt.p.accurategrading.draft.NDraftDetailModel
import com.qualador.opt.p.accurategrading.draft.NSaveSkuPropertyReq
import com.qualador.opt.p.accurategrading.model.AccurateExclusiveResp
import com.qualador.opt.p.accurategrading.model.AccurateGradingResp
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataReq
import com.qualador.opt.p.accurategrading.model.AccurateGradingResultDataResp
import com.qualador.opt.p.accurategrading.model.EnablePath
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Nullable query arguments, such as inquiryChannel, are left out of the URL by Retrofit when they
 * are null.
 */
interface PickInfoApi {

    //获取精准分级属性数据
    @GET("/sj-inspection-api/price-property/v3/app/pop/step/product/by-inspection")
    suspend fun getAccurateGradingDataPop(@Query("productId") productId: Int, @Query("inquiryChannel") inquiryChannel: Int?): Response<BaseResponse<List<AccurateGradingResp>>>

    //获取dp精准报告属性
    @GET("sj-inspection-api/price-property/v3/app/dp/step/product/by-inspection")
    suspend fun getAccurateGradingDataDp(@Query("productId") productId: Int): Response<BaseResponse<List<AccurateGradingResp>>>

    /**
     * 获取精准报告互斥属性
     */
    @GET("sj-inspection-api/strategy/pop/mutex/properties")
    suspend fun getAccurateGradingMutuallyExclusivePop(@Query("productId") productId: Int): Response<BaseResponse<List<AccurateExclusiveResp>>>

    /**
     * 获取dp精准报告互斥属性
     */
    @GET("sj-inspection-api/strategy/dp/mutex/properties")
    suspend fun getAccurateGradingMutuallyExclusiveDp(@Query("productId") productId: Int): Response<BaseResponse<List<AccurateExclusiveResp>>>

    //精准报告点击下一步 获取结果数据
    @POST("sj-inspection-api/inspection-report/v2/app/pop/create-by-ppv")
    suspend fun getAccurateGradingResultDataPop(@Body req: AccurateGradingResultDataReq): Response<BaseResponse<AccurateGradingResultDataResp>>

    //精准报告点击下一步 获取结果数据 dp
    @POST("sj-inspection-api/inspection-report/v2/app/dp/create-by-ppv")
    suspend fun getAccurateGradingResultDataDp(@Body req: AccurateGradingResultDataReq): Response<BaseResponse<AccurateGradingResultDataResp>>

    /**
     * The Kotlin parameter fromType is sent under the query name inquiryFrom.
     */
    @GET("supply-pop-api/app/item-drafts/{itemDraftNo}/v2")
    suspend fun getDraftById(
            @Path("itemDraftNo") itemDraftNo: String,
            @Query("needInquiryKey") needInquiryKey: Boolean,
            @Query("inquiryFrom") fromType: String
    ): Response<BaseResponse<NDraftDetailModel>>

    /**
     * Writes SKU property values onto an existing draft whose number fills the path; the payload
     * is a Boolean.
     */
    @POST("opt-presupply-api/app/item-drafts/{itemDraftsNo}/fill-sku-ppv/v2")
    suspend fun saveSkuProperty(@Path("itemDraftsNo") itemDraftsNo: String, @Body req: NSaveSkuPropertyReq): Response<BaseResponse<Boolean>>

    /**
     * Although the method is named createDraftV2, it posts to the createV3 path; the payload is a
     * String.
     */
    @POST("opt-presupply-api/app/item-drafts/createV3")
    suspend fun createDraftV2(@Body req: CreateDraftReq): Response<BaseResponse<String>>

    /**
     * productId is nullable, so a null value sends the request without that query parameter.
     */
    @GET("supply-api/api/sku/base/info")
    suspend fun getEnablePaths(@Query("productId") productId: Int?): Response<BaseResponse<List<EnablePath>>>

    //获取精准报告更新信息属性
    @GET("supply-api/three-inquiry/property/update-info")
    suspend fun getUpdateInfo(@Query("productId") productId: Int): Response<BaseResponse<List<InquiryUpdatePropertyResp>>>

    /**
     * 获取精准报告高返还信息
     */
    @GET("opt-inquiry/three-inquiry/query-high-rerate-detail")
    suspend fun getHighReRatePpvIds(@Query("productId") productId: Int): Response<BaseResponse<HighReRateResp>>

    /**
     * The payload type is Any, so callers get no typed data back from this check.
     */
    @POST("sj-inspection-api/sku/app/pop/check")
    suspend fun checkPop(@Body req: PickInfoReq): Response<BaseResponse<Any>>

    /**
     * This is the dp twin of checkPop and takes the same PickInfoReq body.
     */
    @POST("sj-inspection-api/sku/app/dp/check")
    suspend fun checkDp(@Body req: PickInfoReq): Response<BaseResponse<Any>>

    /**
     * Deletion goes through a POST to a delete-draft path, not an HTTP DELETE.
     */
    @POST("opt-presupply-api/app/item-drafts/{itemDraftsNo}/delete-draft/v2")
    suspend fun deleteDrafts(@Path("itemDraftsNo") itemDraftsNo: String): Response<BaseResponse<Boolean>>

}
