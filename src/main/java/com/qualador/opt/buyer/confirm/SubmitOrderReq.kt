/*
 * Carries an order submission: address id, coupons, goods, and gameRoundDocument, which defaults
 * to 1101 when omitted.
 */
package com.qualador.opt.buyer.confirm

import androidx.annotation.Keep
import com.qualador.opt.net.model.CouponInstance

@Keep
data class SubmitOrderReq(
    val addressId: Int?,
    val couponList: List<CouponInstance>?,
    val gameRoundDocument: Int? = 1101,
    val goodsList: List<ConfirmGoods>?
)
