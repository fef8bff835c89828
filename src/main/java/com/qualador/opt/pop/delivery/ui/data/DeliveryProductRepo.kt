/*
 * Wraps each delivery API call in flowOfResult, so callers get a Flow of Result rather than
 * calling the API directly. Most calls go to the injected DeliveryProductApi. Only the logistics
 * company lookup uses a SupplierApi, which is built on first use. The class holds no state beyond
 * these two service objects.
 */
package com.qualador.opt.pop.delivery.ui.data

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.LogisticsCompanyDataRespModel
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.SupplierApi
import com.qualador.opt.pop.delivery.models.DeliveryPunishModel
import com.qualador.opt.pop.delivery.models.DeliveryPunishReq

/**
 * 送货
 */
class DeliveryProductRepo(
    private val deliveryProductApi: DeliveryProductApi
) {
    fun getShipmentInfo(shipmentNo: String) = flowOfResult {
        deliveryProductApi.getShipmentInfo(shipmentNo)
    }

    fun getSelfAddress(shipmentNo: String) = flowOfResult {
        deliveryProductApi.getSelfAddress(shipmentNo)
    }

    fun submitDeliveryOperateCenter(req: DeliveryOperateCenterReq) = flowOfResult {
        deliveryProductApi.submitDeliveryOperateCenter(req)
    }

    fun submitDeliveryBySelf(req: ReverseDeliverReq) = flowOfResult {
        deliveryProductApi.submitDeliveryBySelf(req)
    }

    fun submitSelfDeliver(req: SelfDeliverReq) = flowOfResult {
        deliveryProductApi.submitSelfDeliver(req)
    }

    fun submitReverseDeliver(req: ReverseDeliverReq) = flowOfResult {
        deliveryProductApi.submitReverseDeliver(req)
    }

    /**
     * The bare item number is wrapped in a DeliveryPunishReq because the API method takes that
     * object, not a string.
     */
    fun checkCancelDelivery(itemNo: String) = flowOfResult {
        deliveryProductApi.checkCancelDelivery(DeliveryPunishReq(itemNo))
    }

    /**
     * Built by lazy on first access, then reused by every later logistics company lookup.
     */
    private val supplierApi: SupplierApi by lazy { MyRetrofit.createService(SupplierApi::class.java) }

    /**
     * 获取物流公司信息
     */
    fun getLogisticsCompanyGet(req: LogisticsCompanyReq) = flowOfResult {
        supplierApi.getLogisticsCompany(req)
    }
}
