/*
 * Declares Retrofit suspend endpoints on sj-api that load the full category list with children,
 * brands filtered by category id, and products filtered by category id and brand id. Each call
 * returns the raw Response, so callers must check the HTTP status and then unwrap BaseResponse
 * themselves.
 */
package com.qualador.opt.optpublic.categoryfilter.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.BrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.CategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.ProductRespModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CommonCategoryFilterApi {

    @GET("sj-api/category/all-with-children")
    suspend fun getPreciseCategory(
    ): Response<BaseResponse<List<CategoryRespModel>>>

    /**
     * The id is nullable, and Retrofit leaves out a query parameter whose value is null, so a null
     * id sends the request without categoryId.
     */
    @Headers("Content-Type:application/json")
    @GET("sj-api/brand/category")
    suspend fun getPreciseBrand(@Query("categoryId") id: Int?): Response<BaseResponse<List<BrandRespModel>>>

    @Headers("Content-Type:application/json")
    @GET("sj-api/product/category/brand")
    suspend fun getPreciseProducts(@Query("categoryId") categoryId: Int?, @Query("brandId") brandId: Int?): Response<BaseResponse<List<ProductRespModel>>>
}
