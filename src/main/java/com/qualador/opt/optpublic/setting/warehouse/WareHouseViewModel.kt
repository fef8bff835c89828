/*
 * Exposes the two warehouse endpoints as LiveData. Each call wraps the suspend request in
 * flowOfResult and converts it with asLiveData, so the request runs once the result is observed.
 * Every invocation builds a fresh LiveData with its own request.
 */
package com.qualador.opt.optpublic.setting.warehouse

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult

class WareHouseViewModel : ViewModel() {
    /**
     * Lazy creation defers building the Retrofit service until the first request.
     */
    private val api: WareHouseAPI by lazy {
        MyRetrofit.getClient().create(WareHouseAPI::class.java)
    }

    fun getWareHouseInfo(): LiveData<Result<BaseResponse<WareHouseInfo>>> =
        flowOfResult<WareHouseInfo, BaseResponse<WareHouseInfo>> {
            api.getWareHouseInfo()
        }.asLiveData()

    fun updateWareHouseInfo(req: WareHouseInfo): LiveData<Result<BaseResponse<Boolean>>> =
        flowOfResult<Boolean, BaseResponse<Boolean>> {
            api.updateWareHouseInfo(req)
        }.asLiveData()

}
