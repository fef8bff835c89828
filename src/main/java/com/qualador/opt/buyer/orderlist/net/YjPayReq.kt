/*
 * Request body for depositPay and allPay, identifying the order by code.
 */
package com.qualador.opt.buyer.orderlist.net

import androidx.annotation.Keep

@Keep
data class YjPayReq(val orderCode:String)
