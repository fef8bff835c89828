/*
 * Declares Retrofit POST endpoints on supply-api quotation matching that load categories, brands,
 * levels and product models. The category and brand calls both send a BrandInfoParams body, while
 * the level and model calls each take their own params type. Brand, level and model results all
 * share PriceMatchProductModel, so one list type can hold any of the three.
 */
package com.qualador.opt.optpublic.categoryfilter.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.BrandInfoParams
import com.qualador.opt.optpublic.categoryfilter.model.LevelInfoParams
import com.qualador.opt.optpublic.categoryfilter.model.ModelInfoParams
import com.qualador.opt.optpublic.categoryfilter.model.PriceMatchCategoryRespModel
import com.qualador.opt.optpublic.categoryfilter.model.PriceMatchProductModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PriceMatchCategoryFilterApi {


    /**
     * Takes the same BrandInfoParams body type as getPriceMatchBrand, but returns category models.
     */
    @POST("supply-api/quotation/match/category-info")
    suspend fun getPriceMatchCategory(
        @Body brandInfo: BrandInfoParams
    ): Response<BaseResponse<List<PriceMatchCategoryRespModel>>>

    @POST("supply-api/quotation/match/brand-info")
    suspend fun getPriceMatchBrand(
        @Body brandInfo: BrandInfoParams
    ): Response<BaseResponse<List<PriceMatchProductModel>>>

    /**
     * Levels come back in the same PriceMatchProductModel shape as brands and products.
     */
    @POST("supply-api/quotation/match/level-info")
    suspend fun getPriceMatchLevel(
        @Body levelInfo: LevelInfoParams
    ): Response<BaseResponse<List<PriceMatchProductModel>>>

    @POST("supply-api/quotation/match/model-info")
    suspend fun getPriceMatchProduct(
        @Body modelInfo: ModelInfoParams
    ): Response<BaseResponse<List<PriceMatchProductModel>>>

}
