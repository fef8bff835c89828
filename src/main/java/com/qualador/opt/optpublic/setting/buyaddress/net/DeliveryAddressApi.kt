/*
 * Declares the Retrofit suspend endpoints for listing, adding, editing, deleting and reading one
 * delivery address, plus an order's delivery service fee and receiver change. Each returns a
 * Response around BaseResponse, so callers check the HTTP result and then the body's own code.
 */
package com.qualador.opt.optpublic.setting.buyaddress.net

import com.qualador.opt.net.model.OrderReceiverInfoReqModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.optpublic.setting.buyaddress.NModifyReceiverAddressReq
import java.math.BigDecimal
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface DeliveryAddressApi {
    @GET("sj-api/recycler/deliveries")
    suspend fun loadAddressList(): Response<BaseResponse<List<NDeliveryAddressListResponse>>>

    @POST("sj-api/recycler/delivery")
    suspend fun addAddress(@Body address:NDeliveryAddressReq):Response<BaseResponse<Boolean>>

    /**
     * Same path and body as addAddress; only the PUT method tells an edit from a new address.
     */
    @PUT("sj-api/recycler/delivery")
    suspend fun modifyAddress(@Body address:NDeliveryAddressReq):Response<BaseResponse<Boolean>>

    /**
     * The id goes in query parameter did, while loadAssignAddress names it deliveryId.
     */
    @DELETE("sj-api/recycler/delivery")
    suspend fun deleteAddress(@Query("did")deliveryId:Int):Response<BaseResponse<Boolean>>

    @GET("sj-api/recycler/delivery/detail")
    suspend fun loadAssignAddress(@Query("deliveryId")deliveryId:Int):Response<BaseResponse<NDeliveryAddressResponse>>

    /**
     * 检测服务费
     **/
    @POST("recycler-api/recycler-order/delivery-service-fee")
    suspend fun checkDeliveryFee(@Body model:OrderReceiverInfoReqModel):Response<BaseResponse<BigDecimal>>


    /**
     * 修改收件人地址
     **/
    @POST("recycler-api/recycler-order/update/receiver/info")
    suspend fun modifyReceiverAddress(@Body request: NModifyReceiverAddressReq):Response<BaseResponse<Boolean>>
}
