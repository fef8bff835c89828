/*
 * Coupon amount holder in which both null and zero count as empty.
 */
package com.qualador.opt.optpublic.confirmsale

data class ConfirmCouponAmount(var amount: Int?, var isStableSale: Boolean = false) {
    val isAmountEmpty: Boolean
        get() {
            return amount == null || amount == 0
        }
}
