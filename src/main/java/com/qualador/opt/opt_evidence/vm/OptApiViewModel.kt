/*
 * Turns a product detail request into a LiveData that carries a report window ready for display.
 * The view model's one method takes the result flow from a lazily built repository and maps each
 * success into a ReportWindow. That window holds the product info and exactly one of three report
 * shapes. Errors pass through unchanged, and the mapped flow is then turned into LiveData. Which
 * report shape gets filled depends on whether the response has a snapshot inspection, a non-empty
 * list of inspection report models, or neither.
 */
package com.qualador.opt.opt_evidence.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.qualador.luban.component.qualityreport.InspectionReportItemV2
import com.qualador.luban.component.qualityreport.PictureLink
import com.qualador.luban.component.qualityreport.PictureLinkV2
import com.qualador.luban.component.qualityreport.PriceProperty
import com.qualador.luban.component.qualityreport.PricePropertyBusinessStatus
import com.qualador.luban.component.qualityreport.PropertyStatus
import com.qualador.luban.component.qualityreport.QualityReport
import com.qualador.luban.component.qualityreport.QualityReportData
import com.qualador.luban.component.qualityreport.QualityReportDataItem
import com.qualador.luban.component.qualityreport.QualityReportModelOldest
import com.qualador.luban.component.qualityreport.QualityReportModelOldestItem
import com.qualador.luban.component.qualityreport.QualityReportTypeV2
import com.qualador.luban.component.qualityreport.QualityReportV3
import com.qualador.opt.net.core.MyRetrofit
import com.qualador.opt.net.model.buyer.OrderProductDetailReq
import com.qualador.opt.net.model.buyer.ProductDetailRespModel
import com.qualador.opt.net.net.BaseResponse
import com.qualador.opt.net.net.Result
import com.qualador.opt.net.repo.recycler_api.RecyclerOrderServiceRepo
import com.qualador.opt.net.service.recycler_api.RecyclerOrderApi
import com.qualador.opt.optpublic.widget.ProductInfo
import com.qualador.opt.optpublic.widget.ReportWindow
import kotlinx.coroutines.flow.map

/**
 * Each call to getProductDetail builds a new mapped flow and a new LiveData. Observers must hold
 * on to the returned instance rather than call the method again for the same request.
 */
class OptApiViewModel : ViewModel() {
    /**
     * The repository and its Retrofit service are created on the first call to getProductDetail,
     * not when the view model is constructed. Later calls reuse the same instance.
     */
    private val recyclerOrderRepo by lazy {
        RecyclerOrderServiceRepo(MyRetrofit.client.create(RecyclerOrderApi::class.java))
    }

