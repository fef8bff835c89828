/*
 * Declares a Retrofit suspend endpoint that returns the raw Response, leaving HTTP status checks
 * and unwrapping BaseResponse to callers.
 */
package com.qualador.opt.optpublic.login

import com.qualador.opt.net.model.sjapi.BusinessAddressModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET

interface LoginApi  {




    /**
     * Description : 商户地址
     *
     */

    @GET("sj-api/account/business-address/get")
    suspend fun getBusinessAddress(
    ): Response<BaseResponse<BusinessAddressModel>>


}
