/*
 * Declares Retrofit endpoints for the pop-foundation publish flow. The category list is posted
 * with no body, while brands and products are each queried with a free-form map body, with
 * recommended variants of both. Map values are typed as non-null Any, so the compiler keeps
 * callers from putting null entries into these bodies.
 */
package com.qualador.opt.optpublic.categoryfilter.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.PreciseBrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PreciseCategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PreciseGroupRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PreciseProductRespModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PublishPopCategoryFilterApi {


    /**
     * This is a POST with no body, so the category request carries no filter.
     */
    @POST("sj-inspection-api/pop-foundation/v2/category")
    suspend fun loadPreciseCategory(
    ): Response<BaseResponse<List<PreciseCategoryRespModel>>>

    @POST("sj-inspection-api/pop-foundation/v2/brand")
    suspend fun loadPreciseBrands(
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<List<PreciseBrandRespModel>>>

    @POST("sj-inspection-api/pop-foundation/v2/product")
    suspend fun loadPreciseProducts(
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<List<PreciseProductRespModel>>>

    /**
     * Returns products grouped by series. It posts to the same supply-api path as
     * PublishPreciseCategoryFilterApi.getPreciseProductsV2, but declares its map values as
     * non-null.
     */
    @POST("supply-api/quick-inquiry-price/get-product-series-group")
    suspend fun loadPreciseProductsV2(@Body request: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<List<PreciseGroupRespModel>>>

    /**
     * Takes the same body and returns the same response type as loadPreciseBrands, but on the
     * recommend path.
     */
    @POST("sj-inspection-api/pop-foundation/v2/recommend/brand")
    suspend fun loadRecommendPreciseBrands(
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<List<PreciseBrandRespModel>>>

    @POST("sj-inspection-api/pop-foundation/v2/recommend/product")
    suspend fun loadRecommendPreciseProducts(
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<List<PreciseProductRespModel>>>

    /**
     * Uses the same path as PublishPreciseCategoryFilterApi.isResourceMachine and returns a
     * Boolean inside BaseResponse.
     */
    @GET("supply-pop-api/app/merchant/is/resource-machine-merchant")
    suspend fun isResourceMachine(): Response<BaseResponse<Boolean>>
}
