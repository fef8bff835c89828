package com.qualador.opt.udesk.model

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * 产品价格信息模型类
 * 用于存储售价、参考价格、结算金额等商品价格相关信息
 */
@Keep
data class ProductAmountInfo(
    val confirmExpectSettlePriceHigh: BigDecimal? = null, // 最高期望结算价
    val confirmExpectSettlePriceLow: BigDecimal? = null, // 最低期望结算价
    val confirmSellPriceHigh: BigDecimal? = null, // 最高出售价
    val confirmSellPriceLow: BigDecimal? = null, // 最低出售价
    val expectSettleAmountHigh: BigDecimal? = null, // 最高期望结算金额
    val expectSettleAmountLow: BigDecimal? = null, // 最低期望结算金额
    val inspectAmount: BigDecimal? = null, // 质检价
    val referencePriceHigh: BigDecimal? = null, // 最高参考价
    val referencePriceLow: BigDecimal? = null, // 最低参考价
    val serviceFee: BigDecimal? = null, // 服务费
    val settleAmount: BigDecimal? = null, // 结算金额
    val soldAmount: BigDecimal? = null, // 出售价
    val insuredPrice: BigDecimal? = null, // 保价
    val subsidyAmount: BigDecimal? = null, // 补贴金额
    val referencePrice: BigDecimal? = null, // 参考价
    val fixPrice: BigDecimal? = null, // 一口价
    val premiumRate: BigDecimal? = null // 溢价率
)
