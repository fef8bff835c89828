/*
 * Holds one after-sale product line (order, return, price, provider and inspection fields) and
 * turns its inspection data into view models for the quality-report component. Each report method
 * reads a different source: getQualityReportDataOldest uses propertyValueModels,
 * getQualityReportViewData uses inspectionReportApiModels, and getQualityReportViewDataV3 merges
 * qualityDescribeList with the snapshotInspection groups. getSaleReport builds an empty V3 report
 * and fills its categoryList from saleReport. The methods only read constructor fields and build
 * new result objects, so they can be called in any order and any number of times.
 */
package com.qualador.opt.buyer.aftersale.model

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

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
import com.qualador.opt.net.model.buyer.ProductDetailRespModel.BuyerProductProviderInfo
import com.qualador.opt.net.model.buyer.ProductDetailRespModel.InspectReportApiModel
import com.qualador.opt.net.model.buyer.ProductDetailRespModel.SnapshotInspection
import com.qualador.opt.net.model.buyer.SaleReport
import com.qualador.opt.optpublic.home.buyerhome.productdetail.parseSaleReportAsCategories

import java.math.BigDecimal

/**
 * Every property except productId, skuId and levelId has a default, so only those three must be
 * given when constructing. Keep tells the code shrinker to leave this class in place.
 */
