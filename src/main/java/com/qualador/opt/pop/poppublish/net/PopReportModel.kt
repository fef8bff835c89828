/*
 * Converts an InspectionReport network model into the QualityReportV3 display model. The
 * inspection label selects a report type, and badge items and per-category price property values
 * are mapped one to one. The quality-name picture, its visibility flag and the description come
 * from an optional product detail item when it has them, otherwise from the report's own
 * qualityReportInfo. SKU details are attached only on request.
 */
package com.qualador.opt.pop.poppublish.net

import com.qualador.luban.component.qualityreport.InspectionReportItemV2
import com.qualador.luban.component.qualityreport.PictureLinkV2
import com.qualador.luban.component.qualityreport.PriceProperty
import com.qualador.luban.component.qualityreport.PricePropertyBusinessStatus
import com.qualador.luban.component.qualityreport.QualityReportBadge
import com.qualador.luban.component.qualityreport.QualityReportTypeV2
import com.qualador.luban.component.qualityreport.QualityReportV3
import com.qualador.luban.component.qualityreport.SkuInfo
import com.qualador.opt.net.model.pop.InspectionReport
import com.qualador.opt.optpublic.home.buyerhome.InspectionTag
import com.qualador.opt.pop.product.detail.models.ProductDetailRspModel

/**
 * Both parameters have defaults, so a caller passing only the report gets no item override and no
 * sku block.
 */
fun InspectionReport.map2qualityReportV3(
    item: ProductDetailRspModel.QualityItem? = null,
    withSkuInfo: Boolean = false
): QualityReportV3 {

    // A null or unknown label falls to none, the same as the official label, so only granted and
    // third-party reports get a distinct type.
    val qualityReportType = when (inspectionBadge?.inspectionLabel) {
        InspectionTag.QUALITY_OFFICIAL.type -> QualityReportTypeV2.none
        InspectionTag.QUALITY_GRANT.type -> QualityReportTypeV2.authorize
        InspectionTag.QUALITY_THIRD.type -> QualityReportTypeV2.third_party
        else -> QualityReportTypeV2.none
    }

    // A null badge list becomes an empty list instead of failing.
    val badges = (inspectionBadge?.badgeItems?.map {
        QualityReportBadge(
            description = it.badgeDescription,
            instructions = it.badgeInstructions,
            defaultImage = it.defaultBadgeImg,
            lightUpImage = it.lightUpBadgeImg,
            fromJdx = it.isJdx
        )
    } ?: mutableListOf()) as ArrayList<QualityReportBadge>

    // inspectionItems stays null when ppvCategories is null and is replaced by an empty list at
    // construction. A null category name becomes an empty string.
    val inspectionItems = ppvCategories?.map {
        InspectionReportItemV2(
            pricePropertyName = it.name ?: "",
            specialText = it.specialText,
            pricePropertyValues = it.ppvs?.map { ppv ->
                PriceProperty(
                    businessStatus = when (ppv.status) {
                        // Status 1 maps to normal, 2 to abnormal and 3 to not checked. Any other
                        // value, including null, falls back to the normal green status.
                        1 -> PricePropertyBusinessStatus.check_normmal_green
                        2 -> PricePropertyBusinessStatus.check_abnormal_orange
                        3 -> PricePropertyBusinessStatus.none_check
                        else -> PricePropertyBusinessStatus.check_normmal_green
                    },
                    pricePropertyValue = ppv.ppv ?: "",
                    pictureLinks = arrayListOf<PictureLinkV2>().apply {
                        // Each picture URL becomes one PictureLinkV2, and a null picture list
                        // yields an empty link list.
                        addAll(ppv.pictures?.map { url -> PictureLinkV2(url = url) } ?: listOf())
                    },
                    isJdxProperty = ppv.isJdxFlag ?: false,
                    containsChange = ppv.changed ?: false
                )
            } ?: listOf(),
        )
    }

    // Each field is resolved on its own, with the item's non-null value winning. For example, a
    // null item.showQualityName with the report's value true gives true. These reads see the
    // property because the local qualityReportInfo is declared only below.
    val showQualityName = item?.showQualityName ?: this.qualityReportInfo?.showQualityName ?: false
    val qualityPictureUrl = item?.qualityPictureUrl ?: qualityReportInfo?.qualityPictureUrl
    val qualityDescribe = item?.qualityDescribe ?: qualityReportInfo?.qualityDescribe ?: listOf()

    // depreciateNameUrl is set only when showQualityName is true and is null otherwise, even when
    // a URL exists.
    val qualityReportInfo = QualityReportV3(
        inspectionType = qualityReportType,
        badgeList = badges,
        depreciateNameUrl = if (showQualityName) qualityPictureUrl else null,
        qualityDescribe = qualityDescribe,
        inspectionReportItemList = inspectionItems ?: listOf(),
        inspectionSummary = this.remark,
        sku = if (withSkuInfo) SkuInfo(
            levelName = this.levelName,
            productName = this.productName,
            skuName = this.skuName,
            imei = this.imei
        ) else null
    )
    return qualityReportInfo
}
