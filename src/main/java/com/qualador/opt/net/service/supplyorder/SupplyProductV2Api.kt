/*
 * Retrofit endpoints for supplied products: return judging, applying, cancelling and paying, items
 * awaiting confirmation, product and unsold-product search, return traces and logistics, brand,
 * status and level filters, return-method changes, batch auction confirmation and smuggled-product
 * confirmation. Every method is a suspend function. Retrofit builds each request from the
 * annotation path plus the @Body, @Query or @Path argument. No path starts with a slash, so each
 * one resolves against the client's base URL. Each result is a Response wrapping BaseResponse, so
 * an HTTP error status comes back as an unsuccessful Response rather than an exception.
 */
package com.qualador.opt.net.service.supplyorder

import com.qualador.opt.net.model.BrandProductByFlagReq
import com.qualador.opt.net.model.LevelByFlagReq
import com.qualador.opt.net.model.NBrandProductByFlagResp
import com.qualador.opt.net.model.NReturnDetailListRespModel
import com.qualador.opt.net.model.NReturnListReqModel
import com.qualador.opt.net.model.NReturnListRespModel
import com.qualador.opt.net.model.aftersale.GoodsReturnWayListModel
import com.qualador.opt.net.model.aftersale.LogisticsTrackModel
import com.qualador.opt.net.model.aftersale.SupplyProductReturnDetailModel
import com.qualador.opt.net.model.pop.OneKeyAuctionReq
import com.qualador.opt.net.model.pop.PopReturnDetailModel
import com.qualador.opt.net.model.pop.PopReturnDetailReq
import com.qualador.opt.net.model.supplyorder.BatchConfirmResponseModel
import com.qualador.opt.net.model.supplyorder.NJudgeReturnRspModel
import com.qualador.opt.net.model.supplyorder.NProductBrandRsp
import com.qualador.opt.net.model.supplyorder.NProductSerialNoModel
import com.qualador.opt.net.model.supplyorder.NProductStatusRsp
import com.qualador.opt.net.model.supplyorder.NReturnSerialNoModel
import com.qualador.opt.net.model.supplyorder.OptNeedConfirmResp
import com.qualador.opt.net.model.supplyorder.ProductAdvancedTabRsp
import com.qualador.opt.net.model.supplyorder.ProductBrandReq
import com.qualador.opt.net.model.supplyorder.ProductItem
import com.qualador.opt.net.model.supplyorder.ProductLevelReq
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.model.supplyorder.ProductSearchRsp
import com.qualador.opt.net.model.supplyorder.ProductStatusReq
import com.qualador.opt.net.model.supplyorder.UnsaledProductSearchReq
import com.qualador.opt.net.model.supplyorder.WaitConfirmProductReq
import com.qualador.opt.net.model.supplyproduct.ChangeReturnMethodReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.service.popproduct.ConfirmSaleSmuggleReq

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime, so each method's path, HTTP verb and parameter
 * annotations together define the whole request.
 */
interface SupplyProductV2Api {

    /**
     * Takes the same NProductSerialNoModel body as the cancel, pay and fraud-return calls below,
     * but returns a judgement model instead of a bare Boolean.
     */
    @POST("supplier-api/supply-product/v2/return/judge")
    suspend fun judgeReturnGoods(
        @Body body: NProductSerialNoModel
    ): Response<BaseResponse<NJudgeReturnRspModel>>

    /**
     * Unlike the other return calls, this one takes NReturnSerialNoModel as its body; the result
     * is a plain Boolean inside BaseResponse.
     */
    @POST("supplier-api/supply-product/v2/return/apply")
    suspend fun applyGoodsReturnV2(
        @Body body: NReturnSerialNoModel
    ): Response<BaseResponse<Boolean>>

    @POST("supplier-api/supply-product/v2/return/cancel")
    suspend fun cancelReturnGoods(@Body body: NProductSerialNoModel): Response<BaseResponse<Boolean>>

    @POST("supplier-api/supply-product/v2/return/pay")
    suspend fun payReturnGoods(@Body body: NProductSerialNoModel): Response<BaseResponse<Boolean>>

    /**
     * Posts to the fraud-return path, which is separate from the return/apply path used by
     * applyGoodsReturnV2 despite the similar method name.
     */
    @POST("supplier-api/supply-product/v2/fraud-return/apply")
    suspend fun applyReturnGoods(@Body body: NProductSerialNoModel): Response<BaseResponse<Boolean>>

    /**
     * Shares WaitConfirmProductReq with needConfirmProductListV2Sync, but hits a different path
     * and returns a BatchConfirmResponseModel.
     */
    @POST("supplier-api/supply-product/v2/need-confirm/info")
    suspend fun needConfirmProductInfoSync(@Body body: WaitConfirmProductReq): Response<BaseResponse<BatchConfirmResponseModel>>

    /**
     * This path has no v2 segment even though the method name ends in V2, and it returns
     * OptNeedConfirmResp.
     */
    @POST("supplier-api/supply-product/need-confirm/search")
    suspend fun needConfirmProductListV2Sync(@Body body: WaitConfirmProductReq): Response<BaseResponse<OptNeedConfirmResp>>


