/*
 * Holds a seller's product detail response and converts it into a QualityReportV3 for display. The
 * nested Picture type describes one entry of the pictures list. map2qualityReportV3 reads only the
 * inspection badge, the price-property categories, remark, update and updateMessage. It turns them
 * into a report type, a badge list, report items, a summary and optional after-sales info, and
 * leaves the model unchanged.
 */
package com.qualador.opt.seller.order.productdetails.model

import androidx.annotation.Keep
import com.qualador.luban.component.qualityreport.AfterSalesInfo
import com.qualador.luban.component.qualityreport.InspectionReportItemV2
import com.qualador.luban.component.qualityreport.PictureLinkV2
import com.qualador.luban.component.qualityreport.PriceProperty
import com.qualador.luban.component.qualityreport.PricePropertyBusinessStatus
import com.qualador.luban.component.qualityreport.QualityReportBadge
import com.qualador.luban.component.qualityreport.QualityReportTypeV2
import com.qualador.luban.component.qualityreport.QualityReportV3
import com.qualador.opt.net.model.pop.InspectionBadge
import com.qualador.opt.net.model.pop.PpvCategory
import com.qualador.opt.optpublic.home.buyerhome.InspectionTag

@Keep
data class SellerProductDetailRspModel(
    val imei: String = "",
    val inspectionReportNo: String = "",
    val levelId: Int = 0,
    val levelName: String = "",
    val pictures: List<Picture>? = null,
    val ppvCategories: List<PpvCategory>? = null,
    val inspectionBadge: InspectionBadge? = null,
    val productName: String = "",
    val remark: String = "",
    val skuId: Int = 0,
    val skuName: String = "",
    val skuPpvs: List<String> = emptyList(),
    val update: Boolean = false,
    val updateMessage: String = ""
) {
    fun map2qualityReportV3(): QualityReportV3 {
        // A null badge, or a label matching none of the three InspectionTag types, yields
        // QualityReportTypeV2.none.
        val reportType = when (inspectionBadge?.run { inspectionLabel }) {
            InspectionTag.QUALITY_OFFICIAL.type -> {
                QualityReportTypeV2.official
            }
            InspectionTag.QUALITY_GRANT.type -> QualityReportTypeV2.authorize
            InspectionTag.QUALITY_THIRD.type -> QualityReportTypeV2.third_party
            else -> QualityReportTypeV2.none
        }
        // Every badge starts unchecked. A null badge or null badgeItems gives an empty list rather
        // than null.
        val qualityReportBadges = inspectionBadge?.run {
            badgeItems?.map {
                QualityReportBadge(
                    it.badgeDescription,
                    it.badgeInstructions,
                    it.defaultBadgeImg,
                    it.lightUpBadgeImg,
                    fromJdx = it.isJdx,
                    checked = false,
                )
            }
        } ?: mutableListOf()
        // Null ppvCategories gives an empty item list, and a null category name or ppv value
        // becomes an empty string.
        val qualityReportItems = ppvCategories?.map {
            // The same specialText feeds both specialText and prompt.
            InspectionReportItemV2(
                specialText = it.specialText,
                prompt = it.specialText,
                pricePropertyName = it.name ?: "",
                pricePropertyValues = it.ppvs?.map { ppv ->
                    val status = when (ppv.status) {
                        // Status 1 and any unlisted code, for example 0 or 4, both map to
                        // check_normmal_green. Only 2 gives orange and only 3 gives none_check.
                        1 -> PricePropertyBusinessStatus.check_normmal_green
                        2 -> PricePropertyBusinessStatus.check_abnormal_orange
                        3 -> PricePropertyBusinessStatus.none_check
                        else -> PricePropertyBusinessStatus.check_normmal_green
                    }
                    // Each picture string of the ppv becomes one PictureLinkV2, so three strings
                    // give three links. Null pictures give an empty list.
                    PriceProperty(
                        businessStatus = status,
                        pricePropertyValue = ppv.ppv ?: "",
                        pictureLinks = ppv.pictures?.map { PictureLinkV2(it) } ?: mutableListOf(),
                        isJdxProperty = ppv.isJdxFlag
                    )
                } ?: emptyList()
            )
        } ?: mutableListOf()
        // After-sales info is attached only when update is true, so a non-empty updateMessage is
        // dropped when update is false.
        val afterSalesNotice = if (update) AfterSalesInfo(update, updateMessage) else null
        return QualityReportV3(
            inspectionType = reportType,
            badgeList = qualityReportBadges,
            inspectionSummary = remark,
            inspectionReportItemList = qualityReportItems,
            afterSalesInfo = afterSalesNotice
        )
    }


    @Keep
    data class Picture(
        val ppn: String = "",
        val ppv: String = "",
        val picture: String = "",
        val remark: String = ""
    )
}
