/*
 * Gives the reset-price screen the repository's network calls as LiveData. Each method passes its
 * arguments to ResetPriceParamRepo and turns the returned flow into LiveData with asLiveData. Each
 * call builds a new LiveData, so observers must attach to the instance that call returns. The
 * repository and its Retrofit service are created once for each view model.
 */
package com.qualador.opt.seller.resetprice.data

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.supplyorder.PricingNetModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

class ResetPriceParamViewModel(application: Application) :
    AndroidViewModel(application) {
    private val resetPriceParamRepo =
        ResetPriceParamRepo(MyRetrofit.client.create(ResetPriceParamApi::class.java))

    fun getPricing(
        pricingScene: Int,
        productSerialNo: String,
        appointment: Boolean
    ): LiveData<Result<BaseResponse<PricingNetModel>>> {
        return resetPriceParamRepo.getPricing(pricingScene, productSerialNo, appointment).asLiveData()
    }

    /**
     * ticketNo defaults to null and goes to the repository unchanged.
     */
    fun smuggledConfirm(ticketNo: String? = null): LiveData<Result<BaseResponse<Boolean>>> {
        return resetPriceParamRepo.smuggledConfirm(ticketNo).asLiveData()
    }

    fun submitPricing(
        param: SubmitPricingReq
    ): LiveData<Result<BaseResponse<Boolean>>> {
        return resetPriceParamRepo.submitPricing(param).asLiveData()
    }
}
