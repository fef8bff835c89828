/*
 * Declares Retrofit suspend GET calls under the sj-api path. Each returns a Retrofit Response
 * wrapping BaseResponse, so callers can check the HTTP result before unwrapping the body's
 * payload.
 */
package com.qualador.opt.udesk.api

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.udesk.UdeskConsultant
import com.qualador.opt.udesk.model.UdeskGroup
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UdeskApi {

    @GET("sj-api/sfe-customer/adviser-info/search/v2")
    suspend fun getConsultant(@Query("customerScene") customerScene: Int): Response<BaseResponse<UdeskConsultant>>

    @GET("sj-api/udesk/search-group")
    suspend fun getGroupId(@Query("tempId") tempId: String): Response<BaseResponse<UdeskGroup>>

    @GET("sj-api/udesk/search-copywriting")
    suspend fun searchCopyWriting(@Query("documentTypeValue") documentTypeValue: String, @Query("documentStatus") orderReturnType: String): Response<BaseResponse<String>>
}
