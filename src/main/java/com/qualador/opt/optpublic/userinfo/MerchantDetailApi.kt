package com.qualador.opt.optpublic.userinfo

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 *@Description    : 商家详情API
 */
interface MerchantDetailApi {

    /**
     * 获取向商家入驻申请信息
     */
    @GET("sj-api/merchant-entry/detail")
    suspend fun getMerchantEntryDetail(): Response<BaseResponse<MerchantDetailModel>>

}
