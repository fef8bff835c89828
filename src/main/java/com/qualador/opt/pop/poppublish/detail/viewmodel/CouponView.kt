/*
 * Three states for coupon display: available with a count, selected with an amount and an optional
 * minimum, or unavailable.
 */
package com.qualador.opt.pop.poppublish.detail.viewmodel

sealed class CouponView {
    data class Available(val count: Int) : CouponView()
    data class Selected(val amount: Int, val minAmount: Double? = null) : CouponView()
    object UnAvailable : CouponView()
}
