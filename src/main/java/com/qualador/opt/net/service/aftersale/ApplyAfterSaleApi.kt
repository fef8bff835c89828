/*
 * Fetches a MerchantTypeResp from the recycler-api return remind endpoint, sending no parameters.
 */
package com.qualador.opt.net.service.aftersale

import com.qualador.opt.net.model.aftersale.MerchantTypeResp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET

interface ApplyAfterSaleApi {


    @GET("recycler-api/quotation/return/bc/merchant/remind")
    suspend fun getMerchantType(): Response<BaseResponse<MerchantTypeResp>>
}
