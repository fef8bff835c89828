/*
 * Immutable record pairing price and subtraction amounts with their description text and the
 * related coupon and instance lists.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * All fields default to null; amounts are typed Number, so callers must convert them before doing
 * arithmetic.
 */
@Keep
data class CouponMatchModel(
    val originPrice: Number? = null,
    val originActivityPrice: Number? = null,
    val activityAfterOriginPrice: Number? = null,
    val originActivityPriceDesc: String? = null,
    val totalSubtractAmount: Number? = null,
    val couponSubtractAmount: Number? = null,
    val couponSubtractDescription: String? = null,
    val couponCompareDescription: String? = null,
    val couponBaseInfoModels: List<CouponModel>? = null,
    val couponInstanceInfoModels: List<CouponInstance>? = null
)
