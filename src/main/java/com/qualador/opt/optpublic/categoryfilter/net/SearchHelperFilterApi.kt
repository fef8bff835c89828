/*
 * Declares Retrofit POST endpoints for the search helper. Categories come from the dp-foundation
 * category path, while brand and series searches on recycler-api take map bodies whose values may
 * be null.
 */
package com.qualador.opt.optpublic.categoryfilter.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.CategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.SearchHelperBrandModel
import com.qualador.opt.optpublic.categoryfilter.model.SearchHelperSeriesModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchHelperFilterApi {


    @POST("sj-inspection-api/dp-foundation/v2/category")
    suspend fun getCategory(
    ): Response<BaseResponse<List<CategoryRespModel>>>

    @POST("recycler-api/brands/v2/search")
    suspend fun getBrands(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<List<SearchHelperBrandModel>>>

    /**
     * Returns SearchHelperSeriesModel items from the series search path.
     */
    @POST("recycler-api/products/v2/series/search")
    suspend fun getProducts(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<List<SearchHelperSeriesModel>>>

}
