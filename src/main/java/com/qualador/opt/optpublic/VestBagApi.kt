package com.qualador.opt.optpublic

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 马甲包需要的一些api
 */
interface VestBagApi {
    /**
     * 查询应用市场下载
     */
    @POST
    suspend fun getAppApplicationMarket(@Url infoUrl: String, @Body request: AppMarketReq): Response<BaseResponse<String>>
}
