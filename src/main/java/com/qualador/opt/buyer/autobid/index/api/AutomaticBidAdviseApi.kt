/*
 * Declares the Retrofit calls for recommendations: creating one, fetching its expanded rows and
 * batch-fetching goods codes. Each is a suspend POST that sends its request object as the body.
 */
package com.qualador.opt.buyer.autobid.index.api

import com.qualador.opt.buyer.autobid.index.model.AbiAdviseAddReq
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseGoodsCodeReq
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseSpreadReq
import com.qualador.opt.buyer.autobid.index.model.AbiAdviseSpreadRespModel
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Results are wrapped in Response, so an HTTP error status returns normally instead of throwing.
 * Callers check the status before reading the body.
 */
interface AutomaticBidAdviseApi {
    /**
     * 创建推荐
     */
    @POST(value = "recycler-api/auto/quoting/advise/add")
    suspend fun getAbiAdviseAddResultData(
        @Body req: AbiAdviseAddReq)
            : Response<BaseResponse<Boolean>>

    /**
     * 查询推荐展开数据
     */
    @POST(value = "recycler-api/auto/quoting/advise/spread")
    suspend fun getAAbiAdviseSpreadResultData(
        @Body req: AbiAdviseSpreadReq)
            : Response<BaseResponse<List<AbiAdviseSpreadRespModel>>>

    /**
     * 批量查询手机编码
     */
    @POST(value = "recycler-api/auto/quoting/advise/batch/goods-code")
    suspend fun getAbiAdviseGoodsCodeResultData(
        @Body req: AbiAdviseGoodsCodeReq)
            : Response<BaseResponse<List<String>>>
}
