/*
 * Declares Retrofit endpoints for the dp-foundation publish flow: categories with no body, then
 * brands, products and their recommended variants with map bodies. Here map values are Any?, so
 * callers may put null entries, and whether those become JSON null or are dropped depends on how
 * the converter handles nulls. The V2 product call and isResourceMachine use paths shared with
 * PublishPopCategoryFilterApi.
 */
package com.qualador.opt.optpublic.categoryfilter.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.BrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.CategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PreciseGroupRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PreciseProductRespModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PublishPreciseCategoryFilterApi {


    /**
     * Posts to the same category path as SearchHelperFilterApi.getCategory and returns the same
     * CategoryRespModel list.
     */
    @POST("sj-inspection-api/dp-foundation/v2/category")
    suspend fun getPreciseCategory(
    ): Response<BaseResponse<List<CategoryRespModel>>>

    @POST("sj-inspection-api/dp-foundation/v2/brand")
    suspend fun getPreciseBrand(
        @Body request: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<List<BrandRespModel>>>

    @POST("sj-inspection-api/dp-foundation/v2/product")
    suspend fun getPreciseProducts(
        @Body request: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<List<PreciseProductRespModel>>>

    /**
     * Returns products grouped by series rather than the flat PreciseProductRespModel list that
     * getPreciseProducts returns.
     */
    @POST("supply-api/quick-inquiry-price/get-product-series-group")
    suspend fun getPreciseProductsV2(
        @Body request: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<List<PreciseGroupRespModel>>>

    /**
     * Takes the same nullable map body and returns the same type as getPreciseBrand, but on the
     * recommend path.
     */
    @POST("sj-inspection-api/dp-foundation/v2/recommend/brand")
    suspend fun getRecommendPreciseBrand(
        @Body request: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<List<BrandRespModel>>>

    @POST("sj-inspection-api/dp-foundation/v2/recommend/product")
    suspend fun getRecommendPreciseProducts(
        @Body request: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<List<PreciseProductRespModel>>>

    /**
     * This GET has no parameters, and the flag arrives as a Boolean inside BaseResponse.
     */
    @GET("supply-pop-api/app/merchant/is/resource-machine-merchant")
    suspend fun isResourceMachine(): Response<BaseResponse<Boolean>>
}
