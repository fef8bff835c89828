/*
 * Declares Retrofit POST endpoints under recycler-api game-rounds that load categories, brands and
 * products, each taking its own request model as the JSON body. Brands reuse BrandRespModel, the
 * same type CommonCategoryFilterApi returns. Every result is a raw Response wrapping BaseResponse,
 * which callers unwrap.
 */
package com.qualador.opt.optpublic.categoryfilter.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.BrandRespModel
import com.qualador.opt.optpublic.categoryfilter.model.HomeBrandReqModel
import com.qualador.opt.optpublic.categoryfilter.model.HomeCategoryReqModel
import com.qualador.opt.optpublic.categoryfilter.model.HomeCategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.HomeGroupRespModel
import com.qualador.opt.optpublic.categoryfilter.model.HomeProductReqModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeCategoryFilterApi {

    @POST("recycler-api/game-rounds/categories/list")
    suspend fun getPreciseCategory(
        @Body request: HomeCategoryReqModel
    ): Response<BaseResponse<List<HomeCategoryRespModel>>>

    @POST("recycler-api/game-rounds/brands/list")
    suspend fun getPreciseBrand(
        @Body request: HomeBrandReqModel
    ): Response<BaseResponse<List<BrandRespModel>>>

    /**
     * Products come back as a list of HomeGroupRespModel groups from the series-list path rather
     * than as flat product items.
     */
    @POST("recycler-api/game-rounds/products/series-list")
    suspend fun getPreciseProducts(
        @Body request: HomeProductReqModel
    ): Response<BaseResponse<List<HomeGroupRespModel>>>

}
