/*
 * Submits merchant feedback as a POST body and uses a GET to ask whether seller publishing is
 * switched off. Both answer with a Boolean in the envelope.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.NMerchantFeedBackReq
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MerchantApi {

    @POST("sj-api/merchant/feed-back")
    suspend fun createMerchantFeedback(@Body params: NMerchantFeedBackReq): Response<BaseResponse<Boolean>>


    //  是否关闭卖家发品
    @GET("supply-pop-api/app/merchant/close-publish-button")
    suspend fun isPopPublishClose(): Response<BaseResponse<Boolean>>

}
