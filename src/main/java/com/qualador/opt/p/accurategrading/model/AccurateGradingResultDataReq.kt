/*
 * Holds the inputs of a grading request: the model id, the list of StepPpvId entries, and optional
 * channel, source, inspection service and chosen SKU property ids.
 */
package com.qualador.opt.p.accurategrading.model

import androidx.annotation.Keep

@Keep
data class AccurateGradingResultDataReq(
    /**
     * 型号id
     */
    var productId: Int = 0,

    /**
     * 问题
     */
    var stepPpvIds: List<StepPpvId> = emptyList(),

    /**
     * 询价渠道
     */
    var inquiryChannel: Int? = null,

    /**
     * 询价来源
     */
    var inquiryFrom: String? = null,

    /**
     * 质检服务id
     */
    var inspectionServiceId: Int? = null,

    /**
     * 选定的sku属性ID
     */
    var pricePropertyValueIds: List<Int>? = null
) {
}
