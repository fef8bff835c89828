/*
 * Cancel request pairing an order code with an integer cancel type.
 */
package com.qualador.opt.buyer.orderlist.net

import androidx.annotation.Keep

@Keep
data class YjPayCancelReq (
    val orderCode:String,
    val cancelType:Int,
)
