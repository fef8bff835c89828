/*
 * Coupon package response whose instance list defaults to an empty list rather than null, so
 * callers can iterate it without a null check.
 */
package com.qualador.opt.net.model.coupon

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Keep
@Parcelize
data class CreateCouponPackageResp(
    val couponPackageName: String? = null,
    val restAvailableTotalAmount: BigDecimal? = null,
    val couponInstanceResponseModels: List<CouponInstanceResponseModel> = arrayListOf()
) : Parcelable
