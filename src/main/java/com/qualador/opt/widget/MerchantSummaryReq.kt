package com.qualador.opt.widget

import androidx.annotation.Keep

/**
 * 商家整合 - 概览
 */
@Keep
data class MerchantSummaryReq(
    val businessTypes: List<Int> = listOf()
)
