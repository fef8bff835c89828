/*
 * Declares the Retrofit GET call for merchant entry details, typed as Response wrapping
 * BaseResponse.
 */
package com.qualador.opt.optpublic.deeplink.model

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET

interface MerchantDetailApi {

    /**
     * 获取商家入驻信息
     */
    @GET("sj-api/merchant-entry/detail")
    suspend fun getMerchantEntryDetail(): Response<BaseResponse<MerchantDetailModel>>
}
