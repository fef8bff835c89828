/*
 * Exposes a product's online review list as LiveData by wrapping one Retrofit call in flowOfResult
 * and converting that flow with asLiveData.
 */
package com.qualador.opt.pop.product.detail.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.pop.product.detail.api.ProductDetailApi
import com.qualador.opt.pop.product.detail.models.PopOnlineReviewModel

class PopOnlineReviewViewModel : ViewModel() {

    private val popDetail by lazy {
        MyRetrofit.createService(ProductDetailApi::class.java)
    }

    /**
     * Each call builds a new LiveData, so the request runs again for every call once the result is
     * observed.
     */
    fun getData(productNo: String): LiveData<Result<BaseResponse<List<PopOnlineReviewModel>>>> = flowOfResult {
        popDetail.getOnlineReviewData(productNo)
    }.asLiveData()
}
