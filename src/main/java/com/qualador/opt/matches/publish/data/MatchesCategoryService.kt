/*
 * Retrofit endpoints for categories, brands within a category, product keyword search and the
 * resource-machine merchant check. Each call suspends and returns the raw Response around
 * BaseResponse, so callers must check HTTP success themselves.
 */
package com.qualador.opt.matches.publish.data

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MatchesCategoryService {

    @GET("recycler-api/category/all")
    suspend fun getCategoryList(): Response<BaseResponse<List<MatchesCategoryResp>>>

    @GET("recycler-api/brand/search")
    suspend fun getBrandList(@Query("categoryId") categoryId: Int): Response<BaseResponse<List<MatchesBrandResp>>>

    /**
     * Retrofit leaves out null query arguments, so any of the three filters may be omitted.
     */
    @GET("recycler-api/product/keyword/search")
    suspend fun getProductList(@Query("brandId") brandId: Int?,
                               @Query("categoryId") categoryId: Int?,
                               @Query("keyWord") keyWord: String?): Response<BaseResponse<List<MatchesProductResp>>>

    @GET("supply-pop-api/app/merchant/is/resource-machine-merchant")
    suspend fun isResourceMachine(): Response<BaseResponse<Boolean>>
}