@Keep
data class GoodsDetailModel constructor(
    val approvalReason: String = "",
    //IMEI
    val imei: String = "",
    val levelName: String = "",
    val price: BigDecimal = BigDecimal(0),
    val returnAmount: BigDecimal = BigDecimal(0),
    val productNo: String = "",
    /**
     * 封条号
     */
    val sealingBagNo: String = "",
    val propertyValueModels: List<PropertyValueModel> = emptyList(),
    val returnSerialNo: String = "",
    val returnStatus: Int = -1,
    val returnShowStatus: Int = -1,
    val returnStatusName: String = "",
    val orderSerialNo: String = "",
    val productStatus: Int = -1,
    val productStatusName: String = "",
    val productTip: String = "",
    val orderDetailId: Int = 0,
    val orderNo: String = "",
    val skuName: String = "",
    val productName: String = "",
    val supplierName: String = "",
    val returnItemId: Int = -1,
    val orderStatus: Int = -1,
    val orderStatusName: String = "",
    val productId: Int,
    val skuId: Int,
    val levelId: Int,
    //供应商
    val provider: String = "",
    val providerId: Int = -1,
    val providerType: Int = -1,
    val serviceFee: BigDecimal = BigDecimal(0),
    val totalAmount: BigDecimal = BigDecimal(0),
    val saleAmount: BigDecimal = BigDecimal(0),
    val packageNo: String = "",
    val isRemindDeliver: Boolean = false,
    val providerInfo: BuyerProductProviderInfo? = null,
    val isCanbeCompensation: Boolean = false,
    val inspectionReportApiModels: List<InspectReportApiModel> = arrayListOf(),
    val inspectionSummary: String? = null,
    val discountServiceFee: BigDecimal? = null,
    val ppNo: String? = null,
    val refundStatusName: String? = null,
    val snapshotInspection: SnapshotInspection? = null,
    val inspectionReportNo: String? = null,
    val renewImageUrl: String? = null,
    val renewDescUrl: String? = null,
    val showReturnCancelBtn: Boolean = false,
    val bizType: Int = 0,
    val complianceExplain: String? = null,
    val couponDiscountAmount: BigDecimal? = null,
    val mainTitle: String ? = null,
    val viceTitle: String? = null,
    val qualityName: String? = null,
    val qualityPictureUrl: String? = null,
    val qualityDescribeList: List<String>? = null,
    val qualityDescribe: String? = null,
    val saleOrderType: Int = 0,
    val isAfterSaleTime: Boolean = false,
    val saleReport: SaleReport? = null,
    val showAfterSaleSpecialLine: Boolean = false,
    val discountAfterSaleAmount: BigDecimal? = null,
    ) {
    /**
     * 设备评估
     */
    fun getQualityReportDataOldest(): QualityReportModelOldest {
        // Each property value becomes one item, in the same order. Pictures are included only when
        // displayImg is true, and null pictures become an empty list.
        val ppvl = propertyValueModels.map {
            val pName = it.productPropertyName
            val pValue = it.propertyValueName
            val pictures = if (it.displayImg) (it.pictures ?: arrayListOf()) else arrayListOf()
            // Tag 1 maps to NORMAL, 2 to ERROR and 3 to WARNING. Any other value, such as 0 or -1,
            // maps to NONE.
            val status = when (it.tag) {
                1 -> PropertyStatus.NORMAL
                2 -> PropertyStatus.ERROR
                3 -> PropertyStatus.WARNING
                else -> PropertyStatus.NONE
            }
            // The label makes this return leave only the map lambda. A bare return would exit
            // getQualityReportDataOldest itself.
            return@map QualityReportModelOldestItem(pName, pValue, pictures.toMutableList(), status)
        }
        // An empty propertyValueModels list gives a report whose item list is empty.
        return QualityReportModelOldest(ppvl.toMutableList())
    }

    // Builds one group per inspectionReportApiModels entry and one item per pricePropertyValues
    // entry, keeping both orders.
    fun getQualityReportViewData(): QualityReport {
        val dataList = arrayListOf<QualityReportData>()
        inspectionReportApiModels.forEach { oldData ->
            val childItemList = arrayListOf<QualityReportDataItem>()
            oldData.pricePropertyValues.forEach { childItem ->
                val showDesc = childItem.showDescButton && !childItem.desc.isNullOrBlank()
                val ppvNo = childItem.propertyValueId
                // The value is converted with toInt before matching. 0 gives WARNING, 1 NORMAL and
                // 2 NONE, and anything else (for example 3) falls back to NORMAL. This differs
                // from the V3 mapping below, where only 0 and 2 are special.
                val statusType = when (childItem.showTipType.toInt()) {
                    0 -> PropertyStatus.WARNING
                    1 -> PropertyStatus.NORMAL
                    2 -> PropertyStatus.NONE
                    else -> PropertyStatus.NORMAL
                }
                val propName = childItem.pricePropertyValue ?: ""
                // Pictures and the help text exclude each other. When showDesc is true (button
                // flag set and desc not blank), the item gets the desc but no pictures. Otherwise
                // it gets the pictures and a null description. Example: showDescButton true with
                // desc " " makes showDesc false, so the pictures are kept.
                val imgList =
                    if (showDesc) arrayListOf()
                    else childItem.pictureLinks.map { PictureLink(it.pictureLinks, it.reportNo) }
                val desc = if (showDesc) childItem.desc else null
                val newItem = QualityReportDataItem(
                    status = statusType,
                    name = propName,
                    id = ppvNo,
                    tailPicLinks = imgList.toMutableList(),
                    helpDescription = desc
                )
                childItemList.add(newItem)
            }
            val data = QualityReportData(
                name = oldData.pricePropertyGroupName ?: "",
                id = oldData.pricePropertyGroupId,
                items = childItemList
            )
            dataList.add(data)
        }
        // inspectionSummary is passed through unchanged, including when it is null.
        return QualityReport(inspectionSummary, dataList)
    }

    /**
     * 质检报告
     */
    fun getQualityReportViewDataV3(): QualityReportV3 {

        // A non-empty qualityDescribeList becomes one extra group with no id or name, and every
        // entry in it is marked green normal. A null or empty list adds no group.
        val v2List: List<InspectionReportItemV2> = if (!qualityDescribeList.isNullOrEmpty()) {
            listOf(InspectionReportItemV2(pricePropertyValues = qualityDescribeList.map {
                PriceProperty(
                    businessStatus = PricePropertyBusinessStatus.check_normmal_green,
                    pricePropertyValue = it
                )
            }))
        } else emptyList()

        // Snapshot groups are built only when both snapshotInspection and its
        // skuInspectionReportApiModels list are non-null. Otherwise dataList stays empty.
        val bfs = snapshotInspection?.skuInspectionReportApiModels
        val dataList = mutableListOf<InspectionReportItemV2>()
        if (snapshotInspection != null && bfs != null) {
            bfs.forEach { oldData ->
                val id = oldData.pricePropertyGroupId
                val title = oldData.pricePropertyGroupName
                // A null propertyValueId becomes 0. Pictures and helpDesc are always passed here,
                // unlike in getQualityReportViewData. showHelp needs showDescButton and a desc of
                // length above zero, so whitespace counts. Example: desc " " gives showHelp true
                // here but showDesc false in the older method.
                val list = oldData.pricePropertyValues.map {
                    PriceProperty(
                        businessStatus = when (it.showTipType) {
                            0 -> PricePropertyBusinessStatus.check_abnormal_orange
                            2 -> PricePropertyBusinessStatus.none_check
                            else -> PricePropertyBusinessStatus.check_normmal_green
                        },
                        pricePropertyValue = it.pricePropertyValue ?: "",
                        propertyValueId = it.propertyValueId?.toInt() ?: 0,
                        pictureLinks = it.pictureLinks.map {
                            // The inner it shadows the outer property value. Here it is one
                            // picture link entry, whose url and reportNo are copied across.
                            PictureLinkV2(
                                url = it.pictureLinks,
                                reportNo = it.reportNo
                            )
                        },
                        showHelp = it.showDescButton && (it.desc?.length
                            ?: 0) > 0,
                        helpDesc = it.desc
                    )
                }
                // Each snapshot group keeps its own id, name and specialText, in source order.
                dataList.add(
                    InspectionReportItemV2(
                        specialText = oldData.specialText,
                        pricePropertyId = id,
                        pricePropertyName = title,
                        pricePropertyValues = list,
                    )
                )
            }
        }
        // The describe group always comes before the snapshot groups.
        return QualityReportV3(
            inspectionType = QualityReportTypeV2.none,
            inspectionReportItemList = v2List + dataList,
            inspectionSummary = inspectionSummary,
        )
    }

    /**
     * 将售卖报告转化为质检报告的UI数据
     */
    fun getSaleReport(activity: FragmentActivity) :QualityReportV3{
        // No inspection groups are built here. The content comes from categoryList, which is set
        // after construction from saleReport.
        return  QualityReportV3(
            inspectionType = QualityReportTypeV2.none,
            inspectionReportItemList = arrayListOf(),
            inspectionSummary = inspectionSummary
        ).apply {
            // The activity is only passed on to parseSaleReportAsCategories. saleReport goes in as
            // is, even when it is null, so any null handling happens inside that function.
            categoryList = parseSaleReportAsCategories(activity, saleReport)
        }
    }
}
