/*
 * Wraps supply-order calls from three service interfaces in flowOfResult, one method per call, so
 * each returns a flow the caller collects. The methods only forward their argument to a single
 * service call and keep no state, so they can be called in any order. Receipt confirmation or
 * rejection goes to orderListApi, product search to supplyProductV2Api, and operation center and
 * order detail to service.
 */
package com.qualador.opt.seller.order.orderdetails.data

import com.qualador.opt.net.model.supplyorder.ConfirmReceiveExceptionReq
import com.qualador.opt.net.model.supplyorder.ProductSearchReq
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.supplyorder.OrderDetailV2Api
import com.qualador.opt.net.service.supplyorder.OrderListApi
import com.qualador.opt.net.service.supplyorder.SupplyProductV2Api

/**
 * 供货订单相关
 */

class OrderDetailRepository(private val service: OrderDetailV2Api, private val orderListApi: OrderListApi,private val supplyProductV2Api: SupplyProductV2Api) {

    //确认收货，拒收
    fun confirmReceiveException(req: ConfirmReceiveExceptionReq) = flowOfResult { orderListApi.confirmReceiveException(req) }
    /**
     * Keyed by a supply order number, and sent to the same OrderDetailV2Api instance that
     * getOrderDetailV2 uses.
     */
    fun getOperationCenter(supplyOrderNo: String) = flowOfResult { service.getOperationCenter(supplyOrderNo) }

    fun getOrderDetailV2(orderNo: String) =
        flowOfResult {
            service.getOrderDetail(
                orderNo
            )
        }

    fun productPageSearch(productPageSearchReq: ProductSearchReq) =
        flowOfResult { supplyProductV2Api.productPageSearch(productPageSearchReq) }


}
