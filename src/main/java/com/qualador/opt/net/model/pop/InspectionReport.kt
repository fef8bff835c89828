/*
 * Gathers one inspection report's identifiers, level, pictures, categories, badge and quality
 * info; levelId, skuId and three Boolean flags are required, while every other field may be null.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class InspectionReport(
    val imei: String?,
    val inspectionReportNo: String?,
    val levelId: Int,
    val levelName: String?,
    val pictures: List<InspectionPicture>?,
    val ppvCategories: List<PpvCategory>?,
    val inspectionBadge: InspectionBadge?,
    val qualityReportInfo: QualityReportInfo?,
    val productName: String?,
    val remark: String?,
    val skuId: Int,
    val skuName: String?,
    val skuChanged: Boolean,
    val skuPpvs: List<String>?,
    val hasConsignedPermission: Boolean
)
