package com.qualador.opt.optpublic.widget.coupon.net

import androidx.annotation.Keep

/**
 * @Description 获取可在确定出价页面选择的商户创建的优惠券列表
 */
@Keep
data class CouponParam(
    val amount: Int,
    val productNo: String?,
    val productType: Int,
    val sceneTypes: MutableList<Int>? = null,
)
