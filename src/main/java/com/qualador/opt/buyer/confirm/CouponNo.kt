/*
 * Holds a nullable coupon number and instance number; @Keep stops shrinking from removing or
 * renaming it.
 */
package com.qualador.opt.buyer.confirm

import androidx.annotation.Keep

@Keep
data class CouponNo(val couponNo: String?, val instanceNo: String?)
