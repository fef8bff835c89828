/*
 * Request value with read-only properties; only inquiryKey, inspectionType, inspectionRemark and
 * inspectionUserId accept null, and the generated equals and hashCode cover all thirteen
 * properties.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep
import com.qualador.opt.net.model.pop.MagicCubePicture

@Keep
data class CreateProductReq(
    val inquiryKey: String?,
    val type: Int,
    val jdxCode: String,
    val imei: String,
    val itemNo: String,
    val itemDraftsNo: String,
    val magicCubePictures: List<MagicCubePicture>,
    val inspectionType: Int?,
    val inspectionPictures: List<InspectionPictures>,
    val inspectionRemark: String?,
    val inspectionReportNo: String,
    val inspectionUserId: Int?,
    val qualityReportNo: String
)
