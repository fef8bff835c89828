/*
 * Coupon request for one required product serial number, with both amounts optional and defaulting
 * to null.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class CouponReq(
        val amount: Int? = null,
        val fixAmount: Int? = null,
        val productSerialNo: String
)
