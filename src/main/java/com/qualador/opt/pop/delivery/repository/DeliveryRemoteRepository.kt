/*
 * Calls DeliveryDetailApi straight from suspend functions, wrapping each request in
 * compatFlowResult so callers get a Result.
 */
package com.qualador.opt.pop.delivery.repository

import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.popdelivery.CheckCancelReqModel
import com.qualador.opt.net.model.popdelivery.PickReqModel
import com.qualador.opt.pop.delivery.api.DeliveryDetailApi

class DeliveryRemoteRepository {

    /**
     * The service is created once, when the repository is constructed.
     */
    private val deliveryApi = MyRetrofit.createService(DeliveryDetailApi::class.java)

    suspend fun popBatchProductBindImei(shipmentNo: String, itemNo: String, imei: String): com.qualador.opt.net.net.Result<Boolean> = com.qualador.opt.net.net.compatFlowResult {
        // PickReqModel takes its arguments in the order item number, shipment number, IMEI, which
        // differs from this method's parameter order.
        deliveryApi.checkProduct(PickReqModel(itemNo, shipmentNo, imei))
    }

    //取消预约(退件)前的检查
    suspend fun popCancelPickupCheck(shipmentNo: String) = com.qualador.opt.net.net.compatFlowResult {
        deliveryApi.popCancelPickupCheck(CheckCancelReqModel(shipmentNo))
    }
}
