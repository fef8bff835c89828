/*
 * Declares two suspend Retrofit GET calls for advance payment. One takes no parameters and fetches
 * the loan document model. The other applies for the loan against a supply order number.
 */
package com.qualador.opt.net.service

import com.qualador.opt.net.model.NApplyLoanDocModel
import com.qualador.opt.net.net.BaseResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AdvancePaymentApi {

    @GET("supplier-api/order/apply-loan/document")
    suspend fun applyLoanDoc():Response<BaseResponse<NApplyLoanDocModel>>

    /**
     * 申请垫付款
     */
    @GET("supplier-api/order/apply-loan")
    suspend fun applyLoan(@Query("supplyOrderNo") supplyNo: String): Response<BaseResponse<Boolean>>
}
