/*
 * A single tracking POST reports inspection timing from the inquiry page and returns a Boolean in
 * the envelope.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.opt_presupply.InquiryOf3StepTrackingReq
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OptPreSupplyApiService {


    //询价页埋点
    @POST("opt-presupply-api/app/data-tracking/inspection/time-efficiency")
    suspend fun trackThreeStepInspection(@Body req:InquiryOf3StepTrackingReq): Response<BaseResponse<Boolean>>

}
