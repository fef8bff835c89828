/*
 * Forwards each order-package operation to the injected MyOrderPackageApi, wrapping the call in a
 * result helper. Arguments pass through unchanged, except in packageReceiveConfirmation, which
 * packs its list into a map. Non-suspending methods return what flowOfResult builds, while the
 * three suspend methods return a Result from compatFlowResult.
 */
package com.qualador.opt.buyer.orderpackage.data

import com.qualador.opt.buyer.orderpackage.models.ConfirmHandleAbnormalReq
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageDetailReq
import com.qualador.opt.buyer.orderpackage.models.MyOrderPackageListReq
import com.qualador.opt.buyer.orderpackage.models.MyViewExpressListReq
import com.qualador.opt.buyer.orderpackage.models.PackageReceiveConfirmModel
import com.qualador.opt.buyer.orderpackage.net.models.OrderPackageExpressInfoRespModel
import com.qualador.opt.net.model.buyer.SubOrderListReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.compatFlowResult
import com.qualador.opt.net.net.flowOfResult

import java.util.HashMap

/**
 * The only state is the API reference, so the methods share nothing and can be called in any
 * order.
 */
class MyOrderPackageRepository(private val myOrderPackageApi: MyOrderPackageApi) {

    /**
     * The API call sits inside the lambda handed to flowOfResult rather than running directly in
     * this method.
     */
    fun getMyOrderPackageList(req: MyOrderPackageListReq) =
        flowOfResult {
            myOrderPackageApi.getMyOrderPackageList(
                req
            )
        }

    fun getMyOrderPackageByRecyclerExpressInfo(recyclerOrderNo: String) = flowOfResult {
        myOrderPackageApi.getMyOrderPackageByRecyclerExpressInfo(recyclerOrderNo)
    }

    fun searchMyOrderPackage(deliverNo: String) = flowOfResult {
        myOrderPackageApi.searchMyOrderPackage(deliverNo)
    }

    fun getMyOrderPackageByRecyclerOrder(req: MyViewExpressListReq) =
        flowOfResult {
            myOrderPackageApi.getMyOrderPackageByRecyclerOrder(
                req
            )
        }

    fun getPackageDetail(req: MyOrderPackageDetailReq) =
        flowOfResult {
            myOrderPackageApi.getPackageDetailList(
                req
            )
        }

    /**
     * A new HashMap body holds the single key packageNos mapped to the given list, so an empty
     * list is sent as is.
     */
    suspend fun packageReceiveConfirmation(packageNos: List<String>): Result<PackageReceiveConfirmModel> =
        compatFlowResult {
            myOrderPackageApi.packageReceiveConfirmation(HashMap<String, Any>().apply {
                this["packageNos"] = packageNos
            })
        }

    fun loadPackageStatisticsInfo(status: Int) = flowOfResult {
        myOrderPackageApi.loadPackageStatisticsInfo(status)
    }

    fun loadPackageInfo(packageNo: String) = flowOfResult {
        myOrderPackageApi.loadOrderPackageInfo(packageNo)
    }

    fun getSubOrders(req: SubOrderListReq) = flowOfResult {
        myOrderPackageApi.getPackageSubOrderList(req)
    }

    fun confirmHandleAbnormal(req: ConfirmHandleAbnormalReq) = flowOfResult {
        myOrderPackageApi.confirmHandleAbnormal(req)
    }

    /**
     * Callers get a Result straight from this suspend call, not a builder value they must collect.
     */
    suspend fun loadOrderPackageExpressInfo(packageNo: String): Result<OrderPackageExpressInfoRespModel> =
        compatFlowResult {
            myOrderPackageApi.loadOrderPackageExpressInfo(packageNo)
        }


    /**
     * The Boolean inside the Result is whatever the API returns for this returnSerialNo.
     */
    suspend fun cancelReturnAudit(returnSerialNo: String): Result<Boolean> = compatFlowResult {
        myOrderPackageApi.cancelReturnAudit(returnSerialNo)
    }
}
