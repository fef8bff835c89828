/*
 * A closed set of coupon outcomes: a chosen amount with a stable-sale flag, an available maximum,
 * or no amount.
 */
package com.qualador.opt.optpublic.confirmsale.coupon

sealed class CouponState {
  data class Selected(val amount: Double, val isStableSale: Boolean = false) : CouponState()
  data class Available(val maxAmount: Double) : CouponState()
  object NoneAmount : CouponState()
}
