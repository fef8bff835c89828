/*
 * Declares Retrofit POST endpoints that load the bid list and its expanded child list. Each
 * suspend call returns the raw HTTP Response wrapping a BaseResponse whose payload is a list.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.api

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidExpandListReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidExpandListResp
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidListReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidListResp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RecyclerBidListApi {

    /**
     * The request's pageIndex and filters are mutable, so one NBidExpandListReq instance can be
     * reused across pages.
     */
    @POST("recycler-api/auto/quoting/my/quote/goods/spread")
    suspend fun loadBidExpandList(@Body qurey: NBidExpandListReq) : Response<BaseResponse<List<NBidExpandListResp>>>

    @POST("recycler-api/auto/quoting/my/quote/goods/list")
    suspend fun loadBidList(@Body query: NBidListReq) : Response<BaseResponse<List<NBidListResp>>>

}
