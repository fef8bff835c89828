/*
 * Holds one coupon instance from the network layer. Every property is nullable and defaults to
 * null, so a payload missing any field still builds an instance. Amounts use BigDecimal to keep
 * exact decimal digits.
 */
package com.qualador.opt.net.model.coupon

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
@Keep
data class CouponInstanceResponseModel(
    val addAmount: BigDecimal? = null,
    val availableGoodsType: Int? = null,
    val couponCarpet: String? = null,
    val couponNo: String? = null,
    val couponType: Int? = null,
    val couponTypeName: String? = null,
    val deductType: Int? = null,
    val deductTypeName: String? = null,
    val instanceNo: String? = null,
    val merchantType: Int? = null,
    val merchantTypeName: String? = null,
    val minAmount: BigDecimal? = null,
    val name: String? = null,
    val sceneType: List<String>? = null,
    val status: Int? = null,
    val statusName: String? = null,
    val useBeginDt: String? = null,
    val useEndDt: String? = null,
    val useBeginDate: Long? = null,
    val useEndDate: Long? = null
) : Parcelable
