/*
 * Response carrying the count of no-reason returns, defaulting to zero.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class AfterSaleInterestsResp(
    val withoutReasonReturnCount: Int = 0,  // 无理由退货次数
)
