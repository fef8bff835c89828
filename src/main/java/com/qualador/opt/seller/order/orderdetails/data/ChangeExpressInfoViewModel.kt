/*
 * ViewModel that exposes the repository's two flows as LiveData for the screen that changes
 * express information. Each method call builds a fresh flow, so every call makes its own request
 * once the returned LiveData is observed.
 */
package com.qualador.opt.seller.order.orderdetails.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

class ChangeExpressInfoViewModel : ViewModel() {
    private val changeExpressInfoRepo =
        ChangeExpressInfoRepo(MyRetrofit.getClient().create(ChangeExpressInfoApi::class.java))

    /**
     * When the caller passes no request, a default-constructed LogisticsCompanyReq is sent.
     */
    fun getLogisticsCompanyGet(req: LogisticsCompanyReq = LogisticsCompanyReq()): LiveData<Result<BaseResponse<List<LogisticsCompanyDataRespModel>>>> {
        return changeExpressInfoRepo.getLogisticsCompanyGet(req).asLiveData()
    }

    fun logisticsModify(data: LogisticsModifyReq):LiveData<Result<BaseResponse<Boolean>>> {
        return changeExpressInfoRepo.getLogisticsModify(data).asLiveData()
    }


}
