/*
 * Declares Retrofit POST endpoints that supply filter choices: goods properties, level names as
 * plain strings, and bid suggestion types. Every call suspends and returns the HTTP Response
 * around a BaseResponse.
 */
package com.qualador.opt.buyer.autobid.batchbid.net.api

import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidLevelReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidPropertyListResp
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidPropertyReq
import com.qualador.opt.buyer.autobid.batchbid.net.model.NBidSuggestListResp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RecyclerFilterApi {

    @POST("recycler-api/auto/quoting/my/quote/goods/property")
    suspend fun loadPropertyList(@Body req: NBidPropertyReq): Response<BaseResponse<List<NBidPropertyListResp>>>

    @POST("recycler-api/auto/quoting/common/my/level")
    suspend fun loadLevelList(@Body req: NBidLevelReq): Response<BaseResponse<List<String>>>

    /**
     * Unlike the other two calls, this one sends no request body, and its payload is typed
     * ArrayList rather than List.
     */
    @POST("recycler-api/auto/quoting/my/quote/type/list")
    suspend fun loadBidSuggestList(): Response<BaseResponse<ArrayList<NBidSuggestListResp>>>
}
