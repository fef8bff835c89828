/*
 * Mutable request holding one recycler order number, empty by default.
 */
package com.qualador.opt.buyer.orderpackage.models

import androidx.annotation.Keep

@Keep
data class MyViewExpressListReq(
    //回收单号
    var recyclerOrderNo: String = ""
)
