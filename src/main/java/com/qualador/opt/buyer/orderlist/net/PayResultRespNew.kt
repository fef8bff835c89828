/*
 * Payment result carrying a pay order code, kept by @Keep.
 */
package com.qualador.opt.buyer.orderlist.net

import androidx.annotation.Keep

@Keep
data class PayResultRespNew(val transactionPayOrderCode: String)
