/*
 * Declares one Retrofit POST that sends a map body with non-null values and returns a list of
 * ShipmentCategoryRespModel roots, each of which can nest child nodes through subNode.
 */
package com.qualador.opt.optpublic.categoryfilter.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.ShipmentCategoryRespModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ShipmentCategoryFilterApi {


    @POST("supply-pop-api/shipments/get-category-brand-product")
    suspend fun getCategoryBrandProduct(
        @Body request: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<List<ShipmentCategoryRespModel>>>

}
