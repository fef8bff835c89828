/*
 * Declares the Retrofit endpoints of the relaunch inquiry flow: the PPV inspection lookup, the SKU
 * enable paths for a product, and creating a republish draft. Each is a suspend call that returns
 * a Response of BaseResponse.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_inquiryquick

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.product.relaunch.data.relaunch_product.InquiryQuickQueryRespData
import com.qualador.opt.seller.quickinquiry.data.EnablePath
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RelaunchInquiryApi {

    @POST("supply-api/quick-inquiry-price/inspection-info/get-by-ppv")
    suspend fun getProductInfoByPPV(
        @Body inquiryQuickQueryReqData: InquiryQuickQueryReqData
    ): Response<BaseResponse<InquiryQuickQueryRespData>>

    /**
     * Retrofit leaves the query parameter out when productId is null.
     */
    @GET("supply-api/api/sku/base/info")
    suspend fun getQuickInquiryPath(@Query("productId") productId: Int?): Response<BaseResponse<List<EnablePath>>>

    @POST("opt-presupply-api/app/item-drafts/republish/re-edit/create/new-one")
    suspend fun republishDraft(@Body republishDraftReqData: RepublishDraftReqData): Response<BaseResponse<String>>
}
