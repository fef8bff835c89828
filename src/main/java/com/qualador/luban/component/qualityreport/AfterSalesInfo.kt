/*
 * Holds an optional flag and tip text for an after-sales rule update.
 */
package com.qualador.luban.component.qualityreport

import androidx.annotation.Keep

@Keep
data class AfterSalesInfo(
    /**
     * 是否展示售后规则更新
     */
    val isShowAfterSalesUpdater: Boolean? = null,
    /**
     * 售后规则更新提示
     */
    val afterSalesUpdaterTips: String? = null,
)
