/*
 * Two guaranteed-sale (instant sale) POSTs that each send a parameter object as the body. One
 * returns the retention prompt and the other the instant product info.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.StableSaleInfoModel
import com.qualador.opt.net.model.StableSaleInfoParam
import com.qualador.opt.net.model.StableSalePromptModel
import com.qualador.opt.net.model.StableSalePromptParam
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface InstantlySellApi {
    /**
     * 稳售（即时售） post 直接发送 JSON
     */
    @POST("/supply-api/product/up-for-auction/guaranteed-sale/retention")
    suspend fun getInstantlyPrompt(@Body params: StableSalePromptParam): Response<BaseResponse<StableSalePromptModel>>

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment of the base URL. The same holds for getInstantlyPrompt.
     */
    @POST("/supply-api/product/up-for-auction/instant-product/info")
    suspend fun getInstantlyInfo(@Body params: StableSaleInfoParam): Response<BaseResponse<StableSaleInfoModel>>

}
