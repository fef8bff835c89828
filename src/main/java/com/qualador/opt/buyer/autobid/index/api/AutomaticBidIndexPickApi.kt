/*
 * Declares four suspend POST calls that supply filter options: brands, categories, products and
 * advise levels. Each takes its own request body and returns a list that the pick contract's view
 * receives as SortMenuModel items, so a mapping step sits between this API and the view.
 */
package com.qualador.opt.buyer.autobid.index.api

import com.qualador.opt.buyer.autobid.index.model.AbiBrandDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiBrandResultDataRespModel
import com.qualador.opt.buyer.autobid.index.model.AbiCategoryDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiCategoryResultDataRespModel
import com.qualador.opt.buyer.autobid.index.model.AbiLevelDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiProduceResultDataRespModel
import com.qualador.opt.buyer.autobid.index.model.AbiProductDataReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Option lists for the pick filters.
 */
interface AutomaticBidIndexPickApi {
    /**
     * An HTTP error status comes back inside the Response rather than as a thrown exception.
     */
    @POST("recycler-api/auto/quoting/common/my/brand")
    suspend fun getAbiBrand(
        @Body abiBrandDataModel: AbiBrandDataReq
    ): Response<BaseResponse<List<AbiBrandResultDataRespModel>>>

    @POST("recycler-api/auto/quoting/common/my/category")
    suspend fun getAbiCategory(
        @Body abiCategoryDataModel: AbiCategoryDataReq
    ): Response<BaseResponse<List<AbiCategoryResultDataRespModel>>>

    @POST("recycler-api/auto/quoting/common/my/product")
    suspend fun getAbiProduct(
        @Body abiProductDataModel: AbiProductDataReq
    ): Response<BaseResponse<List<AbiProduceResultDataRespModel>>>

    /**
     * Levels come back as plain strings, unlike the other three calls, which return typed models.
     */
    @POST("recycler-api/auto/quoting/common/my/level")
    suspend fun getAbiAdviseLevel(
        @Body abiLevelDataModel: AbiLevelDataReq
    ): Response<BaseResponse<List<String>>>
}
