/*
 * Immutable coupon-instance record; every field has a default, so a no-argument construction
 * works.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from removing or renaming this class.
 */
@Keep
data class CouponInstance(
    /**
     * 业务单号
     */
    val businessNo: String? = null,
    /**
     * 优惠券类型
     */
    val couponType: Int = 1,
    val couponNo: String? = null,
    /**
     * 优惠券实例号
     */
    val instanceNo: String? = null,
    val minAmount: Number? = null,
    val subtractAmount: Number? = null
)
