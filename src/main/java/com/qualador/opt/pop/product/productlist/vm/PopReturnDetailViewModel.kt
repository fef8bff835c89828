/*
 * Fetches the return detail for one item number and exposes the wrapped response as LiveData. The
 * Retrofit service is created lazily on first use and then reused. flowOfResult wraps the service
 * call, and asLiveData runs it once the LiveData has an active observer.
 */
package com.qualador.opt.pop.product.productlist.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.pop.PopReturnDetailModel
import com.qualador.opt.net.model.pop.PopReturnDetailReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api

class PopReturnDetailViewModel : ViewModel() {
    private val supplyProductV2Api by lazy {
        MyRetrofit.createService(SupplyProductV2Api::class.java)
    }

    fun getReturnDetail(itemNo: String): LiveData<Result<BaseResponse<PopReturnDetailModel>>> =
        flowOfResult { supplyProductV2Api.getReturnDetail(PopReturnDetailReq(itemNo)) }.asLiveData()
}
