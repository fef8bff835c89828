/*
 * Sends two reminder requests, each through its own API and wrapped as a result flow; both are
 * suspend functions, so the flow can only be obtained inside a coroutine.
 */
package com.qualador.opt.net.repo

import com.qualador.opt.net.model.aftersale.RemindDeliverReq
import com.qualador.opt.net.model.supplyapi.RemindOperationCentreReq
import com.qualador.opt.net.net.compatFlowResult
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.service.AfterSaleDetailApi
import com.qualador.opt.net.service.SupplierApi

class OperationCenterRemindRepo(
    private val buyerApi: SupplierApi,
    private val sellerApi: AfterSaleDetailApi
) {
    /**
     * 提醒商家
     * @param req RemindDeliverReq
     */
    suspend fun remindBuyer(req: RemindDeliverReq) = compatFlowResult {
        // Uses compatFlowResult, unlike remindSeller's flowOfResult.
        sellerApi.remindDeliver(req)
    }

    /**
     * 提醒运营中心
     */
    suspend fun remindSeller(req: RemindOperationCentreReq  ) = flowOfResult {
        buyerApi.remindOperationCentre(req)
    }
}
