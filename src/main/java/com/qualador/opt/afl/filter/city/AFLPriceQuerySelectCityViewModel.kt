/*
 * Turns one network call, which gets the cities for a SKU code, into LiveData. The Retrofit
 * service is created once for each view model.
 */
package com.qualador.opt.afl.filter.city

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult

class AFLPriceQuerySelectCityViewModel : ViewModel() {
    private val api = MyRetrofit.client.create(AflCityFilterApi::class.java)


    /**
     * Each call builds a new LiveData, so calling again sends a new request instead of reusing the
     * earlier result.
     */
    fun priceSkuQueryCities(skuCode: String?): LiveData<Result<BaseResponse<MutableList<AflCityModel>>>> {
        return flowOfResult { api.priceSkuQueryCities(skuCode) }.asLiveData()
    }


}
