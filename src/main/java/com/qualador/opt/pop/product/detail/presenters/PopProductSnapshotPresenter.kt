/*
 * Loads a product snapshot over the network and turns the response into the models the snapshot
 * view shows. loadSnapshot wraps the API call as an Rx stream, runs it on an IO thread and
 * delivers results on the main thread. The loading indicator appears on subscribe. On a success
 * code the data goes through mapResult, which builds the product detail model and a check report
 * model and returns them together. Success and failure both hide loading, but only while the view
 * reference still resolves.
 */
package com.qualador.opt.pop.product.detail.presenters

import com.qualador.luban.goodspreview.PicturesModel
import com.qualador.opt.net.core.ErrorCodeCheck
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.exceptions.ApiException
import com.qualador.opt.net.rxjava.RxUtil
import com.qualador.opt.net.rxjava.flowAsRxjava
import com.qualador.opt.optpublic.base.mvp.DefaultDisposablePresenterImpl
import com.qualador.opt.optpublic.inspectionreport.InspectionReportGroup
import com.qualador.opt.optpublic.inspectionreport.InspectionReportInfo
import com.qualador.opt.optpublic.inspectionreport.InspectionReportItem
import com.qualador.opt.optpublic.inspectionreport.InspectionReportResult
import com.qualador.opt.pop.poppublish.net.map2qualityReportV3
import com.qualador.opt.pop.product.detail.api.ProductDetailApi
import com.qualador.opt.pop.product.detail.contracts.PopProductSnapshotContract
import com.qualador.opt.pop.product.detail.models.PopProductCheckReportModel
import com.qualador.opt.pop.product.detail.models.PopProductDetailModel
import com.qualador.opt.pop.product.detail.models.PopProductDetailModelCollection
import com.qualador.opt.pop.product.detail.models.ProductDetailRspModel

class PopProductSnapshotPresenter : DefaultDisposablePresenterImpl<PopProductSnapshotContract.View>(),
    PopProductSnapshotContract.Presenter {

    /**
     * Nothing is set up here; a request starts only when loadSnapshot is called.
     */
    override fun onStart() {

    }

    /**
     * The subscription is added to the presenter's disposables in doOnSubscribe, so disposing them
     * cancels a request that is still running.
     */
    override fun loadSnapshot(snapshotId: String) {
        flowAsRxjava {
            MyRetrofit.client.create(ProductDetailApi::class.java).getProductSnapshotData(snapshotId)
        }.compose(RxUtil.io_main())
                .doOnSubscribe { mViewReference?.get()?.showLoading() ;disposables.add(it)}
                .subscribe(
                        {
                            // A response can arrive with a non-success code, and only a success
                            // code reaches the mapping step.
                            if (ErrorCodeCheck.succeed(it.code)) {
                                mViewReference?.get()?.let { view ->
                                    view.hideLoading()
                                    view.onLoadSnapshotSucceed(mapResult(it.data))
                                }
                            } else {
                                // Throwing inside the RxJava onNext consumer sends the
                                // ApiException to the error consumer below, so API error codes and
                                // transport failures are handled in one place.
                                throw ApiException(it.code,it.resultMessage)
                            }
                        },
                        {
                            // If the view has already been released, the error is dropped without
                            // any callback.
                            mViewReference?.get()?.let { view ->
                                view.hideLoading()
                                view.onLoadSnapshotFailed(it)
                            }
                        }
                )
    }

    /**
     * 映射result
     * **/
    private fun mapResult(model: ProductDetailRspModel): PopProductDetailModelCollection {
        // The item fields are copied one to one. Pictures come from the inspection report instead,
        // and a null itemBatchId becomes 0.
        val popProductDetailModel = model.item.run {
            PopProductDetailModel(
                type = type,
                itemNo = itemNo,
                productName = productName,
                productId = productId,
                levelName = levelName,
                levelId = levelId,
                skuName = skuName,
                skuId = skuId,
                status = status,
                statusName = statusName,
                itemCode = itemCode,
                fixedPrice = fixedPrice,
                startPrice = startPrice,
                referencePrice = referencePrice,
                soldAmount = soldAmount,
                serviceFee = serviceFee,
                startPriceRange = startPriceRange,
                returnDeductAmount = returnDeductAmount,
                pictures=model.inspectionReport.pictures?.map { picture->
                    var ppv: String? = ""
                    // This builds each picture's description. With ppv "Scratch" and remark "left
                    // edge" it is "Scratch|left edge". With only one of them it is that value
                    // alone, and with neither it stays empty. The leading $ppv is still empty at
                    // this point, so it adds nothing.
                    if (!picture.ppv.isNullOrBlank() && !picture.remark.isNullOrBlank()) {
                        ppv = "$ppv${picture.ppv}|${picture.remark}"
                    } else if (!picture.ppv.isNullOrBlank()) {
                        ppv = "${picture.ppv}"
                    } else if (!picture.remark.isNullOrBlank()) {
                        ppv = "${picture.remark}"
                    }
                    // A null picture URL becomes an empty string.
                    PicturesModel.Picture(url = picture.picture.orEmpty(), desc = ppv.orEmpty())
                },
                pageView = pageView,
                prompt = prompt,
                batchPromopt=batchPromopt,
                itemBatchId = itemBatchId?: 0,
                isBatch = isBatch,
                isPriceRise = isPriceRise,
                settledAmount = settledAmount,
                usedCouponAmount = usedCouponAmount,
                usedCouponDesc = usedCouponDesc,
                usedCouponHit = usedCouponHit,
                soldMethodName = soldMethodName,
                imei=imei,
                itemDraftsNo=itemDraftsNo,
                upAuctionPrice = upAuctionPrice,
            )
        }

        // The list holds mixed entry types in a fixed order: one header with empty fields, then
        // for each category its group entry followed by its items, and last a single result entry.
        val reportList = mutableListOf<Any>().apply {
            add(InspectionReportInfo("", "", "", ""))
            model.inspectionReport.ppvCategories?.forEach {category->
                add(InspectionReportGroup(groupName = category.name?:""))
                // The item name and the item value both take the ppv text. The status is passed
                // through as is, and null pictures become an empty list.
                category.ppvs?.forEach { ppv->
                    add(InspectionReportItem(itemName = ppv.ppv?:"", itemValue = ppv.ppv?:"", itemType = ppv.status, picList = ppv.pictures?: listOf()))
                }
            }
            add(InspectionReportResult(inspectResult = model.inspectionReport.remark?:""))
        }
        // A missing inspection badge counts as false.
        val isUseJdxRiskControl = model.inspectionReport.inspectionBadge?.isJdxRiskControl ?: false

        val popProductCheckReport = PopProductCheckReportModel(
            model.inspectionReport.map2qualityReportV3(),
            isJdxRiskControl = isUseJdxRiskControl
        )

        return PopProductDetailModelCollection(popProductDetailModel, popProductCheckReport)
    }
}
