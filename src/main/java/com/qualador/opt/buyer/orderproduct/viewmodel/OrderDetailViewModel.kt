/*
 * Loads order product detail and media through a Retrofit service that is created lazily on first
 * use. Each API call is wrapped in flowOfResult, which yields Result values of type Loading,
 * Success or Error. combineOrderProductDetail takes the raw detail flow and maps each Success into
 * a GoodsDetailModel. A blank productNo becomes a QueryProductFailException that carries
 * productTip. Results reach the UI through asLiveData, which collects the flow only while the
 * LiveData has active observers.
 */
package com.qualador.opt.buyer.orderproduct.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.qualador.opt.buyer.aftersale.model.GoodsDetailModel
import com.qualador.opt.buyer.aftersale.model.PropertyValueModel
import com.qualador.opt.buyer.orderproduct.models.OrderDetailMediaReq
import com.qualador.opt.buyer.orderproduct.models.OrderDetailMediaResp
import com.qualador.opt.buyer.orderproduct.net.ProductDetailApi
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.buyer.OrderProductDetailReq
import com.qualador.opt.net.model.buyer.ProductDetailRespModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.net.flowOfResult

import kotlinx.coroutines.flow.map

class OrderDetailViewModel : ViewModel() {

    /**
     * The service is built on first access, not when the ViewModel is constructed.
     */
    private val api: ProductDetailApi by lazy {
        MyRetrofit.createService(ProductDetailApi::class.java)
    }

    /**
     * This returns the cold flow without converting it to LiveData, so combineOrderProductDetail
     * can transform it before exposing it.
     */
    fun getOrderProductDetail(req: OrderProductDetailReq) = flowOfResult {
        api.loadGoodsDetailV2(req)
    }

    fun getOrderDetailMedias(req: OrderDetailMediaReq): LiveData<Result<BaseResponse<OrderDetailMediaResp>>> {
        return flowOfResult {
            api.loadDetailMedias(req)
        }.asLiveData()
    }

    /**
     * Loading passes through unchanged. Success is checked for a product number, and Error keeps
     * its code and message.
     */
    fun combineOrderProductDetail(req: OrderProductDetailReq): LiveData<Result<CombineData>> {
        val flow = getOrderProductDetail(req)
        return flow.map {
            when (it) {
                is Result.Loading -> {
                    Result.Loading
                }
                is Result.Success -> {
                    // The outer data is the BaseResponse and the inner data is the
                    // ProductDetailRespModel that gets mapped.
                    val goodsDetailModel = mapProductDetail(it.data.data)
                    // a blank product number means no product was found; report the product tip instead
                    if (goodsDetailModel.productNo.isEmpty() || goodsDetailModel.productNo.isBlank()) {
                        // For example, a response whose productNo is "  " turns into an error, and
                        // productTip travels in the exception for the UI to show.
                        Result.error(QueryProductFailException(goodsDetailModel.productTip))
                    } else {
                        Result.success(CombineData(goodsDetailModel))
                    }

                }
                is Result.Error -> {
                    // The error is rebuilt from code and msg so it fits the Result<CombineData>
                    // type returned here.
                    Result.error(it.code, it.msg)
                }
            }
        }.asLiveData()
    }

    private fun mapProductDetail(detailModel: ProductDetailRespModel): GoodsDetailModel {
        // Each response property value is copied field by field, and an empty list maps to an
        // empty list.
        val models = detailModel.propertyValueModels.map {
            PropertyValueModel(
                it.productPropertyName,
                it.propertyValueName,
                it.displayImg,
                it.pictures,
                it.tag
            )
        }
        // Arguments are positional, so their order must match the GoodsDetailModel constructor
        // exactly. The slot after productTip is always passed 0, not a value from the response.
        return GoodsDetailModel(
            detailModel.approvalReason,
            detailModel.imei,
            detailModel.levelName,
            detailModel.price,
            detailModel.returnAmount,
            detailModel.productNo,
            detailModel.sealingBagNo,
            models,
            detailModel.returnSerialNo,
            detailModel.returnStatus,
            detailModel.returnShowStatus,
            detailModel.returnStatusName,
            detailModel.recyclerOrderNo,
            detailModel.productStatus,
            detailModel.productStatusName,
            detailModel.productTip,
            0,
            detailModel.orderNo,
            detailModel.skuName,
            detailModel.productName,
            detailModel.supplierName,
            detailModel.returnDocumentId,
            detailModel.orderStatus,
            detailModel.orderStatusName,
            detailModel.productId,
            detailModel.skuId,
            detailModel.levelId,
            detailModel.provider,
            detailModel.providerId,
            detailModel.providerType,
            detailModel.serviceFee,
            detailModel.totalAmount,
            detailModel.saleAmount,
            detailModel.packageNo,
            detailModel.isRemindDeliver,
            detailModel.providerInfo,
            detailModel.isCanbeCompensation,
            detailModel.inspectionReportApiModels,
            detailModel.inspectionSummary,
            detailModel.discountServiceFee,
            detailModel.ppNo,
            detailModel.refundStatusName,
            detailModel.snapshotInspection,
            detailModel.inspectionReportNo,
            detailModel.renewImageUrl,
            detailModel.renewDescUrl,
            detailModel.showReturnCancelBtn,
            detailModel.bizType,
            detailModel.complianceExplain,
            detailModel.couponDiscountAmount,
            detailModel.mainTitle,
            detailModel.viceTitle,
            detailModel.qualityName,
            detailModel.qualityPictureUrl,
            detailModel.qualityDescribeList,
            detailModel.qualityDescribe,
            detailModel.saleOrderType,
            detailModel.isAfterSaleTime,
            detailModel.saleReport,
            detailModel.showAfterSaleSpecialLine,
            detailModel.discountAfterSaleAmount
        )
    }
}
