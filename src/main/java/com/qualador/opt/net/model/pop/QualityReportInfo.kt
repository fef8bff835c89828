/*
 * Holds a quality report's picture URL, number, description lines and whether to show the quality
 * name.
 */
package com.qualador.opt.net.model.pop

import androidx.annotation.Keep

@Keep
data class QualityReportInfo(
    /**质检图片*/
    val qualityPictureUrl: String?,

    /**质检报告编号*/
    val qualityReportNo: String?,

    /**是否展示质检名称*/
    val showQualityName: Boolean,

    /**质检报告描述*/
    val qualityDescribe: List<String>?
)
