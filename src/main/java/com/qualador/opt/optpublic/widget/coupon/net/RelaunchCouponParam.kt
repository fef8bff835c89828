package com.qualador.opt.optpublic.widget.coupon.net

import androidx.annotation.Keep

/**
 * @Description 获取重新估价页面可选择的商户创建的优惠券列表
 */
@Keep
data class RelaunchCouponParam(
    val amount: Int,
    val productNo: String?,
    val productType: Int = 20, //业务类型编码
    val sceneTypes: MutableList<Int> = mutableListOf(2, 8), //场景码
)
