/*
 * Retrofit endpoints for re-publishing a product to auction: one POST loads the confirmation
 * details to show, the other submits the republish request.
 */
package com.qualador.opt.pop.product.relaunch.data.relaunch_product

import com.qualador.opt.net.model.confirmsale.ConfirmShowModel
import com.qualador.opt.net.model.confirmsale.PopConfirmShowParam
import com.qualador.opt.net.model.confirmsale.RelaunchConfirmSubmitParam
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RelaunchConfirmSaleApi {
    /**
     * Returning Response means a non-2xx status comes back as a value, not as an exception.
     */
    @POST("supply-api/product/up-for-auction/show/pop")
    suspend fun getConfirmSaleInfo(@Body pricingParamReq: PopConfirmShowParam): Response<BaseResponse<ConfirmShowModel>>

    @POST("supply-api/product/up-for-auction/republish/pop")
    suspend fun republishPop(@Body pricingParamReq: RelaunchConfirmSubmitParam): Response<BaseResponse<Boolean>>

}
