/*
 * Amounts returned by a cancellation. Each amount is nullable and defaults to 0.0f, while
 * usedEquity has no default.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class CancelOrderRespModel(
    val shouldViolateAmount: Number? = 0.0f,
    val realViolateAmount: Number? = 0.0f,
    val equityAmount: Number? = 0.0f,
    val usedEquity: Boolean?
)
