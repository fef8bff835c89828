/*
 * Exposes delivery detail operations, such as product checks, status counts, list loading,
 * handover submission and sealing bag binding, as LiveData for the UI. Each method forwards its
 * arguments unchanged to one DeliveryRepository call and converts the returned flow with
 * asLiveData.
 */
package com.qualador.opt.pop.delivery.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.popdelivery.DeliverMangeRequest
import com.qualador.opt.net.model.popdelivery.DeliveryItemRspModel
import com.qualador.opt.net.model.popdelivery.DeliveryManagementListRspModelV2
import com.qualador.opt.net.model.popdelivery.DeliveryStatusCount
import com.qualador.opt.net.model.popdelivery.PickCheckReqModel
import com.qualador.opt.net.model.popdelivery.PickCheckRspModel
import com.qualador.opt.net.model.popdelivery.SealingBagBindReqModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.pop.delivery.api.DeliveryDetailApi

class DeliveryDetailViewModel : ViewModel() {
    /**
     * Built on first use and then shared by every method of this ViewModel instance, so only one
     * DeliveryDetailApi service is created per ViewModel.
     */
    private val repo: DeliveryRepository by lazy {
        DeliveryRepository(MyRetrofit.createService(DeliveryDetailApi::class.java))
    }

    /**
     * 绑定库前商品
     */
    fun checkProduct(orderNo: String, itemNo: String): LiveData<Result<BaseResponse<Boolean>>> {
        // Every call returns a new LiveData wrapping a new flow, so calling again starts a new
        // request. The flow is only collected while that LiveData has active observers.
        return repo.checkProduct(orderNo, itemNo).asLiveData()
    }

    /**
     * 交接面单统计
     */
    fun getStatusCount(): LiveData<Result<BaseResponse<List<DeliveryStatusCount>>>> {
        return repo.getStatusCount().asLiveData()
    }

    /**
     * 加载交接列表数据
     * v2版本 使用新接口
     * @param deliveryRequest
     */
    fun loadDeliveryManagementListDataV2(deliveryRequest: DeliverMangeRequest): LiveData<Result<BaseResponse<List<DeliveryManagementListRspModelV2>>>> {
        // The whole request object is passed through unchanged, so any paging or filter fields it
        // holds are sent as the caller set them.
        return repo.loadDeliveryManagementListDataV2(deliveryRequest).asLiveData()
    }

    /**
     * 根据商品item查询是否是oss的商品
     */
    fun loadProductItem(itemNo: String): LiveData<Result<BaseResponse<DeliveryItemRspModel>>> {
        return repo.loadProductItem(itemNo).asLiveData()
    }

    /**
     * 交接提交接口
     * @param pickModel
     */
    fun pickCheckSuspend(shipmentNo: String, pickModel: PickCheckReqModel): LiveData<Result<BaseResponse<PickCheckRspModel>>> {
        // The shipment number travels as its own argument beside the request model.
        return repo.pickCheckSuspend(shipmentNo, pickModel).asLiveData()
    }

    /**
     * 封袋绑定接口
     * @param sealingBagBindReqModel
     */
    fun sealingBagBind(shipmentNo: String, sealingBagBindReqModel: SealingBagBindReqModel): LiveData<Result<BaseResponse<Boolean>>> {
        // Binding takes the shipment number separately, while updateSealingBagNo below forwards
        // only the model.
        return repo.sealingBagBind(shipmentNo, sealingBagBindReqModel).asLiveData()
    }

    /**
     * 封袋修改接口
     * @param sealingBagBindReqModel
     */
    fun updateSealingBagNo(sealingBagBindReqModel: SealingBagBindReqModel): LiveData<Result<BaseResponse<Boolean>>> {
        // Unlike sealingBagBind, no shipment number is passed here, so whatever identifies the
        // shipment must already be in the model.
        return repo.updateSealingBagNo(sealingBagBindReqModel).asLiveData()
    }
}
