/*
 * Result of createInspectionByPpv, with business number, inspection service id and report number.
 */
package com.qualador.opt.seller.quickinquiry.data

import androidx.annotation.Keep

@Keep
data class InquiryCreateByPpvRespData(

    val businessNo: String? = "",

    val inspectionServiceId: Int = 0,

    // 检测报告号
    val reportNo: String? = "",

    )
