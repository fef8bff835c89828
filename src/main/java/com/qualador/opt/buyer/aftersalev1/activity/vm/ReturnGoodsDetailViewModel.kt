/*
 * Gives the return-goods detail screen its requests as LiveData: return info, delivery submission,
 * pickup appointment times, insurance fee, logistics companies, address list, return center lookup
 * and logistics update. Each method hands its argument to a repository built over a Retrofit
 * service and turns the flow that comes back into LiveData with asLiveData. The request therefore
 * runs only while that LiveData has an active observer. Each call returns a new LiveData, so a
 * caller must observe the result of every call it makes rather than keep one instance.
 */
package com.qualador.opt.buyer.aftersalev1.activity.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.buyer.aftersalev1.AfterSaleControlApi
import com.qualador.opt.buyer.aftersalev1.RemoteAfterSaleControlRepository
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2Api
import com.qualador.opt.buyer.aftersalev2.data.AfterSaleApplyV2Repository
import com.qualador.opt.buyer.aftersalev2.data.ExpressInfoReq
import com.qualador.opt.buyer.aftersalev2.data.InsuranceFeeReq
import com.qualador.opt.buyer.confirm.NDeliveryAddressListResponse
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.net.model.aftersale.DeliverInfo
import com.qualador.opt.net.model.aftersale.InsuranceAmountResponseModel
import com.qualador.opt.net.model.aftersale.JingDongShangMenReturnGoodsReq
import com.qualador.opt.net.model.aftersale.OperationCenterRespModel
import com.qualador.opt.net.model.aftersale.OperationReturnInfoResp
import com.qualador.opt.net.model.aftersale.QuotationReturnDeliverReq
import com.qualador.opt.net.model.aftersale.QuotationReturnDeliverResp
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.net.model.supplyapi.AppointmentTimeReq
import com.qualador.opt.net.model.supplyapi.AppointmentTimeResp
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result

class ReturnGoodsDetailViewModel : ViewModel() {
    /**
     * All of the public methods below forward to this repository, which is built over the
     * AfterSaleApplyV2Api service.
     */
    private val repo = AfterSaleApplyV2Repository(MyRetrofit.createService(AfterSaleApplyV2Api::class.java))

    val result = RemoteAfterSaleControlRepository(MyRetrofit.createService(AfterSaleControlApi::class.java))
    fun getReturnInfo(returnOrderNo: String): LiveData<Result<BaseResponse<OperationReturnInfoResp>>> {
        return repo.getReturnInfo(returnOrderNo).asLiveData()
    }

    fun submitReturnDeliver(req: QuotationReturnDeliverReq): LiveData<Result<BaseResponse<Boolean>>> {
        return repo.submitReturnDeliver(req).asLiveData()
    }

    fun getAppointmentDateTime(req: AppointmentTimeReq): LiveData<Result<BaseResponse<List<AppointmentTimeResp>>>> {
        return repo.getAppointmentDateTime(req).asLiveData()
    }

    fun getInsuranceFeeInfo(data: InsuranceFeeReq): LiveData<Result<BaseResponse<InsuranceAmountResponseModel>>> {
        return repo.getInsuranceFeeInfo(data).asLiveData()
    }

    /**
     * With no argument, the request is LogisticsCompanyReq(null, null, 0). Callers that need other
     * filters must pass their own request.
     */
    fun getLogisticsCompanyV2(req: LogisticsCompanyReq = LogisticsCompanyReq(null, null, 0)): LiveData<Result<BaseResponse<List<LogisticsCompanyDataRespModel>>>> {
        return repo.getLogisticsCompanyV2(req).asLiveData()
    }

    fun getLogisticsInfo(returnOrderNo: String): LiveData<Result<BaseResponse<DeliverInfo>>> {
        return repo.getLogisticsInfo(returnOrderNo).asLiveData()
    }

    /**
     * Sends a whole list of order numbers and gets a single center model back, not one result per
     * order.
     */
    fun getReturnCenterByOrder(orderNo: List<String>): LiveData<Result<BaseResponse<OperationCenterRespModel>>> {
        return repo.getReturnCenterByOrder(orderNo).asLiveData()
    }

    fun loadAddressList(): LiveData<Result<BaseResponse<List<NDeliveryAddressListResponse>>>> {
        return repo.loadAddressList().asLiveData()
    }

    /**
     * Unlike submitReturnDeliver, which yields only a Boolean, this returns a
     * QuotationReturnDeliverResp body.
     */
    fun submitJingDongShangMenDelivery(jingDongShangMenReturnGoodsReq: JingDongShangMenReturnGoodsReq): LiveData<Result<BaseResponse<QuotationReturnDeliverResp>>> {
        return repo.submitJingDongShangMenDelivery(jingDongShangMenReturnGoodsReq).asLiveData()
    }



    fun updateLogisticsInfo(data: ExpressInfoReq): LiveData<Result<BaseResponse<Boolean>>> {
        return repo.updateLogisticsInfo(data).asLiveData()
    }


}
