/*
 * Package lookups by express number. One call checks whether products are contained in a package,
 * and the other extracts the products recorded under an express number.
 */
package com.qualador.opt.net.service.recycler_api

import com.qualador.opt.net.model.recycler_api.ProductExistInExpressReq
import com.qualador.opt.net.model.recycler_api.ProductExistInExpressResp
import com.qualador.opt.net.model.recycler_api.ProductsByExpressProduct
import com.qualador.opt.net.model.recycler_api.ProductsByExpressReq
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * getProductsByExpressNo declares its list nullable inside BaseResponse, so callers must handle a
 * null list as well as an empty one.
 */
interface RecyclerPackageApi {
    //检查商品是否在包裹中
    @POST("recycler-order-api/package/contain/product-no")
    suspend fun productsExistsInExpressNo(@Body req: ProductExistInExpressReq): Response<BaseResponse<ProductExistInExpressResp>>

    //通过单号提取商品
    @POST("recycler-order-api/package/productInfos/express/no")
    suspend fun getProductsByExpressNo(@Body req: ProductsByExpressReq): Response<BaseResponse<List<ProductsByExpressProduct>?>>
}
