/*
 * Three coupon display states: unavailable, a count available, or a selected amount.
 */
package com.qualador.opt.seller.resetprice.data

sealed class CouponView {
    object UnAvailable : CouponView()
    data class Available(val count: Int) : CouponView()
    data class Selected(val amount: Int, val limitSaleMethod: Int? = null) : CouponView()
}
