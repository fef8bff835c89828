/*
 * Declares the single suspend POST that deletes entries from the goods-code list and reports the
 * outcome as a Boolean.
 */
package com.qualador.opt.buyer.autobid.index.api

import com.qualador.opt.buyer.autobid.index.model.AbiDeleteListDataReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The call returns a Response, so HTTP failures arrive as values rather than exceptions.
 */
interface AutomaticBidIDeleteApi {
    /**
     * 手机编码列表删除
     */
    @POST(value = "recycler-api/auto/quoting/product/delete")
    suspend fun getAbiDeleteListResultData(
        @Body req: AbiDeleteListDataReq)
            : Response<BaseResponse<Boolean>>
}
