/*
 * Holds an express company id and name, an express number, a remark and a return order number;
 * every field is mutable and has no default.
 */
package com.qualador.opt.buyer.aftersalev2.data

import androidx.annotation.Keep

@Keep
data class ExpressInfoReq(
    var expressCompanyId: Int,
    var expressCompanyName: String,
    var expressNo: String,
    var remark: String,
    var returnOrderNo: String
)
