package com.qualador.opt.udesk.model

import androidx.annotation.Keep
import java.math.BigDecimal

// 售卖信息
@Keep
data class OrderDetailProductAmountStatistics(
    // 发布参考最高价
    val publishReferenceHighPrice: BigDecimal? = null,
    // 发布参考最低价
    val publishReferenceLowPrice: BigDecimal? = null,
    // 售卖金额
    val soldAmount: BigDecimal? = null,
    // 货值合计
    val totalReferencePrice: BigDecimal? = null
)
