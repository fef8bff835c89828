/*
 * Cancel rules: how many orders can be cancelled, a whole-order cancel flag, and violation rule
 * text.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class CancelRuleRespModel(
    val cancelAbleOrderCount: Int, // 可以取消的订单数

    val wholeOrderCancel: Boolean,

    val violateRule: String //违约Rule
)
