/*
 * Makes the confirm-sale screen's network calls available as LiveData. Each method wraps one
 * suspend call on OptConfirmSaleApi in flowOfResult and converts that flow with asLiveData. The
 * flow is collected only while the returned LiveData has an active observer. Each call returns a
 * new LiveData, so calling a method again gives a separate stream. Apart from the api instance,
 * the ViewModel holds no state.
 */
package com.qualador.opt.seller.resetprice.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.libservice.ServiceManager
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.confirmsale.ConfirmShowModel
import com.qualador.opt.net.model.confirmsale.OptConfirmShowParam
import com.qualador.opt.net.model.confirmsale.OptConfirmSubmitParam
import com.qualador.opt.net.model.confirmsale.fullInspectionParam
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.popproduct.ConfirmSaleSmuggleReq
import com.qualador.opt.user.OptUserService

class OptConfirmSaleV2ViewModel : ViewModel() {

    /**
     * The api is created once per ViewModel from the shared MyRetrofit client, and every method
     * below reuses it.
     */
    private val api = MyRetrofit.client
        .create(OptConfirmSaleApi::class.java)

    fun fullInspection(productNo: String): LiveData<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            api.fullInspection(fullInspectionParam(productNo))
        }.asLiveData()
    }

    fun getConfirmSaleInfo(
        type: Int,
        productNo: String
    ): LiveData<Result<BaseResponse<ConfirmShowModel>>> {
        return flowOfResult {
            // OptConfirmShowParam takes productNo first and type second, which is the reverse of
            // this method's parameter order.
            api.getConfirmSaleInfo(
                OptConfirmShowParam(
                    productNo,
                    type
                )
            )
        }.asLiveData()
    }

    fun needFullInspection(goodNo: String): LiveData<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            // The raw goodNo is sent here without a parameter wrapper, unlike fullInspection.
            api.needFullInspection(goodNo)
        }.asLiveData()
    }

    fun smuggledConfirm(productNo: String): LiveData<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            api.smuggledConfirm(
                ConfirmSaleSmuggleReq(
                    merchantId = ServiceManager.getService(OptUserService::class.java).getMerchantId(),
                    productNo = productNo
                )
            )
        }.asLiveData()
    }

    fun submitPricing(param: OptConfirmSubmitParam): LiveData<Result<BaseResponse<Boolean>>> {
        return flowOfResult {
            // The caller's param is forwarded unchanged.
            api.submitPricing(param)
        }.asLiveData()
    }

}
