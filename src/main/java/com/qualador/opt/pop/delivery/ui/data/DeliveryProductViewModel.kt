/*
 * Exposes the delivery repository's Flow results to the UI as LiveData. The view model builds its
 * own DeliveryProductRepo from MyRetrofit.client. Each public method forwards to the repo method
 * of the same name and converts the returned Flow with asLiveData. Every call returns a new
 * LiveData, so two calls give two separate flows. Collection starts only when that LiveData gets
 * an active observer.
 */
package com.qualador.opt.pop.delivery.ui.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.pop.delivery.models.DeliveryPunishModel

class DeliveryProductViewModel(application: Application) : AndroidViewModel(
    application
) {
    /**
     * The DeliveryProductApi is created once per view model instance, while the repo separately
     * creates its own SupplierApi for logistics company lookups.
     */
    private val deliveryProductRepo: DeliveryProductRepo = DeliveryProductRepo(
        MyRetrofit.client.create(DeliveryProductApi::class.java)
    )

    /**
     * 获取物流公司信息
     */
    fun getLogisticsCompanyGet(req: LogisticsCompanyReq): LiveData<Result<BaseResponse<List<LogisticsCompanyDataRespModel>>>> {
        return deliveryProductRepo.getLogisticsCompanyGet(req).asLiveData()
    }

    /**
     * 检查取消发货
     */
    fun checkCancelDelivery(
        itemNo: String
    ): LiveData<Result<BaseResponse<DeliveryPunishModel>>> {
        return deliveryProductRepo.checkCancelDelivery(itemNo).asLiveData()
    }

    fun getShipmentInfo(shipmentNo: String): LiveData<Result<BaseResponse<DeliveryProductModelResp>>> {
        return deliveryProductRepo.getShipmentInfo(shipmentNo).asLiveData()
    }

    fun getSelfAddress(shipmentNo: String): LiveData<Result<BaseResponse<OnSelfResp>>> {
        return deliveryProductRepo.getSelfAddress(shipmentNo).asLiveData()
    }

    fun submitDeliveryOperateCenter(req: DeliveryOperateCenterReq): LiveData<Result<BaseResponse<ReverseDeliverResp>>> {
        return deliveryProductRepo.submitDeliveryOperateCenter(req).asLiveData()
    }

    /**
     * submitDeliveryBySelf and submitReverseDeliver both take a ReverseDeliverReq but call
     * different API methods, so the caller selects the path by which method it invokes.
     */
    fun submitDeliveryBySelf(req: ReverseDeliverReq): LiveData<Result<BaseResponse<ReverseDeliverResp>>> {
        return deliveryProductRepo.submitDeliveryBySelf(req).asLiveData()
    }

    fun submitSelfDeliver(req: SelfDeliverReq): LiveData<Result<BaseResponse<ReverseDeliverResp>>> {
        return deliveryProductRepo.submitSelfDeliver(req).asLiveData()
    }

    fun submitReverseDeliver(req: ReverseDeliverReq): LiveData<Result<BaseResponse<ReverseDeliverResp>>> {
        return deliveryProductRepo.submitReverseDeliver(req).asLiveData()
    }
}
