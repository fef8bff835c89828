/*
 * Offers two city list requests as LiveData. One is filtered by a prioritySupply query value, and
 * the other posts a fixed AflCityReq. Both go through flowOfResult and share one Retrofit service
 * created with the view model.
 */
package com.qualador.opt.afl.filter.city

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult

class AflSelectCityViewModel : ViewModel() {

    private val api = MyRetrofit.client.create(AflCityFilterApi::class.java)

    /**
     * prioritySupply defaults to 0 and is sent as a query parameter. Each call starts its own
     * request.
     */
    fun getAflCityList(prioritySupply: Int = 0): LiveData<Result<BaseResponse<MutableList<AflCityModel>>>> {
        return flowOfResult { api.getAflHomeCity(prioritySupply) }.asLiveData()
    }

    fun getCityList(): LiveData<Result<BaseResponse<MutableList<AflCityModel>>>> {
        return flowOfResult {
            // The fields are constants, so every call sends the same body.
            val req = AflCityReq(
                documentNo = "",
                gameRoundDocument = 1402
            )
            api.getHomeLevel(req)
        }.asLiveData()
    }

}
