/*
 * Coupon response whose fields are all nullable with null defaults, so any may be absent;
 * addAmount uses BigDecimal for exact decimals.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class CouponResp(
        val addAmount: BigDecimal? = null,
        val couponNo: String? = null,
        val instanceNo: String? = null,
        val limitSaleMethod: Int? = null
)
