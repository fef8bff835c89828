/*
 * Builds a merchant settlement repository from three API services and exposes its checks in two
 * ways: as LiveData for observers, or as suspend functions that take only the first result a flow
 * emits and then stop collecting.
 */
package com.qualador.opt.optpublic.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.sjapi.MerchantEntryCheckReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.MerchantSettleRepo
import com.qualador.opt.net.service.SJApi
import com.qualador.opt.net.service.SupplierApi
import com.qualador.opt.net.service.SupplierServiceApi
import kotlinx.coroutines.flow.first

class SettlementViewModel : ViewModel() {

    private val repo: MerchantSettleRepo

    /**
     * All three services are created eagerly here, so the repository is ready as soon as the
     * ViewModel exists and is assigned exactly once.
     */
    init {
        val service = MyRetrofit.getClient().create(SupplierApi::class.java)
        val supplierServiceApi = MyRetrofit.createService(SupplierServiceApi::class.java)
        val sjService = MyRetrofit.createService(SJApi::class.java)
        repo = MerchantSettleRepo(service,supplierServiceApi, sjService)
    }

    /**
     * Returns a new LiveData on each call, and the request flow runs only while that LiveData is
     * observed.
     */
    fun checkMerchantEntry(req: MerchantEntryCheckReq) =
        repo.checkMerchantEntry(req).asLiveData()

    /**
     * 鉴定品牌同步校验
     */
    suspend fun optCanAccuratePublishSync(): Result<BaseResponse<Boolean>> =
        repo.optCanAccuratePublish().first()

    /**
     * 快速品牌同步校验
     */
    suspend fun optCanBatchPublishSync(): Result<BaseResponse<Boolean>> =
        repo.optCanBatchPublish().first()

    /**
     * C类极速验流程同步校验
     */
    suspend fun popCanAccuratePublishSync(): Result<BaseResponse<Boolean>> =
        repo.popCanAccuratePublish().first()

    /**
     * C类快速同步流程同步校验
     */
    suspend fun popCanBatchPublishSync(): Result<BaseResponse<Boolean>> =
        repo.popCanBatchPublish().first()

}
