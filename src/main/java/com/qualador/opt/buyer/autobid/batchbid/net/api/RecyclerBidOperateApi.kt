/*
 * Declares Retrofit POST endpoints that page bid items, delete bids, change their price or status,
 * and check a selection of bids. Each is a suspend function returning the HTTP Response around a
 * BaseResponse, so callers must invoke it from a coroutine and check both the HTTP status and the
 * wrapped body.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.api

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemDataReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemDataResp
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidItemUpdatePriceReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsDeleteReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsOperationReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsUpdatePriceReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidsUpdateStatusReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RecyclerBidOperateApi {

    @POST("recycler-api/auto/quoting/my/quote/goods/page")
    suspend fun loadBidItemData(@Body req: NBidItemDataReq): Response<BaseResponse<NBidItemDataResp>>

    @POST("recycler-api/auto/quoting/my/quote/goods/delete")
    suspend fun deleteBids(@Body bidsDeleteReq: NBidsDeleteReq): Response<BaseResponse<Boolean>>

    @POST("recycler-api/auto/quoting/my/quote/goods/renew/price")
    suspend fun updateBidItemPrice(@Body bidsItemUpdatePriceReq: NBidItemUpdatePriceReq): Response<BaseResponse<Boolean>>

    /**
     * Unlike the other changing calls, this payload is typed Any rather than Boolean, so the body
     * carries no typed success flag.
     */
    @POST("recycler-api/auto/quoting/my/quote/goods/update/price")
    suspend fun updateBidsPrice(@Body bidsUpdatePriceReq: NBidsUpdatePriceReq): Response<BaseResponse<Any>>

    @POST("recycler-api/auto/quoting/my/quote/goods/status")
    suspend fun updateBidsStatus(@Body bidsUpdateStatusReq: NBidsUpdateStatusReq): Response<BaseResponse<Boolean>>

    /**
     * The body type is NBidsOperationReq, the same base class that the delete, price and status
     * request classes extend.
     */
    @POST("recycler-api/auto/quoting/my/quote/goods/operation/search/for/app")
    suspend fun verifyBids(@Body bidsOperationReq: NBidsOperationReq): Response<BaseResponse<List<String>>>
}
