/*
 * Retrofit interface for the two bargain list queries. Both send the same FixedPriceBargainReq as
 * the POST body and return the raw Retrofit Response around a BaseResponse list: one for offers
 * waiting for confirmation, one for accepted offers.
 */
package com.qualador.opt.pop.product.productlist.net

import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.pop.product.productlist.vm.FixedPriceBargainModel
import com.qualador.opt.pop.product.productlist.vm.FixedPriceBargainReq
import com.qualador.opt.pop.product.productlist.vm.FixedPriceWaitConfirmListModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PopFixedBargainApi {

    @POST("supply-api/bargain/waiting-confirm/list")
    suspend fun queryBargainWaitConfirmList(@Body req: FixedPriceBargainReq): Response<BaseResponse<List<FixedPriceWaitConfirmListModel>>>


    /**
     * Only the path and the element model differ from the waiting-confirm query.
     */
    @POST("supply-api/bargain/accepted/list")
    suspend fun queryBargainAcceptedList(@Body req: FixedPriceBargainReq): Response<BaseResponse<List<FixedPriceBargainModel>>>
}
