/*
 * Declares two suspend POST list fetches, each sending its request object as the body: the
 * goods-code product list and the recommendation list.
 */
package com.qualador.opt.buyer.autobid.index.api

import com.qualador.opt.buyer.autobid.index.model.AbiListDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiRecommendListDataReq
import com.qualador.opt.buyer.autobid.index.model.AbiRecommendListResultDataRespModel
import com.qualador.opt.buyer.autobid.index.model.AutomaticBidIndexListResultDataRespModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only the product list marks its payload list as nullable, so its caller must handle a null list
 * as well as an empty one. The recommendation list is typed non-null.
 */
interface AutomaticBidIndexListApi {
    /**
     * 手机编码列表抓取
     */
    @POST(value = "recycler-api/auto/quoting/product/list")
    suspend fun getAutomaticBidIndexListResultData(
        @Body req: AbiListDataReq)
            : Response<BaseResponse<List<AutomaticBidIndexListResultDataRespModel>?>>

    /**
     * 推荐列表查询
     */
    @POST(value = "recycler-api/auto/quoting/advise/list")
    suspend fun getAbiRecommendListResultData(
        @Body req: AbiRecommendListDataReq)
            : Response<BaseResponse<List<AbiRecommendListResultDataRespModel>>>
}
