/*
 * Coupon request data, marked @Keep so code shrinking cannot rename or strip its fields.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

import androidx.annotation.Keep

@Keep
data class CouponReq(
    var amount: Int = 0,
    val itemDraftNo: String?,
    val itemNo: String?,
    val ___from: Int? = null
)
