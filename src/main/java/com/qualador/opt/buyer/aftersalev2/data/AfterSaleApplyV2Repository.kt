/*
 * Gives the after-sale screens one entry point to the return and compensation endpoints. Almost
 * every method forwards its arguments to a single call on the injected AfterSaleApplyV2Api; only
 * getLogisticsCompanyV2 uses the lazily built SupplierApi instead. Methods that return a flow wrap
 * their call in flowOfResult, while the suspend ones use compatFlowResult and hand back a Result,
 * so a caller chooses between collecting and awaiting by which variant it calls. The five list
 * queries at the top also reshape each success through mapData into a ReturnListPageView built
 * from getTotalCount() and the response data, and the can-return query also converts each item
 * with map2commonResp(). If anything upstream in those five throws, their empty catch absorbs it
 * and the flow completes without emitting further. Apart from the lazy SupplierApi, no state is
 * kept between calls, so the methods can be called in any order.
 */
package com.qualador.opt.buyer.aftersalev2.data

import com.qualador.opt.buyer.aftersalev1.entity.ReturnListPageView
import com.qualador.opt.net.model.aftersale.AfterSaleReApplyReq
import com.qualador.opt.net.model.aftersale.AfterSaleReApplyResp
import com.qualador.opt.net.model.aftersale.ApplyAfterSaleReq
import com.qualador.opt.net.model.aftersale.JingDongShangMenReturnGoodsReq
import com.qualador.opt.net.model.aftersale.QuotationReturnDeliverReq
import com.qualador.opt.net.model.supplier.LogisticsCompanyReq
import com.qualador.opt.net.model.supplyapi.AppointmentTimeReq
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.compatFlowResult
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.net.getTotalCount
import com.qualador.opt.net.service.SupplierApi
import com.qualador.opt.optpublic.base.ActivityController

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Nothing is cached here: each method builds a fresh call through apiService every time it is
 * invoked or collected.
 */