    /**
     * 获取检测报告
     */
    fun getProductDetail(req: OrderProductDetailReq): LiveData<Result<BaseResponse<ReportWindow>>> =
        recyclerOrderRepo.loadProductDetail(req).map {
            // Success is reshaped, Error is forwarded as it is, and Loading is not expected from
            // this flow.
            when (it) {
                is Result.Success -> {
                    // The outer response keeps its code and result message, which are copied back
                    // into the new BaseResponse. Only its data is replaced.
                    val response = it.data
                    // Unqualified names such as qualityName, snapshotInspection and
                    // inspectionReportApiModels below resolve against response.data.
                    with(response.data) {
                        // Exactly one report field ends up non-null. reportV3 is set when
                        // snapshotInspection exists. report is set when there is no snapshot but
                        // inspectionReportApiModels is non-empty. reportOld is set when both are
                        // absent.
                        val reportWindow = ReportWindow(
                            productInfo = ProductInfo(
                                qualityName = qualityName,
                                mainTitle = mainTitle,
                                viceTitle = viceTitle,
                                productName = productName,
                                skuName = skuName,
                                levelName = levelName,
                                productNo = productNo
                            ),
                            reportV3 = snapshotInspection?.let { inspection ->
                                val oldQualityReportDescription = qualityDescribeList ?: emptyList()

                                // All entries of qualityDescribeList are folded into a single
                                // report item with green values. For example, descriptions "A" and
                                // "B" give one item holding two values.
                                val oldQualityRemarks =
                                    if (oldQualityReportDescription.isNotEmpty()) {
                                        listOf(
                                            InspectionReportItemV2(
                                                pricePropertyValues = oldQualityReportDescription.map {
                                                    PriceProperty(
                                                        businessStatus = PricePropertyBusinessStatus.check_normmal_green,
                                                        pricePropertyValue = it,
                                                    )
                                                }
                                            )
                                        )
                                    } else emptyList()

                                // The description item, if any, always comes first, followed by
                                // one item per SKU inspection model. A null model list leaves only
                                // the description item.
                                val qualityReportItems = oldQualityRemarks + (inspection.skuInspectionReportApiModels?.map { model ->
                                    InspectionReportItemV2(
                                        prompt = model.specialText,
                                        specialText = model.specialText,
                                        pricePropertyId = model.pricePropertyGroupId,
                                        pricePropertyName = model.pricePropertyGroupName,
                                        pricePropertyValues = model.pricePropertyValues.map { property ->
                                            //0：质检异常；1：质检正常；2：OPT未检查
                                            val pricePropertyBusinessStatus = when (property.showTipType) {
                                                // Status codes here map to the V2 business status.
                                                // Any code other than 0 or 2, including unknown
                                                // ones, falls through to green.
                                                0 -> {
                                                    PricePropertyBusinessStatus.check_abnormal_orange
                                                }
                                                2 -> {
                                                    PricePropertyBusinessStatus.none_check
                                                }
                                                else -> {
                                                    PricePropertyBusinessStatus.check_normmal_green
                                                }
                                            }

                                            // A null property value becomes an empty string and a
                                            // null value id becomes 0. Help is shown only when the
                                            // flag is set and desc is non-empty, so a desc made
                                            // only of spaces still shows help on this path.
                                            PriceProperty(
                                                businessStatus = pricePropertyBusinessStatus,
                                                pricePropertyValue = property.pricePropertyValue
                                                    ?: "",
                                                pictureLinks = property.pictureLinks.map {
                                                    // Picture links are kept on this path even when help
                                                    // is shown, unlike the QualityReport path below.
                                                    PictureLinkV2(
                                                        url = it.pictureLinks,
                                                        reportNo = it.reportNo
                                                    )
                                                },
                                                propertyValueId = property.propertyValueId
                                                    ?: 0,
                                                showHelp = property.showDescButton && property.desc.isNotEmpty(),
                                                helpDesc = property.desc
                                            )
                                        }
                                    )
                                } ?: emptyList())

                                // The type is always none on this path.
                                QualityReportV3(
                                    inspectionType = QualityReportTypeV2.none,
                                    inspectionSummary = inspectionSummary,
                                    inspectionReportItemList = qualityReportItems
                                )

                            },
                            report = if (snapshotInspection == null && inspectionReportApiModels.isNotEmpty())
                                QualityReport(
                                    inspectionSummary,
                                    dataList = inspectionReportApiModels.map { model ->
                                        QualityReportData(
                                            name = model.pricePropertyGroupName
                                                ?: "",
                                            id = model.pricePropertyGroupId,
                                            items = model.pricePropertyValues.map { value ->
                                                // the description replaces the pictures when it is shown
                                                val showDesc = value.showDescButton && !value.desc.isNullOrBlank()
                                                // Codes 0, 1 and 2 map to WARNING, NORMAL and NONE.
                                                // Any other code is treated as NORMAL.
                                                QualityReportDataItem(
                                                    status = when (value.showTipType) {
                                                        0 -> PropertyStatus.WARNING
                                                        1 -> PropertyStatus.NORMAL
                                                        2 -> PropertyStatus.NONE
                                                        else -> PropertyStatus.NORMAL
                                                    },
                                                    name = value.pricePropertyValue ?: "",
                                                    id = value.propertyValueId,
                                                    tailPicLinks = mutableListOf<PictureLink>().apply {
                                                        // When showDesc is true the list stays empty. For
                                                        // example, a value with two pictures and a shown
                                                        // description yields no tail pictures and a non-null
                                                        // helpDescription.
                                                        if (!showDesc) {
                                                            value.pictureLinks.forEach {
                                                                add(
                                                                    PictureLink(
                                                                        url = it.pictureLinks,
                                                                        reportNo = it.reportNo
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    },
                                                    helpDescription = if (showDesc) value.desc else null
                                                )
                                            }.toMutableList()
                                        )
                                    }.toMutableList()
                                ) else null,
                            reportOld = if (inspectionReportApiModels.isNotEmpty() || snapshotInspection != null) null else
                                QualityReportModelOldest(
                                    items = propertyValueModels.map {
                                        // Pictures are included only when displayImg is true, and
                                        // null pictures give an empty list. Tag 3 maps to WARNING,
                                        // 2 to ERROR and 1 to NORMAL. Tag 0 or any other value
                                        // maps to NONE.
                                        QualityReportModelOldestItem(
                                            propertyName = it.productPropertyName,
                                            propertyValue = it.propertyValueName,
                                            picList = if (it.displayImg) (it.pictures?.toMutableList()
                                                ?: mutableListOf()) else mutableListOf(),
                                            status = when (it.tag) {
                                                3 -> PropertyStatus.WARNING
                                                2 -> PropertyStatus.ERROR
                                                1 -> PropertyStatus.NORMAL
                                                else -> PropertyStatus.NONE
                                            }
                                        )
                                    }.toMutableList()
                                )
                        )
                        // The rebuilt response carries the original code and message, so callers
                        // can still check the server result alongside the report window.
                        Result.success(
                            BaseResponse(response.code, reportWindow, response.resultMessage)
                        )
                    }
                }
                // A Loading value reaching this branch throws an IllegalStateException inside the
                // flow, which ends collection for the LiveData.
                Result.Loading -> error("")
                is Result.Error -> it
            }
        }.asLiveData()

}
