/*
 * Exposes the batch price confirmation to the UI layer as LiveData, building its repository from
 * the shared Retrofit client on first use.
 */
package com.qualador.opt.seller.order.batchconfirmsale.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.supplyorder.NBatchConfirmPriceReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.service.supplyorder.SupplyProductApi

class SupplyProductViewModel : ViewModel() {
    private val repo: SupplyProductRepo by lazy {
        SupplyProductRepo(MyRetrofit.client.create(SupplyProductApi::class.java))
    }

    /**
     * Each call returns a new LiveData whose underlying flow is collected while that LiveData has
     * an active observer.
     */
    fun confirmBatchAuctionPostSync(
        data: NBatchConfirmPriceReq
    ): LiveData<Result<BaseResponse<Boolean>>> =
        repo.confirmBatchAuctionPostSync(data).asLiveData()
}
