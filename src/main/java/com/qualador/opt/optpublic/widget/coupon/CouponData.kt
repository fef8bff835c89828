/*
 * Common type for adapter rows; type selects each row's view type.
 */
package com.qualador.opt.optpublic.widget.coupon

interface CouponData {
    val type: CouponItemType
}
