/*
 * Loads a POP product's detail, by item number or by draft id, and turns it into a list of display
 * models for a detail screen. Both entry points pass a flow of results to transDetailList. For a
 * successful response it fetches stable sale records and union traces from SupplyApiServiceRepo,
 * builds the detail and check-report models through mapResult, and appends a timeline model. The
 * combined list is then emitted as LiveData. The other public methods each wrap one request (a
 * trace page, cancel share, delete, load item) as LiveData of results, and both services are
 * created lazily on first use.
 */
package com.qualador.opt.pop.product.detail.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.popdelivery.DeliveryItemRspModel
import com.qualador.opt.net.model.supplyapi.StableSaleRecord
import com.qualador.opt.net.model.supplyapi.SupplyUnionTrace
import com.qualador.opt.net.model.supplyorder.ProductType
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult
import com.qualador.opt.net.repo.SupplyApiServiceRepo
import com.qualador.opt.net.service.supplyorder.SupplyProductV3Api
import com.qualador.opt.pop.poppublish.net.map2qualityReportV3
import com.qualador.opt.pop.product.detail.api.ProductDetailApi
import com.qualador.opt.pop.product.detail.models.BasePopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopCheckReportModel
import com.qualador.opt.pop.product.detail.models.PopProductCheckReportsModel
import com.qualador.opt.pop.product.detail.models.PopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopProductTimelineModel
import com.qualador.opt.pop.product.detail.models.ProductDetailRspModel
import com.qualador.opt.pop.product.detail.models.ProductDetailRsqModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Holds no mutable state besides the two lazy services; every public call builds a fresh flow, so
 * callers must observe the LiveData each call returns.
 */
class PopProductDetailViewModel : ViewModel() {
    /**
     * Built on first access, so no Retrofit service is created until a request needs it.
     */
    private val popDetail by lazy { MyRetrofit.createService(ProductDetailApi::class.java) }

    // Combines the detail, its stable sale records and its traces into one list
    private fun transDetailList(source: Flow<Result<BaseResponse<ProductDetailRspModel>>>): LiveData<Result<List<BasePopProductDetailModel>>> =
        flow<Result<List<BasePopProductDetailModel>>> {
            // The extra requests run one after another inside collect, so the list for a response
            // is emitted only after both stable records and traces have answered.
            source.collect { result ->
                when (result) {
                    is Result.Error -> {
                        emit(result)
                    }
                    Result.Loading -> {
                        // A Loading value throws here; the catch below turns that into an error
                        // result, so observers of this list never receive Loading.
                        error("")
                    }
                    is Result.Success -> {

                        val list = mutableListOf<BasePopProductDetailModel>()
                        // The inner data is the response body; everything below reads from it.
                        result.data.data.let { model ->

                            val stableSaleRecord = supplyApiServiceRepo.getStableRecord(model.item.itemNo,ProductType.POP).first()

                            // Stable records reach mapResult only when the request succeeds with a
                            // non-empty list; an error or an empty list leaves stableRecords null
                            // in the detail model.
                            if(stableSaleRecord is Result.Success && stableSaleRecord.data.data.isNotEmpty()){
                                list.addAll(mapResult(model,data = stableSaleRecord.data.data))
                            }else{
                                list.addAll(mapResult(model))
                            }

                            // Only the first value emitted by the trace flow is checked, with the
                            // repo's default page, so any non-Success first value yields the empty
                            // timeline.
                            val traceRes = supplyApiServiceRepo.getProductUnionTrace(ProductType.POP, model.item.itemNo).first()
                            if (traceRes is Result.Success) {
                                // A null trace list becomes an empty one.
                                list.add(PopProductTimelineModel(tracesNew = traceRes.data.data.orEmpty().toMutableList(), productDetail = model))
                            }else{
                                list.add(PopProductTimelineModel(tracesNew = mutableListOf(), productDetail = model))
                            }

                            // The list always has three entries in order: detail model, reports
                            // holder, timeline.
                            emit(Result.success(list.toList()))
                        }

                    }
                }
            }
        }.catch {
            // Any exception upstream, including one thrown by the extra requests or by mapResult,
            // ends the flow with a single error result.
            emit(Result.error(it))
        }.asLiveData()

