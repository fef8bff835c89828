/*
 * Wraps RecyclerOrderApi so that callers get a product detail lookup as a Flow of Result rather
 * than calling the API directly.
 */
package com.qualador.opt.net.repo.recycler_api

import com.qualador.opt.net.model.buyer.OrderProductDetailReq
import com.qualador.opt.net.model.buyer.ProductDetailRespModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.recycler_api.RecyclerOrderApi
import kotlinx.coroutines.flow.Flow

class RecyclerOrderServiceRepo(private val recyclerOrderApi: RecyclerOrderApi) {

    /**
     * The repo method is named loadProductDetail while the API call is loadGoodsDetail; the
     * request passes through unchanged.
     */
    fun loadProductDetail(req: OrderProductDetailReq): Flow<Result<BaseResponse<ProductDetailRespModel>>> = flowOfResult{
        recyclerOrderApi.loadGoodsDetail(req)
    }
}
