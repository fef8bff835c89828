/*
 * Loads one batch's detail over the network and turns the response into the models the view
 * renders. loadBatchDetailData runs the request on IO and delivers results on the main thread. It
 * shows loading on subscribe and hands the response to mapBatchRespToUiData. A non-success code is
 * thrown so that it reaches the same error path as network failures. Every view call goes through
 * mViewReference, so it is skipped when no view is attached.
 */
package com.qualador.opt.pop.product.detail.presenters

import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.pop.poppublish.net.map2qualityReportV3
import com.qualador.opt.pop.product.detail.api.ProductDetailApi
import com.qualador.opt.pop.product.detail.contracts.PopProductDetailContract
import com.qualador.opt.pop.product.detail.models.BasePopProductDetailModel
import com.qualador.opt.pop.product.detail.models.NPopBatchDetailRespModel
import com.qualador.opt.pop.product.detail.models.PopProductCheckReportModel
import com.qualador.opt.pop.product.detail.models.PopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopProductTimelineModel
import com.qualador.opt.pop.product.detail.models.PopProductTracesTimelineModel

class PopProductDetailPresenter : DefaultDisposablePresenterImpl<PopProductDetailContract.View>(), PopProductDetailContract.Presenter {

    override fun onStart() {
    }

    /**
     * Always returns three entries in a fixed order: the product detail card, the inspection
     * report, then the trace timeline.
     */
    private fun mapBatchRespToUiData(data: NPopBatchDetailRespModel): List<BasePopProductDetailModel> {
        val uiList = ArrayList<BasePopProductDetailModel>()
        val productName = data.itemBatchR.productName
        val productId = data.itemBatchR.productId
        val levelName = data.itemBatchR.levelName
        val levelId = data.itemBatchR.levelId
        val skuName = data.itemBatchR.skuName
        val skuId = data.itemBatchR.skuId
        val status = data.itemBatchR.status
        val statusDesc = data.itemBatchR.statusDesc
        val itemCode = data.itemBatchR.itemCode
        val fixedPrice = data.itemBatchR.fixedPrice
        val startPrice = data.itemBatchR.startPrice
        val rePrice = data.itemBatchR.referencePrice
        // 根据机验报告返回的图片生成商品详情数据
        val pictures = data.inspectionReport.pictures?.map {
            // Joins both texts with a bar when both are present, e.g. ppv "Good" and remark
            // "Scratch" give "Good|Scratch". Otherwise it keeps whichever is non-blank, or an
            // empty string.
            val remark = if (!it.ppv.isNullOrBlank() && !it.remark.isNullOrBlank()) {
                "${it.ppv}|${it.remark}"
            } else if (!it.ppv.isNullOrBlank()) {
                it.ppv
            } else if (!it.remark.isNullOrBlank()) {
                it.remark
            } else {
                ""
            }
            // A picture with a null URL is kept with an empty URL rather than dropped.
            PicturesModel.Picture(url = it.picture ?: "", desc = remark ?: "")
        }
        // If the report has no pictures, pictures is null and the model gets null instead of an
        // empty list.
        val productDetailN = PopProductDetailModel(1, "",
            productName, productId,
            levelName, levelId,
            skuName, skuId,
            status, statusDesc,
            itemCode,
            fixedPrice, startPrice, rePrice, null, null, null, null,
            pictures, null, "",
            data.itemBatchR.batchPromopt,
            data.itemBatchR.id,
            true,
            // The batch response carries no price-rise flag.
            isPriceRise = false,
            isUnSaleThree = data.itemBatchR.isUnSaleThree,
            imei = data.inspectionReport.imei ?: "",
            upAuctionPrice = data.itemBatchR.upAuctionPrice)

        uiList.add(productDetailN)

        val ppvSb = StringBuilder()
        val skuNames = if (data.inspectionReport.skuPpvs == null || data.inspectionReport.skuPpvs!!.isEmpty())
            data.inspectionReport.skuName?.replace(data.inspectionReport.productName ?: "", "")?.trim()?.split(" ")
        else
            data.inspectionReport.skuPpvs
        skuNames?.forEachIndexed { index, s ->
            if (!s.isNullOrBlank() && s.isNotEmpty()) {
                ppvSb.append(s)
                if (index < skuNames.size - 1)
                    ppvSb.append("/")
            }
        }

        // 这里添加验机报告数据封装
        val qualityReport = data.inspectionReport.map2qualityReportV3()

        // A missing inspection badge counts as not under risk control.
        val isJdxRiskControl = data.inspectionReport.inspectionBadge?.isJdxRiskControl ?: false
        uiList.add(PopProductCheckReportModel(qualityReport, isJdxRiskControl))

        // A null trace list becomes an empty list, so the timeline entry is still added.
        val tracesModelsList = data.itemBatchTraceRs?.map {
            // A businessType of 19 maps to timeline type 1, and every other value maps to 0.
            PopProductTracesTimelineModel(
                    snapshotId = it.snapshotId,
                    isSnapshot = it.isSnapshot,
                    operator = it.businessTypeOperator,
                    operation = run {
                        // For financeType 0 or 1, the description is appended to the operation
                        // name after two spaces. operationDesc is then left empty, so the text is
                        // not shown twice.
                        if (it.financeType == 0 || it.financeType == 1) {
                            it.businessTypeName + "  " + (it.desc ?: "")
                        } else {
                            it.businessTypeName
                        }
                    },
                    operateDate = it.operateDt,
                    operationDesc = run {
                        // This mirrors the operation branch: only types other than 0 and 1 carry
                        // the description separately.
                        if (it.financeType == 0 || it.financeType == 1) {
                            ""
                        } else {
                            it.desc ?: ""
                        }
                    },
                    financeType = it.financeType,
                    type = if (it.businessType == 19) 1 else 0
            )
        } ?: listOf()
        uiList.add(PopProductTimelineModel(tracesModelsList.toMutableList()))

        return uiList
    }

    override fun loadBatchDetailData(batchItemNo: Long) {
        // The client and API are created on every call. The suspend request is bridged into an Rx
        // stream.
        flowAsRxjava {
            MyRetrofit.getClient().create(ProductDetailApi::class.java).getBatchDetailDataById(batchItemNo)
        }
            .compose(RxUtil.io_main())
            .doOnSubscribe {
                // Loading is shown before the request starts.
                mViewReference?.get()?.showLoading()
                // The subscription is registered with the presenter's disposables so the request
                // can be cancelled when those are cleared.
                disposables.add(it)
            }
            .subscribe({
                // A non-success code is not treated as a result. The thrown ApiException is routed
                // by RxJava to the error consumer below, carrying the server code and message.
                if (ErrorCodeCheck.succeed(it.code)) {
                    mViewReference?.get()?.apply {
                        // Mapping runs on the main thread inside the success callback. An
                        // exception here also ends in onLoadProductDetailFailed.
                        onLoadProductDetailSucceed(mapBatchRespToUiData(it.data))
                        hideLoading()
                    }
                } else {
                    throw ApiException(it.code, it.resultMessage)
                }
            }, {
                mViewReference?.get()?.apply {
                    // Loading is hidden after the failure is reported, matching the success order.
                    onLoadProductDetailFailed(it)
                    hideLoading()
                }
            })
    }
}
