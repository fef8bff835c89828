/*
 * Carries one coupon entry returned in the list results of all three CouponApi endpoints. Every
 * field except isEnsureSales is nullable and defaults to null, so code that builds one directly
 * has to supply only isEnsureSales.
 */
package com.qualador.opt.optpublic.widget.coupon.net

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members. minAmount and
 * addAmount are typed as Number, so callers must convert them before doing arithmetic.
 */
@Keep
data class SellerCouponModel(
    //活动编号
    val activityNo: String? = null,
    //优惠券编号
    val couponNo: String? = null,
    //优惠券实例编号
    val instanceNo: String? = null,
    //优惠券名称
    val couponName: String? = null,
    //优惠券类型编码
    val couponTypeId: Int? = null,
    //优惠券类型名称
    val couponTypeName: String? = null,
    //优惠券商户类型编码
    val merchantTypeId: Int? = null,
    //优惠券商户类型名称
    val merchantTypeName: String? = null,
    //优惠券抵扣类型编码
    val deductTypeId: Int? = null,
    //优惠券抵扣类型名称
    val deductTypeName: String? = null,
    //优惠券使用开始时间
    val useBeginDt: String? = null,
    //优惠券使用结束时间
    val useEndDt: String? = null,
    //优惠券简介
    val remark: String? = null,
    //最低订单金额
    val minAmount: Number? = null,
    //优惠券面值
    val addAmount: Number? = null,
    //场景值编码
    val sceneTypes: MutableList<String>? = null,
    //优惠券状态
    val status: Int? = null,
    //适用品类
    val availableGoodsType: Int? = null,
    val consignmentDtType: Int? = null,

    val isEnsureSales: Boolean,
)