    /**
     * Always returns two models: the detail model first, then a holder with one or two check
     * reports.
     */
    private fun mapResult(
        model: ProductDetailRspModel,
        data: List<StableSaleRecord>? = null
    ): List<BasePopProductDetailModel> {
        val result = mutableListOf<BasePopProductDetailModel>()
        val detailModel = model.let {
            PopProductDetailModel(
                it.item.type,
                it.item.itemNo,
                it.item.productName,
                it.item.productId,
                it.item.levelName,
                it.item.levelId,
                it.item.skuName,
                it.item.skuId,
                it.item.status,
                it.item.statusName,
                it.item.itemCode,
                it.item.fixedPrice,
                it.item.startPrice,
                it.item.referencePrice,
                it.item.soldAmount,
                it.item.serviceFee,
                it.item.startPriceRange,
                it.item.returnDeductAmount,
                it.inspectionReport.pictures?.map { v ->
                    val des = when {
                        // Description joins ppv and remark with a bar when both are non-blank,
                        // e.g. ppv "A" and remark "B" give "A|B"; one alone is used as is; neither
                        // gives an empty description.
                        !v.ppv.isNullOrBlank() && !v.remark.isNullOrBlank() -> "${v.ppv}|${v.remark}"
                        !v.ppv.isNullOrBlank() -> "${v.ppv}"
                        !v.remark.isNullOrBlank() -> "${v.remark}"
                        else -> ""
                    }
                    // A missing picture URL becomes an empty string rather than null.
                    PicturesModel.Picture(
                        url = v.picture ?: "", desc = des
                    )
                },
                it.item.pageView,
                it.item.prompt,
                it.item.batchPromopt,
                it.item.itemBatchId ?: 0,
                false,
                delaySettleReason = it.item.delaySettleReason,
                isSettle = it.item.isSettle,
                isPriceRise = it.item.isPriceRise,
                creditFee = it.item.creditFee,
                settledAmount = it.item.settledAmount,
                usedCouponAmount = it.item.usedCouponAmount,
                usedCouponDesc = it.item.usedCouponDesc,
                usedCouponHit = it.item.usedCouponHit,
                soldMethodName = it.item.soldMethodName,
                imei = it.item.imei,
                afterSaleId = it.item.afterSaleId,
                afterSaleStatus = it.item.afterSaleStatus,
                returnStatusName = it.item.returnStatusName,
                isConfirming = it.item.isConfirming,
                matchInfo = it.matchInfo,
                returnPenalty = it.item.returnPenalty,
                itemDraftsNo = it.item.itemDraftsNo,
                premiumRate = it.item.premiumRate,
                compensationAmount = it.item.compensationAmount,
                chargeList = it.item.chargeList,
                afterSaleChargeList = it.item.afterSaleChargeList,
                inspectionType = it.item.inspectionType,
                needAppointmentOperator = it.item.needAppointmentOperator,
                upAuctionPrice = it.item.upAuctionPrice,
                returnType = it.item.returnType,
                incrementServiceFeeList = it.item.incrementServiceFeeList,
                guaranteedSale = it.item.guaranteedSale,
                guaranteedSalePrice = it.item.guaranteedSalePrice,
                stableRecords = data,
                confirmSaleType = it.confirmSaleType,
                qualityReportInfo = it.qualityReportInfo,
                auctionWayCode = it.item.auctionWayCode,
                extraPremiumRate = it.item.extraPremiumRate,
                guaranteedSaleOverSoldFee = it.item.guaranteedSaleOverSoldFee,
                guaranteedSaleAdvanceRepaymentDay = it.item.guaranteedSaleAdvanceRepaymentDay,
                showGuaranteeTip = it.item.showGuaranteeTip
            )

        }
        result.add(detailModel)
        // Every report added below takes the same risk-control flag from inspectionBadge, false
        // when the badge is absent.
        val reportList = mutableListOf<PopCheckReportModel>()

        val upbeatReport = model.upbeatReport
        val qualityReportItems = model.qualityReportInfo?.qualityReportItems
        // With an upbeat report, two reports are built, one from inspectionReport and one from
        // upbeatReport, both mapped with true as the second argument; qualityReportItems is
        // ignored on this path.
        if (upbeatReport != null) {
            reportList.add(
                PopCheckReportModel(
                    "售后报告",
                    model.inspectionReport.map2qualityReportV3(null, true),
                    model.inspectionReport.inspectionBadge?.isJdxRiskControl ?: false
                )
            )
            reportList.add(
                PopCheckReportModel(
                    "上拍报告",
                    upbeatReport.map2qualityReportV3(null, true),
                    model.inspectionReport.inspectionBadge?.isJdxRiskControl ?: false
                )
            )
        } else {
            // Parses as (size ?: 0) > 1: a null list counts as 0 and one item counts as 1, so both
            // fall to the single-report branch; with 3 items, two reports are built.
            if (qualityReportItems?.size ?: 0 > 1) {
                // Uses the first item whose qualityAuditParty is 1; if none matches, null is
                // passed to the mapper.
                reportList.add(
                    PopCheckReportModel(
                        "审核报告",
                        model.inspectionReport.map2qualityReportV3(qualityReportItems?.firstOrNull { it.qualityAuditParty == 1 }),
                        model.inspectionReport.inspectionBadge?.isJdxRiskControl ?: false
                    )
                )
                // Same as above for qualityAuditParty 2.
                reportList.add(
                    PopCheckReportModel(
                        "自检报告",
                        model.inspectionReport.map2qualityReportV3(qualityReportItems?.firstOrNull { it.qualityAuditParty == 2 }),
                        model.inspectionReport.inspectionBadge?.isJdxRiskControl ?: false
                    )
                )
            } else {
                // A single report with a blank title, built from the first quality item, or from
                // null when there are none.
                reportList.add(
                    PopCheckReportModel(
                        "", model.inspectionReport.map2qualityReportV3(qualityReportItems?.firstOrNull()),
                        model.inspectionReport.inspectionBadge?.isJdxRiskControl ?: false
                    )
                )
            }
        }

        result.add(
            PopProductCheckReportsModel(
                reports = reportList
            )
        )
        return result
    }

