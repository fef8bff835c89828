/*
 * Payment result from depositPay and allPay, holding its transaction id.
 */
package com.qualador.opt.buyer.orderlist.net

import androidx.annotation.Keep

@Keep
data class PayResultResp (val payTransactionId:String)
