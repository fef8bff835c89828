/*
 * Response with the list of paid awards plus cash and coupon totals, all amounts kept as strings.
 */
package com.qualador.opt.optpublic.widget.dealtask.net

import androidx.annotation.Keep

@Keep
class PaidAwardResp(
    /**
     *已发放奖励
     */
    val paidRewards: List<PaidAward>? = listOf(),
    // 已发放奖励现金及优惠券
    val totalCashAmount: String = "",
    val totalCouponAmount: String? = "",


    ) {

}