    /**
     * jdxCode is optional and is sent with itemNo in the request model.
     */
    fun getData(itemNo: String, jdxCode: String? = null): LiveData<Result<List<BasePopProductDetailModel>>> {
       return transDetailList(flowOfResult { popDetail.getProductDetailData(ProductDetailRsqModel(itemNo, jdxCode)) })
    }

    /**
     * Uses the same pipeline as getData, so the list shape and error handling are identical.
     */
    fun getDataByDraft(draftId:String): LiveData<Result<List<BasePopProductDetailModel>>> {
        return transDetailList(flowOfResult { popDetail.getProductDetailByDraft(draftId) })
    }

    /**
     * Shared by transDetailList and getTraces.
     */
    private val supplyApiServiceRepo: SupplyApiServiceRepo by lazy {
        SupplyApiServiceRepo(MyRetrofit.createService(SupplyProductV3Api::class.java))
    }

    /**
     * Returns the raw paged trace response, unlike the timeline in transDetailList, which always
     * uses the default page.
     */
    fun getTraces(itemNo: String, page: Int): LiveData<Result<BaseResponse<List<SupplyUnionTrace>>>> {
        return supplyApiServiceRepo.getProductUnionTrace(ProductType.POP, itemNo, page = page).asLiveData()
    }

    /**
     * Like deleteProduct and loadProductItem, wraps one API call; the request starts once the
     * LiveData gets an active observer.
     */
    fun cancelShare(itemNo: String): LiveData<Result<BaseResponse<Boolean>>> {
        return flowOfResult { popDetail.cancelProductShare(itemNo) }.asLiveData()
    }

    fun deleteProduct(itemNo: String): LiveData<Result<BaseResponse<Boolean>>> {
        return flowOfResult { popDetail.deleteProduct(itemNo) }.asLiveData()
    }

    fun loadProductItem(itemNo: String): LiveData<Result<BaseResponse<DeliveryItemRspModel>>> {
        return flowOfResult { popDetail.loadProductItem(itemNo) }.asLiveData()
    }
}
