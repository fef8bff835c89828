/*
 * Declares Retrofit suspend calls for auction goods: checking whether a report may be listed,
 * fetching a lot's detail, its quality grade config, the goods list, the novice-period status and
 * the novice top list. Each call returns a Response, so an HTTP error comes back as an
 * unsuccessful Response with no parsed body rather than as an exception. Callers must check
 * isSuccessful before they read the BaseResponse.
 */
package com.qualador.opt.net.service.pop

import com.qualador.opt.net.model.pop.NoviceHotItemModel
import com.qualador.opt.net.model.pop.ProductDetailModel
import com.qualador.opt.net.model.pop.ProductDetailReq
import com.qualador.opt.net.model.pop.ProductListModel
import com.qualador.opt.net.model.pop.ProductListReq
import com.qualador.opt.net.model.pop.ProductNovicePeriod
import com.qualador.opt.net.model.pop.QualitiesConfigResp
import com.qualador.opt.net.model.pop.TopProductReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * checkProductBid and getProductDetail post the same ProductDetailReq type. The check result is a
 * nullable Boolean, so a null inside the envelope has to be handled apart from true and false.
 */
interface ProductApi {


    /**
     * 勾选检测报告是否可以上架交易平台
     */
    @POST("recycler-api/quotation/check/sale-check-bid")
    suspend fun checkProductBid(
        @Body req: ProductDetailReq
    ): Response<BaseResponse<Boolean?>>

    /**
     * 根据拍品id获取拍卖信息详情
     */
    @POST("recycler-api/game-rounds/goods/detail")
    suspend fun getProductDetail(@Body req: ProductDetailReq): Response<BaseResponse<ProductDetailModel>>

    /**
     * 获取拍品等级列表
     */
    @GET("recycler-api/game-rounds/qualities/config")
    suspend fun getQualitiesConfig(@Query("type") type: Int): Response<BaseResponse<QualitiesConfigResp>>

    /**
     * 拍品列表
     */
    @POST("recycler-api/game-rounds/goods/v2/list")
    suspend fun loadProductList(@Body req: ProductListReq): Response<BaseResponse<ProductListModel>>

    /**
     * 回收新手期相关
     */

    //判断当前用户是否为新手期间
    @GET("recycler-api/quotation/participant/recycler-novice-period")
    suspend fun getNovicePeriod(): Response<BaseResponse<ProductNovicePeriod>>

    /**
     * 新手期间拍品列表
     */
    @POST("recycler-api/game-rounds/ljc/goods/list-top")
    suspend fun loadTopProducts(@Body req: TopProductReq): Response<BaseResponse<List<NoviceHotItemModel>>>


}