class AfterSaleApplyV2Repository(
        private val apiService: AfterSaleApplyV2Api) {

    /**
     * Created on first access and reused afterwards; Kotlin's default lazy is synchronized, so
     * concurrent first calls still share one instance, and only getLogisticsCompanyV2 reads it.
     */
    private val supplierApi: SupplierApi by lazy { (SupplierApiFactory()) }

    //获取订单可退货商品
    fun queryCanRequireAfterSaleList(req: CanRequireAfterSaleListReq): Flow<Result<ReturnListPageView>> = flowOfResult { apiService.queryCanAfterSaleList(req) }
            .map { result -> result.mapData { ReturnListPageView(it.getTotalCount(), it.data.map { resp -> resp.map2commonResp() }) } }
            .catch { }

    // 获取售后失败的退货商品
    fun queryCompleteAfterSaleFailedList(req: CannotRequireAfterSaleListReq): Flow<Result<ReturnListPageView>> = flowOfResult { apiService.queryAfterSaleResultFailedList(req) }
            .map { result -> result.mapData { ReturnListPageView(it.getTotalCount(), it.data) } }
            .catch { }

    // 获取已完成的退货商品
    fun queryCompleteAfterSaleList(req: CannotRequireAfterSaleListReq): Flow<Result<ReturnListPageView>> = flowOfResult { apiService.queryAfterSaleResultSuccessList(req) }
            .map { result -> result.mapData { ReturnListPageView(it.getTotalCount(), it.data) } }
            .catch { }

    // 正在处理中的退换货商品
    fun queryProcessingAfterSalePendingList(req: CannotRequireAfterSaleListReq): Flow<Result<ReturnListPageView>> = flowOfResult { apiService.queryAfterSalePendingList(req) }
            .map { result -> result.mapData { ReturnListPageView(it.getTotalCount(), it.data) } }
            .catch { }
    // 审核中的退换货商品
    fun queryProcessingAfterSaleReviewingList(req: CannotRequireAfterSaleListReq): Flow<Result<ReturnListPageView>> = flowOfResult { apiService.queryAfterSaleReviewingList(req) }
            .map { result -> result.mapData { ReturnListPageView(it.getTotalCount(), it.data) } }
            .catch { }
    //售后控制信息
    fun afterSaleControl(type: Int) = flowOfResult { apiService.afterSaleControl(type) }
    //获取补偿信息
    suspend fun getCompensationDetail(returnOrderNo: String): Result<CompensationDetailResp> = compatFlowResult {
        // The app's version name is sent alongside the return order number, so every compensation
        // lookup carries both.
        apiService.getCompensationDetail(returnOrderNo, ActivityController.VERSION_NAME)
    }

    //确认补偿方案
    fun confirmCompensationDetail(postBody: ConfirmCompensationReq) = flowOfResult {
        // Confirm and reject take the same ConfirmCompensationReq body type and differ only in the
        // endpoint, so which method the caller picks decides acceptance or rejection.
        apiService.confirmCompensationDetail(postBody)
    }

    //拒绝补偿方案
    fun rejectCompensationDetail(postBody: ConfirmCompensationReq) = flowOfResult {
        apiService.rejectCompensationDetail(postBody)
    }

    //是否可以申请退货
    fun canBeBjkReturn(orderNo: String) = flowOfResult {
        apiService.canBeBjkReturn(orderNo)
    }

    // 申请退货
    suspend fun returnApply(req: ApplyAfterSaleReq) = compatFlowResult {
        // Unlike the flow-based checks around it, submitting an application is a suspend call, so
        // the caller awaits one Result instead of collecting a flow.
        apiService.returnApply(req)
    }

    /**
     * Resubmits through returnReApply; reApplyAfterSale near the end is a separate flow-based
     * endpoint with its own ReApplyAfterSaleReq, so the two are not interchangeable.
     */
    suspend fun returnReApply(req: AfterSaleReApplyReq) = compatFlowResult {
        apiService.returnReApply(req)
    }

    //申请退货绿色通道
    fun applyGreenChannel(req: ApplyGreenChannelReq) = flowOfResult { apiService.applyGreenChannel(req) }

    // 获取运费保险金额
    fun getInsuranceFeeInfo(data: InsuranceFeeReq) = flowOfResult {
        apiService.getInsuranceFeeInfo(data)
    }

    //获取地址列表
    fun loadAddressList() = flowOfResult { apiService.loadAddressList() }

    //更新物流信息
    fun updateLogisticsInfo(data: ExpressInfoReq) = flowOfResult {
        apiService.updateLogisticsInfo(data)
    }

    //快递公司信息
    fun getLogisticsCompanyV2(req:LogisticsCompanyReq) = flowOfResult {
        // The request goes to SupplierApi rather than apiService, and the first call here is what
        // triggers creation of supplierApi.
        supplierApi.getLogisticsCompany(req)
    }

    //申请退货的综合检查接口
    fun checkApplyAfterSale(req: CheckApplyAfterSaleReq) = flowOfResult { apiService.checkApplyAfterSale(req) }

    //查询售后权益
    fun queryAfterSaleInterests(req: AfterSaleInterestsReq) = flowOfResult { apiService.queryAfterSaleInterests(req.returnOrderNo) }

    //确认无理由退货申请
    fun confirmApplyNoReason(postBody: ConfirmApplyNoReasonReq) = flowOfResult {
        apiService.confirmApplyNoReason(postBody)
    }

    //退货策略描述
    fun queryGraphicsStrategyDescription(req: AfterSalePropDescriptionReq) = flowOfResult {
        // The request object is unpacked into four positional arguments, so their order must match
        // the api method's parameters: orderNo, ppnId, ppvId, then type.
        apiService.queryGraphicsStrategyDescription(req.orderNo, req.ppnId, req.ppvId,req.type)
    }

    //退货理由检测问题详情
    fun getAppealPpnsDetail(orderNo: String) = flowOfResult {
        apiService.getAppealPpnsDetail(orderNo)
    }

    fun getReasonPpvsDetail(orderNo: String, reasonId: String, childReasonId: Int?) = flowOfResult {
        // childReasonId is nullable and forwarded as is; a null is not replaced with a default
        // here.
        apiService.getReasonPpvsDetail(orderNo, reasonId, childReasonId)
    }

    // 查询上门时间接口
    fun getAppointmentDateTime(req: AppointmentTimeReq) = flowOfResult { apiService.getAppointmentDateTime(req) }

    fun submitJingDongShangMenDelivery(jingDongShangMenReturnGoodsReq: JingDongShangMenReturnGoodsReq) = flowOfResult {
        apiService.submitJingDongShangMenDelivery(jingDongShangMenReturnGoodsReq)
    }

    // 获取订单无忧退货可用状态信息
    fun getNoWorryReturn() = flowOfResult { apiService.getNoWorryReturn() }

    // 获取退货状态列表
    fun queryReturnStatus(state: Int) = flowOfResult { apiService.queryStatusList(state) }

    // 获取退货信息
    fun getReturnInfo(returnOrderNo: String) = flowOfResult {
        apiService.getReturnInfo(returnOrderNo)
    }

    // 搜索可退货商品
    fun searchReturnGoods(keyword: String) = flowOfResult { apiService.searchReturnList(keyword) }

    // 多个订单统一查询可退货中心
    fun getReturnCenterByOrder(orderNo: List<String>) = flowOfResult { apiService.getReturnCenterByOrder(ReturnCenterReq(orderNo)) }

    // 商品详情
    fun getReturnProductDetail(orderNo: String) = flowOfResult { apiService.getReturnProductDetail(orderNo) }

    // 退货理由
    fun getReturnReason(orderNo: String) = flowOfResult { apiService.getReturnReason(orderNo) }

    // 退货示意图
    fun getReturnExample(orderNo: String, reasonId: Int, sealingBagFlag: Int) = flowOfResult { apiService.getReturnExample(orderNo, reasonId, sealingBagFlag) }

    // 提交退货发货信息
    fun submitReturnDeliver(req: QuotationReturnDeliverReq) = flowOfResult { apiService.submitReturnDeliverSuspend(req) }

    // 查询预计补偿
    fun showCompensationExpect(orderNo: String, returnReasonType: Int?) = flowOfResult { apiService.showCompensationExpect(orderNo, returnReasonType) }

    // 获取订单退货详情
    suspend fun getQueryDetail(returnOrderNo: String): Result<ReturnQueryDetailResp> = compatFlowResult {
        // Suspend variant that returns the typed detail directly; the trace and latest-application
        // lookups below follow the same pattern.
        apiService.getQueryDetail(returnOrderNo)
    }

    // 获取退货物流跟踪详情
    suspend fun getReturnTraceDetail(returnOrderNo: String): Result<List<TraceDetailResp>> = compatFlowResult {
        apiService.getReturnTraceDetail(returnOrderNo)
    }

    // 获取物流信息
    fun getLogisticsInfo(returnOrderNo: String) = flowOfResult {
        apiService.getLogisticsInfo(returnOrderNo)
    }

    // 获取商户类型
    fun getMerchantType() = flowOfResult { apiService.getMerchantType() }

    // 驳回原因
    fun rejectReason(returnOrderNo: String) = flowOfResult { apiService.rejectReason(returnOrderNo) }

    // 获取最新的退货申请信息
    suspend fun getReturnLastest(returnSerialNo: String): Result<AfterSaleReApplyResp> = compatFlowResult {
        apiService.getReturnLastest(returnSerialNo)
    }

    // 取消退货审核
    suspend fun cancelReturnAudit(returnSerialNo: String): Result<Boolean> = compatFlowResult {
        // Suspend twin of cancelReturnAuditNew: both call apiService.cancelReturnAudit with the
        // same serial number and differ only in whether the caller awaits a Result or collects a
        // flow.
        apiService.cancelReturnAudit(returnSerialNo)
    }

    // 取消退货审核
    fun cancelReturnAuditNew(returnSerialNo: String) = flowOfResult {
        apiService.cancelReturnAudit(returnSerialNo)
    }

    // 确认拒绝退货
    suspend fun confirmRefuseReturn(returnSerialNo: String): Result<Boolean> = compatFlowResult {
        // Suspend twin of confirmRefuseReturnNew, hitting the same endpoint with the same serial
        // number.
        apiService.confirmRefuseReturn(returnSerialNo)
    }

    // 确认拒绝退货
    fun confirmRefuseReturnNew(returnSerialNo: String) = flowOfResult {
        apiService.confirmRefuseReturn(returnSerialNo)
    }

    // 取消预约
    fun cancelDeliverAppoint(expressNo: String) = flowOfResult {
        // Keyed by the express number, not by a return order or serial number like the calls
        // around it.
        apiService.cancelDeliverAppoint(expressNo)
    }

    // 待发货列表
    fun queryWaitDeliveryList(type: Int) = flowOfResult { apiService.queryWaitDeliverList(type) }

    // 待发货类型
    fun queryWaitDeliverTypes() = flowOfResult { apiService.queryWaitDeliverTypes() }

    //催单，催促审核
    fun urgeToAudit(returnOrderNo: String) = flowOfResult {
        // The bare return order number is wrapped in an UrgeReq body; urgeToReturnGoods builds the
        // same body for its own endpoint.
        apiService.urgeToAudit(UrgeReq(returnOrderNo))
    }

    //催促退货
    fun urgeToReturnGoods(returnOrderNo: String) = flowOfResult {
        apiService.urgeToReturnGoods(UrgeReq(returnOrderNo))
    }

    // 待发货数量
    fun queryWaitDeliverCount() = flowOfResult {
        apiService.queryWaitDeliverCount()
    }

    // 发起重新申请
    fun reApplyAfterSale(req: ReApplyAfterSaleReq) = flowOfResult {
        apiService.reApplyAfterSale(req)
    }
}

/**
 * Maps the data of a success; an error or loading result passes through unchanged.
 */
private inline fun <T, R> Result<T>.mapData(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Error -> this
    // Because the when has no else branch, Result must be sealed with exactly these cases, and
    // adding a subtype would stop this compiling. Example: a Success holding a page becomes a new
    // Success holding the ReturnListPageView built from it, while an Error comes back as the very
    // same instance.
    Result.Loading -> Result.Loading
}
