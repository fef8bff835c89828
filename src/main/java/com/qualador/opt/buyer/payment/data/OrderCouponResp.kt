/*
 * Holds one coupon record for an order. Amounts are nullable Number values, coded fields are Int
 * values paired with String display names, and the use window is kept as both Long and String
 * values.
 */
package com.qualador.opt.buyer.payment.data

import androidx.annotation.Keep

@Keep
data class OrderCouponResp(
    val addAmount: Number?,
    val availableGoodsType: Int,
    val couponCarpet: String?,
    val couponNo: String?,
    val couponType: Int,
    val couponTypeName: String?,
    val deductType: Int,
    val deductTypeName: String?,
    val instanceNo: String?,
    val merchantType: Int,
    val merchantTypeName: String?,
    val minAmount: Number?,
    val name: String?,
    val remark: String?,
    val sceneType: List<String?>?,
    val status: Int,
    val statusName: String?,
    val subtractAmount: Number?,
    val useBeginDate: Long,
    val useBeginDt: String?,
    val useEndDate: Long,
    val useEndDt: String?
)
