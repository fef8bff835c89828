/*
 * Holds a payment trade id and a recycler order number, both non-null strings.
 */
package com.qualador.opt.buyer.orderdetail.models

import androidx.annotation.Keep

@Keep
data class PayResp(val payTradeId: String,val recyclerOrderNo:String)
