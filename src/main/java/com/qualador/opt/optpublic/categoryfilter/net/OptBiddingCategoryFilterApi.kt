/*
 * Declares one Retrofit POST endpoint on supplier-api that takes a BrandProductByFlagReq body and
 * returns a list of NBrandProductByFlagResp items. Both models come from the shared net model
 * package.
 */
package com.qualador.opt.optpublic.categoryfilter.net

import com.qualador.opt.net.model.BrandProductByFlagReq
import com.qualador.opt.net.model.NBrandProductByFlagResp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OptBiddingCategoryFilterApi {

    @POST("supplier-api/supply-product/v2/category/brand/product/level/firstPageFlag")
    suspend fun loadBrandProductByFlag(
        @Body request: BrandProductByFlagReq
    ): Response<BaseResponse<List<NBrandProductByFlagResp>>>

}
