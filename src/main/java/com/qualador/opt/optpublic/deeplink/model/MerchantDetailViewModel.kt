/*
 * Gives the UI LiveData for the merchant entry detail request, through MerchantDetailRepository,
 * and for the address supply check, called on AddressApi directly. Both turn a flowOfResult Flow
 * into LiveData with asLiveData.
 */
package com.qualador.opt.optpublic.deeplink.model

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

class MerchantDetailViewModel(application: Application) : AndroidViewModel(application){
    private val merchantDetailRepository =
        MerchantDetailRepository(
            merchantDetailApi = MyRetrofit.client.create(MerchantDetailApi::class.java)
        )

    /**
     * Created on first use through MyRetrofit.createService, unlike the merchant API, which is
     * built eagerly from MyRetrofit.client.
     */
    private val addressApi: AddressApi by lazy {
        MyRetrofit.createService(AddressApi::class.java)
    }

    /**
     * Each call builds a new LiveData rather than reusing one. asLiveData collects the flow while
     * that LiveData has active observers.
     */
    fun getAddressIsNeedSupply(): LiveData<Result<BaseResponse<AddressIsNeedSupplyModel>>> {
        return flowOfResult { addressApi.getAddressIsNeedSupply() }.asLiveData()
    }

    fun getMerchantEntryDetail(): LiveData<Result<BaseResponse<MerchantDetailModel>>> {
        return merchantDetailRepository.getMerchantEntryDetail().asLiveData()
    }
}
