/*
 * Request carrying an optional receiveCode, which defaults to null.
 */
package com.qualador.opt.net.model.coupon

import androidx.annotation.Keep

@Keep
data class CreateCouponPackageReq(
    val receiveCode:String? = null
)
