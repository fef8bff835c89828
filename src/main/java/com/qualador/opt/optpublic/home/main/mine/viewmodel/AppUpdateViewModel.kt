/*
 * Exposes app-version, version-history and address-supplement requests to the UI as LiveData. The
 * version calls share one UpdateRepo built on the common Retrofit client. The address call goes
 * straight to AddressApi through flowOfResult. Each getter returns a new LiveData, and asLiveData
 * collects its flow only while an observer is active.
 */
package com.qualador.opt.optpublic.home.main.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.NHistoryVersionReq
import com.qualador.opt.net.model.address.AddressIsNeedSupplyModel
import com.qualador.opt.net.model.optcontent.AppVersionInfo
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.repo.sj.UpdateRepo
import com.qualador.opt.net.service.UpdateApi
import com.qualador.opt.net.service.address.AddressApi
import com.qualador.opt.optpublic.base.ActivityController

class AppUpdateViewModel : ViewModel() {

    // 获取版本信息
    private val updateRepo = UpdateRepo(MyRetrofit.client.create(UpdateApi::class.java))

    /**
     * loadCurrentVersionInfo is the only caller, and it passes ActivityController.VERSION_NAME as
     * the version string.
     */
    private fun loadVersionInfo(platformVedosn: String): LiveData<Result<BaseResponse<AppVersionInfo>>> =
        updateRepo.loadVersionInfo(platformVedosn).asLiveData()

    /**
     * Lazy, so AddressApi is created only on the first getAddressIsNeedSupply call.
     */
    private val addressApi by lazy { MyRetrofit.createService(AddressApi::class.java) }

    fun getAddressIsNeedSupply(): LiveData<Result<BaseResponse<AddressIsNeedSupplyModel>>> {
        return flowOfResult {
            addressApi.getAddressIsNeedSupply()
        }.asLiveData()
    }

    // 获取最新的版本更新信息
    fun loadCurrentVersionInfo() = loadVersionInfo(ActivityController.VERSION_NAME)

    //历史版本
    fun loadHistoryVersion(req: NHistoryVersionReq) = updateRepo.loadHistoryVersion(req).asLiveData()
}
