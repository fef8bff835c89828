/*
 * Declares one Retrofit call that fetches the payment user bill for a single transaction. It
 * suspends and returns the raw HTTP Response around the BaseResponse envelope.
 */
package com.qualador.opt.net.service.opt_seller

import com.qualador.opt.net.model.opt_seller.OrderDetailPayUserBillResponse
import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Callers that omit userChannel still send userChannel=0 in the query.
 */
interface OrderDetailApi {

    /**
     * Pay user bill by transaction（GET，id）
     * with query userChannel
     */
    @GET("payfusion/bill/user-bill-by-transaction-id/{transactionId}")
    suspend fun getPayUserBill(
        @Path("transactionId") transactionId: String,
        @Query("userChannel") userChannel: Int = 0
    ): Response<BaseResponse<OrderDetailPayUserBillResponse>>
}
