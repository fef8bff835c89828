/*
 * Immutable coupon description: identifiers, type, amounts, name, scene names, usage-window
 * strings and a remark.
 */
package com.qualador.opt.net.model

import androidx.annotation.Keep

/**
 * Only count and couponType are non-null, defaulting to 0 and 1; the usage dates stay raw strings.
 */
@Keep
data class CouponModel(
    val count: Int = 0,
    val couponNo: String? = null,
    /**
     * 优惠券实例号
     */
    val instanceNo: String? = null,
    /**
     * 优惠券类型
     */
    val couponType: Int = 1,
    val couponTypeName: String? = null,
    val minAmount: Number? = null,
    val subtractAmount: Number? = null,
    val name: String? = null,
    val sceneTypeName: List<String>? = null,
    val useBeginDt: String? = null,
    val useEndDt: String? = null,
    /**
     * 优惠券描述
     */
    val remark: String? = null
)
