/*
 * Supplies the option lists for product filters (category, product type, brand, level, status)
 * through Retrofit suspend calls in three groups: lists scoped to an order, v2 lists across all
 * products, and lists scoped to a package. Every call returns a raw Response with a list wrapped
 * in BaseResponse, so callers check success and unwrap the body.
 */
package com.qualador.opt.buyer.orderproduct.net

import com.qualador.opt.buyer.orderproduct.models.OrderProductBrandModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductCategoryModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductLevelModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductStatusModel
import com.qualador.opt.buyer.orderproduct.models.OrderProductTypeModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.categoryfilter.model.BuyerOrderProductBrand
import com.qualador.opt.optpublic.categoryfilter.model.BuyerOrderProductCategoryResp
import com.qualador.opt.optpublic.categoryfilter.model.BuyerOrderProductModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ProductsFilterApi {

    /**
     * Parses into OrderProductCategoryModel, the same model that the package category call
     * returns.
     */
    @POST("recycler-api/recycler-order/category")
    suspend fun loadOrderCategory(@Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<OrderProductCategoryModel>>>

    /**
     * Results parse straight into OrderProductTypeModel, so they can be passed to the picker
     * without mapping.
     */
    @POST("recycler-api/recycler-order/product")
    suspend fun loadOrderProductType(@Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<OrderProductTypeModel>>>

    /**
     * The brand list for an order uses the same model as the package brand call.
     */
    @POST("recycler-api/recycler-order/brand")
    suspend fun loadOrderBrand(@Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<OrderProductBrandModel>>>

    /**
     * Uses OrderProductLevelModel, like the all-products and package level calls, so the three
     * level lists parse the same way.
     */
    @POST("recycler-api/recycler-order/level")
    suspend fun loadOrderLevel(@Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<OrderProductLevelModel>>>

    /**
     * The status list for an order uses the same model as the all-products status call.
     */
    @POST("recycler-api/recycler-order/product/status")
    suspend fun loadOrderProductStatus(@Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<OrderProductStatusModel>>>

    /**
     * The v2 all-products calls for category, model and brand return the category-filter models
     * from optpublic, not this package's models, so their results cannot be swapped with the
     * order-scoped lists.
     */
    @POST("recycler-api/recycler-order/product/category/v2")
    suspend fun loadAllProductsCategory(@Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<BuyerOrderProductCategoryResp>>>

    @POST("recycler-api/recycler-order/product/model/v2")
    suspend fun loadAllProductsType(@Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<BuyerOrderProductModel>>>

    @POST("recycler-api/recycler-order/product/brand/v2")
    suspend fun loadAllProductsBrand(@Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<BuyerOrderProductBrand>>>

    /**
     * Unlike its neighbours, this path has no v2 suffix and reuses OrderProductLevelModel.
     */
    @POST("recycler-api/recycler-order/product/level")
    suspend fun loadAllProductsLevel(@Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<OrderProductLevelModel>>>

    /**
     * Status across all products, in the same model as the order-scoped status call.
     */
    @POST("recycler-api/recycler-order/product/all/status")
    suspend fun loadAllProductsStatus(@Body params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<ArrayList<OrderProductStatusModel>>>

    /**
     * 加载包裹品类列表
     */
    @POST("recycler-api/package/category")
    suspend fun loadPackageCategory(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<ArrayList<OrderProductCategoryModel>>>


    /**
     * Package product types come back as OrderProductTypeModel, like the order-scoped call.
     */
    @POST("recycler-api/package/product")
    suspend fun loadPackageProductType(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<ArrayList<OrderProductTypeModel>>>

    /**
     * Package brands use the same model as the order brand call.
     */
    @POST("recycler-api/package/brand")
    suspend fun loadPackageBrand(@Body params: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<ArrayList<OrderProductBrandModel>>>

    /**
     * 包裹等级列表
     */
    @GET("recycler-api/package/level")
    suspend fun loadPackageLevel(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): Response<BaseResponse<ArrayList<OrderProductLevelModel>>>

}