    @POST("supplier-api/supply-product/v2/detail/search")
    suspend fun productPageSearch(@Body request: ProductSearchReq): Response<BaseResponse<ProductSearchRsp>>

    /**
     * The serial number is sent as a URL-encoded query parameter, not as a body as in
     * loadReturnList below.
     */
    @GET("supplier-api/supply-product/v2/returning/trace")
    suspend fun loadReturnDetailList(@Query("productSerialNo") productSerialNo: String): Response<BaseResponse<List<NReturnDetailListRespModel>>>

    @POST("supplier-api/supply-product/v2/returning/search")
    suspend fun loadReturnList(@Body body: NReturnListReqModel): Response<BaseResponse<List<NReturnListRespModel>>>

    /**
     * Uses the supply-api prefix rather than supplier-api, so it targets a different path tree
     * under the same base URL.
     */
    @POST("supply-api/product/return/detail/v2")
    suspend fun getReturnDetail(@Body body: PopReturnDetailReq): Response<BaseResponse<PopReturnDetailModel>>

    @POST("supplier-api/supply-product/v2/detail/brand/search")
    suspend fun loadProductBrand(@Body body: ProductBrandReq): Response<BaseResponse<List<NProductBrandRsp>>>

    /**
     * This path has no v2 segment, unlike the neighbouring brand and level searches.
     */
    @POST("supplier-api/supply-product/detail/status/search")
    suspend fun loadProductStatus(@Body body: ProductStatusReq): Response<BaseResponse<List<NProductStatusRsp>>>

    @POST("supplier-api/supply-product/v2/detail/level/search")
    suspend fun loadProductLevel(@Body body: ProductLevelReq): Response<BaseResponse<List<String>>>

    /**
     * Retrofit substitutes the serial number into the path segment and encodes it, so a slash in
     * the value does not split the URL.
     */
    @GET("supplier-api/logistics/trace/opt/{productSerialNo}")
    suspend fun queryProductReturnExpressTrack(@Path("productSerialNo") productSerialNo: String): Response<BaseResponse<List<LogisticsTrackModel>>>

    @POST("supplier-api/supply-product/v2/unsale/search")
    suspend fun unSalePageSearch(@Body request: UnsaledProductSearchReq): Response<BaseResponse<List<ProductItem>>>

    @POST("supplier-api/supply-product/v2/category/brand/product/level/firstPageFlag")
    suspend fun loadBrandProductByFlag(@Body body: BrandProductByFlagReq): Response<BaseResponse<List<NBrandProductByFlagResp>>>

    @POST("supplier-api/supply-product/v2/level-names/firstPageFlag")
    suspend fun loadLevelByFlag(@Body body: LevelByFlagReq): Response<BaseResponse<List<String>>>


    /**
     * productType is sent as an Int query parameter, and the Boolean payload is the answer to the
     * is-done check.
     */
    @GET("supply-api/product/batch-up-for-auction/confirm/is-done")
    suspend fun checkOptBatchBidStatus(
        @Query("productType") type: Int
    ): Response<BaseResponse<Boolean>>

    /**
     * 获取商品退货方式
     *
     * @param productSerialNo 商品序列号
     */
    @GET("supply-api/product/return-method/{productSerialNo}")
    suspend fun queryProductReturnWay(@Path("productSerialNo") productSerialNo: String): Response<BaseResponse<List<GoodsReturnWayListModel>>>

    /**
     * 更改退货方式
     */
    @POST("supplier-api/supply-product/v2/return/change-return-method")
    suspend fun changeReturnMethod(@Body request: ChangeReturnMethodReq?): Response<BaseResponse<Boolean>>

    /**
     * Uses the supply-return-product path with the serial number in the path, unlike
     * queryProductReturnWay, which uses the supply-api prefix.
     */
    @GET("supplier-api/supply-return-product/{productSerialNo}/details")
    suspend fun querySupplyProductReturnMethodDetail(@Path("productSerialNo") productSerialNo: String): Response<BaseResponse<SupplyProductReturnDetailModel>>

    /**
     * POP采购待确认批量售卖
     */
    @POST("supply-api/product/batch-up-for-auction/confirm/all")
    suspend fun productsConfirmSync(@Body request: OneKeyAuctionReq): Response<BaseResponse<Boolean>>

    /**
     * Same path and signature as queryOptProductAdvFilter in SupplyProductV3Api; sceneCode is
     * placed into the path as an Int.
     */
    @GET("supplier-api/dictionary-enum/polymerization/{sceneCode}")
    suspend fun queryOptProductAdvFilter(
        @Path("sceneCode") sceneCode: Int
    ): Response<BaseResponse<List<ProductAdvancedTabRsp>>>


    /**
     * Kotlin default argument: calling this with no argument posts a newly constructed
     * ConfirmSaleSmuggleReq with its default field values.
     */
    @POST("supply-api/product/smuggled/confirm")
    suspend fun smuggledConfirm(@Body req: ConfirmSaleSmuggleReq = ConfirmSaleSmuggleReq()): Response<BaseResponse<Boolean>>


}
