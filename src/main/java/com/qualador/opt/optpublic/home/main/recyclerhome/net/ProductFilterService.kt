/*
 * Retrofit service posting a ProductPropertyReq and receiving a list of ProductPropertyModel
 * inside BaseResponse.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.home.main.recyclerhome.data.ProductPropertyModel
import com.qualador.opt.optpublic.home.main.recyclerhome.data.ProductPropertyReq

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductFilterService {

    /**
     * The path has no leading slash, so it resolves relative to the Retrofit base URL.
     */
    @POST("recycler-api/game-rounds/products/ppn-list")
    suspend fun getPropertyFilter(@Body req: ProductPropertyReq): Response<BaseResponse<List<ProductPropertyModel>>>
}
