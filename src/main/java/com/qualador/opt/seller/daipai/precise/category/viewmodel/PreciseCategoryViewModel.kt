/*
 * Wraps PreciseCategoryApi, built through MyRetrofit, in PreciseCategoryRepo, and exposes the
 * repo's riskDetect flow to the UI as LiveData through createDrafts.
 */
package com.qualador.opt.seller.daipai.precise.category.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.DetectModelRep
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.seller.daipai.precise.category.net.PreciseCategoryApi
import com.qualador.opt.seller.daipai.precise.category.repo.PreciseCategoryRepo

class PreciseCategoryViewModel : ViewModel() {

    private val api = MyRetrofit.createService(PreciseCategoryApi::class.java)
    private val repo = PreciseCategoryRepo(api)


    /**
     * Each call returns a new LiveData, and the flow behind it is collected only while that
     * LiveData has active observers.
     */
    fun createDrafts(map: Map<String, Any>): LiveData<Result<BaseResponse<DetectModelRep>>> {
        return repo.riskDetect(map).asLiveData()
    }

}
