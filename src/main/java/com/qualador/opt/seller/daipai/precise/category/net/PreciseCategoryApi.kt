/*
 * Retrofit endpoints for categories, brands and products, their recommend variants, and risk
 * detection. Each is a suspend POST returning the raw Response, so the caller checks the HTTP
 * status, and the BaseResponse envelope carries the parsed list or result. The category call sends
 * no body.
 */
package com.qualador.opt.seller.daipai.precise.category.net

import com.qualador.opt.net.model.DetectModelRep
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @feature 精准品类以及品牌，产品机型加载接口
 */
interface PreciseCategoryApi {

  @POST("sj-inspection-api/dp-foundation/v2/category")
  suspend fun loadPreciseCategory(): Response<BaseResponse<List<PreciseCategoryRespModel>>>

  /**
   * JvmSuppressWildcards keeps the Any type argument free of a Java wildcard, which Retrofit
   * rejects in parameter types.
   */
  @POST("sj-inspection-api/dp-foundation/v2/brand")
  suspend fun loadPreciseBrands(@Body param: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<List<PreciseBrandRespModel>>>

  @POST("sj-inspection-api/dp-foundation/v2/product")
  suspend fun loadPreciseProducts(@Body param: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<List<PreciseProductRespModel>>>

  @POST("shield/risk/detect")
  suspend fun riskDetect(@Body params: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<DetectModelRep>>

  /**
   * 精准推荐商品下机型加载
   */
  @POST("sj-inspection-api/dp-foundation/v2/recommend/product")
  suspend fun loadPreciseRecommendProducts(@Body param: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<List<PreciseProductRespModel>>>

  /**
   * 精准推荐商品下品牌加载
   */
  @POST("sj-inspection-api/dp-foundation/v2/recommend/brand")
  suspend fun loadPreciseRecommnedBrands(@Body param: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponse<List<PreciseBrandRespModel>>>
}
