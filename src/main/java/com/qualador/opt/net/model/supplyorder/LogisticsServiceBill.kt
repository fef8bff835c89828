/*
 * Holds one bill line's optional amounts and its required prefix and title.
 */
package com.qualador.opt.net.model.supplyorder

import androidx.annotation.Keep

@Keep
data class LogisticsServiceBill(
    val amount: Double? = null,
    val originalAmount: Double? = null,
    val prefix: String,
    val title: String
)
