/*
 * A single suspend GET reads the account's business address into NBusinessAddressModel inside the
 * common envelope.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.NBusinessAddressModel
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.GET

interface BusinessAddressApi {

    @GET("sj-api/account/business-address")
    suspend fun getBusinessAddress(): Response<BaseResponse<NBusinessAddressModel>>
}
