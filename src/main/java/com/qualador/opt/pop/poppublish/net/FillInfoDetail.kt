/*
 * Nests four nullable objects beside scalar fields; isOpenPrice is the only non-null property, and
 * referencePrice accepts any Number subtype, such as Int or Double.
 */
package com.qualador.opt.pop.poppublish.net

import androidx.annotation.Keep
import com.qualador.opt.net.model.pop.QualityReportInfo

@Keep
data class FillInfoDetail(
    val guaranteedSaleJudgeInfo: FillGuaranteedSale?,
    val productBaseAttribute: FillProductDetail?,
    val inspectionReportInfo: FillInspectionReportInfo?,
    val qualityReportInfo: QualityReportInfo?,
    val isOpenPrice: Boolean,
    val productNo: String?,
    val referencePrice: Number?,
    val inquiryKey: String?
)
