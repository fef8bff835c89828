/*
 * Result of confirming a batch of products: counts and BigDecimal totals for items that can or
 * cannot be raised at once, the confirmed product numbers and risk-control results. Every field
 * has a default value, and only riskControlResults may be null.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

import com.qualador.opt.net.model.RiskControlResult

import java.math.BigDecimal

@Keep
data class BatchConfirmResponseModel(
    /**
     * 包含参拍货品数量
     */
    val hasReferenceProductCounts: Int = 0,

    /**
     * 包含参拍货品总价
     */
    val hasReferenceProductTotalPrice: BigDecimal = BigDecimal.ZERO,

    /**
     * 接手人
     */
    val clerk: String = "",

    /**
     * 能立即加价货品数量
     */
    val canInstantlyCount: Int = 0,

    /**
     * 不能立即加价总价
     */
    val excludeInstantlyTotalPrice: BigDecimal = BigDecimal.ZERO,

    /**
     * 批量确认的 productNo 列表
     */
    val productNos: List<String> = emptyList(),

    /**
     * 无法立即加价货品数
     */
    val excludeInstantlyProductCounts: Int = 0,

    /**
     * 是否走私货
     */
    val confirmSmuggledGoods: Int = 0,

    /**
     * 是否同意服务费
     */
    val agreeFee: Boolean = false,

    /**
     * 竞价风控标识列表
     */
    val riskControlResults: List<RiskControlResult>? = null
)
