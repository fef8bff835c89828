/*
 * Declares the two Retrofit endpoints of the change-phone flow: one sends the SMS verification
 * message for a SendMessageModel, the other submits a ChangePhoneModel and reports the outcome as
 * a Boolean.
 */
package com.qualador.opt.optpublic.setting.personinfo

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.setting.personinfo.model.SendMessageModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ChangePhoneApi {
    @POST("sj-api/account/change-mobile/send-message")
    suspend fun authMobileLogonCaptchaSendPost(@Body sendMessageModel: SendMessageModel): Response<BaseResponse<String>>

    @POST("sj-api/account/v2/change/mobile")
    suspend fun changeMobile(@Body changePhoneModel: ChangePhoneModel): Response<BaseResponse<Boolean>>
}
