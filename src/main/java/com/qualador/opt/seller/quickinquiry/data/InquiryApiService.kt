/*
 * Declares the Retrofit suspend endpoints behind quick inquiry: SKU paths, saved frequent
 * inquiries, levels, PPV templates, instant prices, inspection reports, quote profit settings and
 * item drafts. Every call returns Response wrapping BaseResponse, so callers check the HTTP result
 * first and then the payload, which is absent when the call is not successful. Paths are relative
 * to the client's base URL and span several server prefixes. Add and delete are linked through
 * frequentlyId: the id returned in FavoriteRespData is what DeleteFavoriteReqData sends back.
 */
package com.qualador.opt.seller.quickinquiry.data

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.p.accurategrading.draft.NCreateDraftReq
import com.qualador.opt.p.accurategrading.draft.NSaveSkuPropertyReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InquiryApiService {
    /**
     * A null productId drops the query parameter, since Retrofit omits null query values.
     */
    @GET("supply-api/api/sku/base/info")
    suspend fun getQuickInquiryPath(@Query("productId") productId: Int?): Response<BaseResponse<List<EnablePath>>>


    /**
     * Either id may be null, and a null one is left out of the query string.
     */
    @GET("supply-api/quick-inquiry-price/inspection-content/get")
    suspend fun getQuickInquiry(
        @Query("frequentlyId") frequentlyId: Long?,
        @Query("productId") productId: Int?
    ): Response<BaseResponse<InquiryQuickModelRespData>>


    /**
     * Searches saved frequent inquiries using the filters in the POST body.
     */
    @POST("supply-api/frequently-inquiry-price/search")
    suspend fun getInquiryList(@Body body: InquiryListSearchReqData): Response<
            BaseResponse<InquiryListSearchRespData>>


    /**
     * Saves a frequent inquiry and returns its new frequentlyId.
     */
    @POST("supply-api/frequently-inquiry-price/add")
    suspend fun addInquiryQuick(@Body body: FavoriteReqData): Response<
            BaseResponse<FavoriteRespData>>

    /**
     * The server answers with a Boolean success flag.
     */
    @POST("supply-api/frequently-inquiry-price/delete")
    suspend fun deleteInquiryQuick(@Body body: DeleteFavoriteReqData): Response<
            BaseResponse<Boolean>>

    /**
     * Takes no arguments but is still sent as a POST.
     */
    @POST("supply-api/frequently-inquiry-price/levels/get")
    suspend fun getLevel(): Response<
            BaseResponse<List<String>>>

    /**
     * Uses the opt-inquiry prefix, unlike the supply-api calls around it.
     */
    @POST("opt-inquiry/quick-inquiry-price/get-popular-ppv-template")
    suspend fun getPopularPPVTemplate(@Body body: InquiryQuickTemplateReqData): Response<
            BaseResponse<InquiryQuickTemplateRespData>>

    /**
     * Shares InquiryQuickQueryReqData with createInspectionByPpv, so one built request can feed
     * both calls.
     */
    @POST("supply-api/quick-inquiry-price/inspection-info/get-by-ppv")
    suspend fun getProductInfoByPPV(@Body body: InquiryQuickQueryReqData): Response<
            BaseResponse<InquiryQuickQueryRespData>>

    /**
     * Sent under the supplier-api prefix, not supply-api.
     */
    @POST("supplier-api/inquiry/instantly/price")
    suspend fun getInstantlyPrice(
        @Body request : InquiryInstantlyPriceReqData
    ): Response<BaseResponse<InquiryInstantlyPrice>>

    /**
     * Creates an inspection report from the same PPV request and returns its identifiers.
     */
    @POST("supplier-api/frequently-inquiry-price/inspection-report/create-by-ppv")
    suspend fun createInspectionByPpv(@Body request : InquiryQuickQueryReqData): Response<BaseResponse<InquiryCreateByPpvRespData>>

    /**
     * 获取报价收益配置
     */
    @GET("sj-api/quote-profit/get")
    suspend fun getQuoteProfitConfigure(@Query("type") type: Int): Response<BaseResponse<List<QuoteProfitConfigureItem>>>

    /**
     * 更新报价收益配置
     */
    @POST("sj-api/quote-profit/set")
    suspend fun updateQuoteProfitConfigure(@Body request : QuoteProfitConfigurSet): Response<BaseResponse<Boolean>>

    /**
     * 报价保存按钮是否开启
     */
    @POST("sj-api/quote-profit/switch")
    suspend fun switchQuoteProfit(@Body request : Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<Boolean>>

    //计算报价收益率
    @GET("sj-api/quote-profit/calculate")
    suspend fun calculateQuoteProfit(@Query("price") price: Int): Response<BaseResponse<QuoteProfitModel>>

    /**
     * Creates an item draft and returns a String result.
     */
    @POST("opt-presupply-api/app/item-drafts/createV3")
    suspend fun createDrafts(@Body request: NCreateDraftReq): Response<BaseResponse<String>>


    /**
     * itemDraftsNo is placed into the URL path and encoded by Retrofit.
     */
    @POST("opt-presupply-api/app/item-drafts/{itemDraftsNo}/fill-sku-ppv/v2")
    suspend fun saveSkuProperty(
        @Path("itemDraftsNo") itemDraftsNo: String,
        @Body request: NSaveSkuPropertyReq
    ): Response<BaseResponse<Boolean>>

}
