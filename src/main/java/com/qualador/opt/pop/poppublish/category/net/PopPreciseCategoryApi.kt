/*
 * Retrofit suspend POST endpoints: one loads precise products from a free-form map body, the other
 * checks whether one product id falls within sale scope and returns a Boolean.
 */
package com.qualador.opt.pop.poppublish.category.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.poppublish.category.model.ProductIdModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PopPreciseCategoryApi {

    @POST("sj-inspection-api/pop-foundation/v2/product")
    suspend fun loadPreciseProducts(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<List<PopPreciseProductRespModel>>>

    @POST("sj-api/quick-inquiry/products/check")
    suspend fun popSaleScopeCheck(@Body model: ProductIdModel): Response<BaseResponse<Boolean>>
}
