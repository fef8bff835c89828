/*
 * Declares two keyword search calls that post the same NSearchByFixedReq. One returns matching
 * products, and the other returns category suggestions for the typed text.
 */
package com.qualador.opt.net.service.pop

import com.qualador.opt.net.model.pop.NSearchByFixedReq
import com.qualador.opt.net.model.pop.NSearchResultResp
import com.qualador.opt.net.model.pop.SearchGoodsCategoryResultResp
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Because both calls take one request type, a single built request can feed both the result list
 * and the suggestion list.
 */
interface SearchApi {

    /**
     * 直接搜索商品如A1704
     */
    @POST("recycler-api/search/fixed")
    suspend fun searchByFixed(@Body req: NSearchByFixedReq): Response<BaseResponse<List<NSearchResultResp>>>

    /**
     * 用户输入搜索的提示文字 如输入“华为 ” 有华为品类的搜索历史 会提示 请选择华为A线/B线
     */
    @POST("recycler-api/products/v2/summary/keyword-search")
    suspend fun searchGoodsCategory(@Body req: NSearchByFixedReq): Response<BaseResponse<List<SearchGoodsCategoryResultResp>>>
}
