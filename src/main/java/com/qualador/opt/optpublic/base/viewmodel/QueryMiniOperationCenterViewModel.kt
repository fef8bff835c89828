/*
 * Exposes two mini operation center queries by id, and turns each repository flow into LiveData
 * for the UI.
 */
package com.qualador.opt.optpublic.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.MiniOperationalCenterQueryRsp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.SupplyProductRepository
import com.qualador.opt.net.service.supplyorder.SupplyProductSellApi

class QueryMiniOperationCenterViewModel : ViewModel() {

    /**
     * Built on the first query, so a ViewModel that is never queried creates no API service.
     */
    private val repo by lazy {
        SupplyProductRepository(MyRetrofit.getClient().create(SupplyProductSellApi::class.java))
    }

    /**
     * Each call builds a new LiveData, and its flow is collected only while that LiveData has
     * active observers.
     */
    fun queryMiniOperationCenter(optId: Int): LiveData<Result<BaseResponse<MiniOperationalCenterQueryRsp>>> =
        repo.queryMiniOperationCenter(optId).asLiveData()

    /**
     * This works the same way as the query above but calls the publish variant of the repository
     * for the same id.
     */
    fun queryMiniOperationCenterPublish(optId: Int): LiveData<Result<BaseResponse<MiniOperationalCenterQueryRsp>>> =
        repo.queryMiniOperationCenterPublish(optId).asLiveData()
}
