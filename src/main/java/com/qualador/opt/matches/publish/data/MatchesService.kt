/*
 * Declares the Retrofit endpoints for regular purchase orders: the property list, the values under
 * a property, the detail for a product, and creating, updating or deleting. Each suspend call
 * returns the raw Retrofit Response, so callers must check the HTTP status before unwrapping
 * BaseResponse themselves.
 */
package com.qualador.opt.matches.publish.data

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface MatchesService {
    // 获取属性列表
    @POST("recycler-api/regular/purchase/all/property-list")
    suspend fun fetchPropertyList(@Body req: MatchesPropertyListReq): Response<BaseResponse<MatchesPropertyListResp>>

    // 创建求购单
    @POST("recycler-api/regular/purchase/create")
    suspend fun submitProperty(@Body req: MatchesPurchaseCreateReq): Response<BaseResponse<Any>>

    // 更新求购单
    @PUT("recycler-api/regular/purchase/update")
    suspend fun updateProperty(@Body req: MatchesPurchaseUpdateReq): Response<BaseResponse<Any>>

    // 获取属性下的属性值
    @POST("recycler-api/regular/purchase/property-detail")
    suspend fun fetchPropertyDetail(@Body req: PropertyDetailReq): Response<BaseResponse<PropertyDetailResp>>

    /**
     * Sends the ids in DeletePPNIdReq and expects a String payload, whereas create and update are
     * typed only as Any.
     */
    @POST("recycler-api/regular/purchase/delete-ppn")
    suspend fun deletePPVId(@Body deletePPNIdReq: DeletePPNIdReq): Response<BaseResponse<String>>

    /**
     * Keyed by productId alone; the reply splits its ppn models into sku, function and quality
     * lists.
     */
    @POST("recycler-api/regular/purchase/detail")
    suspend fun fetchMatchesPropertiesDetailsInfoByProductId(
        @Body propertiesDetailsReq: PropertiesDetailsInfoReq
    ): Response<BaseResponse<NMatchesPurchaseRegularDetailsResp>>
}
