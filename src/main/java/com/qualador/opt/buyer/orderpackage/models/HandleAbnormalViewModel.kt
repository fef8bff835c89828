/*
 * Gives the UI the confirm-handling call for abnormal order packages. The ViewModel builds its own
 * repository from a Retrofit API at construction, and each call turns the repository's Flow into
 * LiveData.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.buyer.orderpackage.data.MyOrderPackageApi
import com.qualador.opt.buyer.orderpackage.data.MyOrderPackageRepository
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

class HandleAbnormalViewModel : ViewModel() {

    private val myOrderPackageRepository: MyOrderPackageRepository

    init {
        val api = MyRetrofit.client.create(MyOrderPackageApi::class.java)
        myOrderPackageRepository = MyOrderPackageRepository(api)
    }

    fun confirmHandleAbnormal(req:ConfirmHandleAbnormalReq): LiveData<Result<BaseResponse<Boolean>>> {
        // Each call returns a new LiveData that starts collecting only once it has an active
        // observer, so callers must observe the returned object.
        return myOrderPackageRepository.confirmHandleAbnormal(req).asLiveData()
    }

}
