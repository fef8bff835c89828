/*
 * Exposes delivery endpoints of DeliveryDetailApi, with each method passing its arguments to one
 * service call inside flowOfResult and returning what that builder yields. The repository keeps no
 * state beyond the injected service, so its methods need no particular call order.
 */
package com.qualador.opt.pop.delivery.repository

import com.qualador.opt.net.model.popdelivery.DeliverMangeRequest
import com.qualador.opt.net.model.popdelivery.DeliveryItemRspModel
import com.qualador.opt.net.model.popdelivery.DeliveryManagementListRspModelV2
import com.qualador.opt.net.model.popdelivery.DeliveryStatusCount
import com.qualador.opt.net.model.popdelivery.PickCheckReqModel
import com.qualador.opt.net.model.popdelivery.PickCheckRspModel
import com.qualador.opt.net.model.popdelivery.PickReqModel
import com.qualador.opt.net.model.popdelivery.SealingBagBindReqModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.pop.delivery.api.DeliveryDetailApi

/**
 * Depends only on the service passed in; nothing here caches or changes results.
 */
class DeliveryRepository(
    private val service: DeliveryDetailApi
) {

    /**
     * 模糊查询出货单列表（新）
     * */
    fun loadDeliveryManagementListDataV2(deliveryRequest: DeliverMangeRequest) = flowOfResult {
        service.loadDeliveryManagementListDataV2(deliveryRequest)
    }

    /**
     * 获取出货商品详情
     */
    fun loadProductItem(itemNo: String) = flowOfResult {
        service.loadProductItem(itemNo)
    }

    /**
     * 出货拣货，拣货校验
     */
    fun pickCheckSuspend(shipmentNo: String, pickModel: PickCheckReqModel) = flowOfResult {
        service.pickCheckSuspend(shipmentNo, pickModel)
    }

    /**
     * 校验出货商品
     */
    fun checkProduct(orderNo: String, itemNo: String) = flowOfResult {
        // Argument order differs here: PickReqModel receives itemNo first and orderNo second, the
        // reverse of this method's parameters.
        service.checkProduct(PickReqModel(itemNo, orderNo))
    }

    /**
     * 查询出货单状态
     */
    fun getStatusCount() = flowOfResult {
        // Takes no arguments, so every call sends the same request.
        service.getStatusCount()
    }

    /**
     * 捆绑或者修改封口袋编号
     */
    fun sealingBagBind(shipmentNo: String, sealingBagBindReqModel: SealingBagBindReqModel) = flowOfResult {
        // Sends the shipment number along with the body, whereas updateSealingBagNo sends only the
        // request model.
        service.sealingBagBind(shipmentNo, sealingBagBindReqModel)
    }

    /**
     * 修改封口袋编号
     */
    fun updateSealingBagNo(sealingBagBindReqModel: SealingBagBindReqModel) = flowOfResult {
        service.updateSealingBagNo(sealingBagBindReqModel)
    }
}
