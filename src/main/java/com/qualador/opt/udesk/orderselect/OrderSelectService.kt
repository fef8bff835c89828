/*
 * Declares the Retrofit endpoints that load selectable documents. They cover recycling products
 * and orders, consignment marketplace orders, products and returns, POP products and after-sale
 * items, supply products, orders and returns, and after-sale return lists by status. Every method
 * is a suspend function returning Response<BaseResponse<...>>, so a caller checks the HTTP status
 * and then the envelope before reading the payload. A network failure surfaces as an exception
 * thrown from the suspend call. All but one POST a request model as the body; getPopProductList is
 * a GET, and Retrofit leaves its null query arguments out of the URL.
 */
package com.qualador.opt.udesk.orderselect

import com.qualador.opt.net.model.NReturnListReqModel
import com.qualador.opt.net.model.pop.PopProductListResponse
import com.qualador.opt.net.model.supplyorder.NOrderListRsp
import com.qualador.opt.net.model.supplyorder.OrderListModelReq
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.model.supplyorder.ProductSearchRsp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.udesk.model.BuyOrderReq
import com.qualador.opt.udesk.model.BuyOrderResp
import com.qualador.opt.udesk.model.BuyProdBaseModel
import com.qualador.opt.udesk.model.BuyProductDocument
import com.qualador.opt.udesk.model.BuyProductReq
import com.qualador.opt.udesk.model.BuyReturnProdReq
import com.qualador.opt.udesk.model.BuyReturnProductDocument
import com.qualador.opt.udesk.model.HelpSellReturnProdDocument
import com.qualador.opt.udesk.model.PaiPaiHelpSellOrderReq
import com.qualador.opt.udesk.model.PaiPaiHelpSellProductReq
import com.qualador.opt.udesk.model.PaipaiHelpSellOrderDocument
import com.qualador.opt.udesk.model.PaipaiHelpSellProductDocument
import com.qualador.opt.udesk.model.PopAfterSaleProdDocument
import com.qualador.opt.udesk.model.PopReturnProdReq
import com.qualador.opt.udesk.model.PpHelpSellReturnProdDocument
import com.qualador.opt.udesk.model.PpReturnProdReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths that start with a slash, such as /supply-api/order/list and /supply-api/product/list,
 * resolve against the host root and drop any path in the base URL, while the other paths are
 * appended to it. Six after-sale queries take the same BuyReturnProdReq and differ only by path
 * and result. The allow list returns BuyProdBaseModel, while the over, success, failed,
 * wait-handle and auditing lists return BuyReturnProductDocument. getBuyOrder, getHelpSellProduct
 * and getSupplyOrderList return wrapper objects rather than bare lists.
 */
interface OrderSelectService {
  /**
   * 同步门店和帐户的商品列表
   */
  @POST("recycler-api/recycler-order/product/all")
  suspend fun getBuyProduct(@Body reqBody: BuyProductReq): Response<BaseResponse<List<BuyProductDocument>>>

  /**
   * 同步门店和帐户的订单列表
   */
  @POST("recycler-api/recycler-orders/afl_list")
  suspend fun getBuyOrder(@Body reqBody: BuyOrderReq): Response<BaseResponse<BuyOrderResp>>

  /**
   * 获取寄卖卖场销售订单列表
   */
  @POST("/supply-api/order/list")
  suspend fun getPpHelpSellOrderList(@Body reqBody: PaiPaiHelpSellOrderReq): Response<BaseResponse<List<PaipaiHelpSellOrderDocument>>>

  /**
   * 获取寄卖卖场售后商品数据
   */
  @POST("supply-api/product/return/list")
  suspend fun getPpHelpSellReturnList(@Body reqBody: PpReturnProdReq): Response<BaseResponse<List<PpHelpSellReturnProdDocument>>>

  /**
   * 获取寄卖卖场销售商品列表
   */
  @POST("/supply-api/product/list")
  suspend fun getPpHelpSellProductList(
      @Body reqBody: PaiPaiHelpSellProductReq,
  ): Response<BaseResponse<List<PaipaiHelpSellProductDocument>>>
  //*****************************POP相关************************/
  /**
   *  POP 售后文件搜索数据
   */
  @POST("supply-api/product-after-sale/list")
  suspend fun getPopAfterSaleProds(@Body reqBody: PopReturnProdReq): Response<BaseResponse<List<PopAfterSaleProdDocument>>>

  /**
   * 查询POP商品列表
   */
  @GET("supplier-service/app/items")
  suspend fun getPopProductList(@Query("keyword") keyword: String?,
                                @Query("levelKey") levelKey: String?,
                                @Query("categoryId") categoryId: Int?,
                                @Query("productId") productId: Int?,
                                @Query("brandId") brandId: Int?,
                                @Query("page") page: Int?,
                                @Query("size") size: Int?,
                                @Query("status") status: Int?): Response<BaseResponse<List<PopProductListResponse>>>
  //**********************POP  END******************************/
  /**
   * 同步门店和帐户的商品列表
   */
  @POST("supply-api/opt-product/list")
  suspend fun getHelpSellProduct(@Body reqBody: ProductSearchReq): Response<BaseResponse<ProductSearchRsp>>

  /**
   * 同步门店和帐户的订单列表
   */
  @POST("supplier-api/order/v2/search/order-list")
  suspend fun getSupplyOrderList(@Body reqBody: OrderListModelReq): Response<BaseResponse<NOrderListRsp>>

  /**
   * 非POP 售后文件搜索数据
   */
  @POST("supplier-api/supply-product/v2/returning/search")
  suspend fun getHelpSellReturnProds(@Body reqBody: NReturnListReqModel): Response<BaseResponse<List<HelpSellReturnProdDocument>>>


  /**
   * 能否申请售后——商品列表查询
   */
  @POST("opt-quotation-return-api-service/quotation/return/query/allow/list")
  suspend fun queryCanAfterSaleList(@Body reqBody: BuyReturnProdReq): Response<BaseResponse<List<BuyProdBaseModel>>>

  /**
   * 售后审核--商品列表查询
   */
  @POST("recycler-api/quotation/return/query/over")
  suspend fun queryAfterSaleResultList(@Body reqBody: BuyReturnProdReq): Response<BaseResponse<List<BuyReturnProductDocument>>>

  /**
   * 售后退货审核——商品列表查询
   * 退货成功商品列表
   */
  @POST("opt-quotation-return-api-service/quotation/return/query/success")
  suspend fun queryAfterSaleResultSuccessList(@Body reqBody: BuyReturnProdReq): Response<BaseResponse<List<BuyReturnProductDocument>>>

  /**
   * 售后退货审核——商品列表查询
   * 退货失败商品列表
   */
  @POST("opt-quotation-return-api-service/quotation/return/query/failed")
  suspend fun queryAfterSaleResultFailedList(@Body reqBody: BuyReturnProdReq): Response<BaseResponse<List<BuyReturnProductDocument>>>

  /**
   * 售后退货审核——商品列表查询
   * 待处理商品列表
   */
  @POST("opt-quotation-return-api-service/quotation/return/query/v2/wait/handle")
  suspend fun queryAfterSalePendingList(@Body reqBody: BuyReturnProdReq): Response<BaseResponse<List<BuyReturnProductDocument>>>

  /**
   * 售后退货审核——商品列表查询
   * 审核中商品列表
   */
  @POST("opt-quotation-return-api-service/quotation/return/query/auditing")
  suspend fun queryAfterSaleReviewingList(@Body reqBody: BuyReturnProdReq): Response<BaseResponse<List<BuyReturnProductDocument>>>
}
