/*
 * Retrofit endpoint asking whether an after-sale operation of the given operateType is available
 * right now.
 */
package com.qualador.opt.buyer.aftersalev1

import com.qualador.opt.net.net.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AfterSaleControlApi {
  @GET("recycler-order-api/quotation/return/is/available/time")
  suspend fun afterSaleControl(
      @Query("operateType") operateType: Int
  ): Response<BaseResponse<AfterSaleControlModel>>
}
