/*
 * Retrofit endpoint for temporary OSS upload credentials, offered as an RxJava Observable or as a
 * suspend call returning the raw Response.
 */
package com.qualador.opt.net.oss

import com.qualador.opt.net.net.BaseResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AliYunTokenApi {

    /**
     * Retrofit leaves a null client out of the query string.
     */
    @GET("static-resource/static/appUploadToken")
    fun getAliYunOssToken(@Query("client") client : String?) : Observable<NAliYunOSSTokenResp>;

    suspend fun getAliYunOssTokenSync( @Query("client") client : String?) : Response<BaseResponse<OssTokenResp>>
}
