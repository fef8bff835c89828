/*
 * Gives the UI LiveData for two requests: the merchant-entry detail, which goes through
 * MerchantDetailRepository, and whether an address must be supplied, which calls AddressApi
 * directly. Both wrap a suspend call with flowOfResult and convert it with asLiveData. Each call
 * of a getter therefore returns a new LiveData that runs its request once it is observed.
 */
package com.qualador.opt.optpublic.userinfo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.address.AddressIsNeedSupplyModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.address.AddressApi

/**
 *@Description 向商家入驻申请信息
 */
class MerchantDetailViewModel(application: Application) : AndroidViewModel(application) {
    private val merchantDetailRepository: MerchantDetailRepository

    /**
     * Created on first use, so a screen that only reads the merchant detail never builds this
     * service.
     */
    private val addressApi: AddressApi by lazy { MyRetrofit.createService(AddressApi::class.java) }

    init {
        // The service comes from MyRetrofit.getClient(), unlike AddressApi, which uses createService.
        val service = MyRetrofit.getClient().create(MerchantDetailApi::class.java)
        merchantDetailRepository = MerchantDetailRepository(service)
    }

    /**
     *@Description 获取是否需要补充地址信息
     */
    fun getAddressIsNeedSupply(): LiveData<Result<BaseResponse<AddressIsNeedSupplyModel>>> =
        flowOfResult {
            addressApi.getAddressIsNeedSupply()
        }.asLiveData()

    /**
     * 获取向商家入驻申请信息
     */
    fun  getMerchantEntryDetail(): LiveData<Result<BaseResponse<MerchantDetailModel>>> = merchantDetailRepository.getMerchantEntryDetail().asLiveData()


}
