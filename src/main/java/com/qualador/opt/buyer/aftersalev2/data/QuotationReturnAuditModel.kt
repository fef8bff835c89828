/*
 * Carries a return's audit result: status codes, display text and colour, remark, sent-back
 * attachments and reject reasons. Only enumStatus is var, so it can be set after construction.
 * inspectionAuditRejectReasons defaults to null rather than an empty list, so callers must check
 * it for null.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class QuotationReturnAuditModel(
    //是否为新用户容忍策略
    val newUserTolerant: Int? = null,
    //主状态
    val resultName: String? = null,
    //详情备注
    val inspectionAuditedRemark: String = "",
    // 打回的附件
    val inspectionAuditResources: List<InspectionAuditResource> = arrayListOf(),
    //列表状态
    val status: Int? = null,

    //列表状态枚举
    var enumStatus: OnlineReviewStatus? = null,
    //状态文案
    val showName: String? = null,
    //文案颜色
    val resultNameColor: String? = null,
    //icon类型
    val iconType: Int? = null,
    // 是否展示检测明细
    val isShowSpecification:Int? = null,
    // 打回原因
    val inspectionAuditRejectReasons:List<InspectionAuditReason>? = null
)
